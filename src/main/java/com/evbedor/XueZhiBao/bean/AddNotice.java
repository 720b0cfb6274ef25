package com.evbedor.XueZhiBao.bean;

/**
 * Reply of notice/add: code and message.
 */
public class AddNotice {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
