package com.evbedor.XueZhiBao.bean;

/**
 * Reply of the avatar upload: data.avatar is the new image URL.
 */
public class ImgUp {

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

        public String getAvatar() {
            return avatar;
        }
    }
}
