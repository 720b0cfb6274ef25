/*
 * Gson fills these beans from the notice/get_list reply, so the fields need no setters. A failed
 * request arrives as a bean with code 500 and no data. Callers should treat a null data list as no
 * rows.
 */
package com.evbedor.XueZhiBao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of notice/get_list (type "3" notices, "1" posts). Rows carry what the detail shows.
 */
public class GetListNotice {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * This is a Long, so a row without an id reads as null, not 0.
         */
        private Long id;
        private String avatar;
        private String user_nickname;
        /**
         * add_time is kept as the server's text, and nothing here parses or formats it.
         */
        private String add_time;
        private String content;

        public Long getId() {
            return id;
        }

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
    }
}
