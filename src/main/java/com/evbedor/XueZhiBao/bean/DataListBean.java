package com.evbedor.XueZhiBao.bean;

/**
 * Reply of user/edit_personal_center (nickname); its data is not read.
 */
public class DataListBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
