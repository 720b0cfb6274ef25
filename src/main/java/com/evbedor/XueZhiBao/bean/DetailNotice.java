/*
 * Holds one notice's detail reply: a code and message, then data with the author's avatar URL and
 * nickname, the add time, the text and a list of image URLs. That list has the same List<String>
 * shape that ImageAdapter takes.
 */
package com.evbedor.XueZhiBao.bean;

import java.util.List;

/**
 * Reply of notice/detail; img holds image URLs (empty entries are skipped by the screen).
 */
public class DetailNotice {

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
        private String avatar;
        private String user_nickname;
        private String add_time;
        private String content;
        /**
         * Not initialized here; the list and its entries come only from the parsed reply, so it is
         * null when the reply carries no img.
         */
        private List<String> img;

        public String getAvatar() {
            return avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImg() {
            return img;
        }
    }
}
