/*
 * Holds a reply with a code, a message and one data record with title, teacher_name, money,
 * detail, status, ord_num and three time strings, all stored exactly as parsed.
 */
package com.evbedor.XueZhiBao.bean;

public class Detail {

    private int code;
    /**
     * Null when the reply has no data; test it before calling any getter on it.
     */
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
        /**
         * Boxed Long, so it stays null when absent. Compare with equals(), since == on two Long
         * objects compares references for values outside the small cached range.
         */
        private Long id;
        private String title;
        private String teacher_name;
        /**
         * Held as text, for example "12.50", so the value shows unchanged. Sums or comparisons
         * need parsing first, and BigDecimal keeps cents that a double may round.
         */
        private String money;
        private String detail;
        private String end_time;
        /**
         * Primitive int: a missing status reads as 0, which looks the same as a sent 0.
         */
        private int status;
        private String pay_time;
        /**
         * A String, so a long run of digits stays exact even past the range of long.
         */
        private String ord_num;
        private String add_time;

        public Long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getMoney() {
            return money;
        }

        public String getDetail() {
            return detail;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getStatus() {
            return status;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getOrd_num() {
            return ord_num;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public void setOrd_num(String ord_num) {
            this.ord_num = ord_num;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
