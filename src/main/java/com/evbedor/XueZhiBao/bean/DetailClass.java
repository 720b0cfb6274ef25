/*
 * Holds a reply with code, message and one data record that has Long ids, student_name,
 * user_nickname, content, start and end times, an int status, and check_time with check_content,
 * all stored as parsed.
 */
package com.evbedor.XueZhiBao.bean;

public class DetailClass {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        private Long id;
        /**
         * Boxed like id, so uid is null when absent; unboxing it into a long throws
         * NullPointerException.
         */
        private Long uid;
        private String student_name;
        /**
         * A key separate from student_name; each field is filled only from its own key, never from
         * the other.
         */
        private String user_nickname;
        private String content;
        /**
         * Times are raw strings; nothing here checks that start_time comes before end_time or that
         * either one parses.
         */
        private String start_time;
        private String end_time;
        /**
         * Primitive int that defaults to 0 for a missing key, unlike the boxed ids above, so a
         * missing status can't be detected after parsing.
         */
        private int status;
        /**
         * Both check fields stay null when the reply leaves them out or sends null, so displaying
         * them needs a null test.
         */
        private String check_time;
        private String check_content;
        private String add_time;

        public Long getId() {
            return id;
        }

        public Long getUid() {
            return uid;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getContent() {
            return content;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getStatus() {
            return status;
        }

        public String getCheck_time() {
            return check_time;
        }

        public String getCheck_content() {
            return check_content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setUid(Long uid) {
            this.uid = uid;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public void setCheck_content(String check_content) {
            this.check_content = check_content;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
