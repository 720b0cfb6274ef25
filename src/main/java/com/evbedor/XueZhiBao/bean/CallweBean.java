/*
 * Holds the contact-us reply: a code and message, plus data with a title, body text and two phone
 * numbers (mobile and tel). There are only getters, so the fields get their values from whatever
 * parses the reply into this type.
 */
package com.evbedor.XueZhiBao.bean;

/**
 * Reply of about/contact_us.
 */
public class CallweBean {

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
        private String title;
        private String content;
        private String mobile;
        private String tel;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTel() {
            return tel;
        }
    }
}
