/*
 * Gson fills these beans from the login and change_identity replies. Callers copy data into User.
 */
package com.evbedor.XueZhiBao.bean;

/**
 * Reply of user/login and user/change_identity. identity: 0 none chosen, 1 parent, 2 teacher.
 */
public class Login {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        /**
         * This is a Long, so it is null when absent.
         */
        private Long user_id;
        /**
         * This is an int, so a reply without identity reads as 0, "none chosen".
         */
        private int identity;
        private String unique;

        public String getToken() {
            return token;
        }

        public Long getUser_id() {
            return user_id;
        }

        public int getIdentity() {
            return identity;
        }

        public String getUnique() {
            return unique;
        }
    }
}
