/*
 * Gson fills these beans from user/my. The profile fields of data map one-to-one onto User's
 * setters. class_info lists the user's classes, each carrying only a class_id.
 */
package com.evbedor.XueZhiBao.bean;

import java.util.List;

/**
 * Reply of user/my. class_info is empty or null when the user has no class.
 */
public class UserMy {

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
        /**
         * This is a Long and is null when absent. RegisterUserInfoCallback copies it into
         * User.setId unchanged.
         */
        private Long id;
        private String user_nickname;
        private String avatar;
        private String mobile;
        private String user_pay_pass;
        /**
         * Callers must check for both null and empty before reading the first entry.
         */
        private List<ClassInfoBean> class_info;

        public Long getId() {
            return id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUser_pay_pass() {
            return user_pay_pass;
        }

        public List<ClassInfoBean> getClass_info() {
            return class_info;
        }

        public static class ClassInfoBean {
            private Long class_id;

            /**
             * This is a Long, so it is null when an entry has no class_id.
             */
            public Long getClass_id() {
                return class_id;
            }
        }
    }
}
