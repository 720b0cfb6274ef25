package com.evbedor.XueZhiBao.bean;

/**
 * Reply that carries only code and message (verify, register, forget, add, apply, ...).
 */
public class VerifyBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
