/*
 * Holds the session and the profile of the signed-in user in one mutable object. The token,
 * identity and related fields come from a Login reply. The profile fields (id, user_nickname,
 * avatar, mobile, user_pay_pass) are copied from a user/my reply, as RegisterUserInfoCallback
 * does. Nothing here is final, so any holder of the object sees changes at once.
 */
package com.evbedor.XueZhiBao.bean;

/**
 * The signed-in user, kept in memory by AppContext (not a server reply). classid is null while no
 * class is chosen.
 */
public class User {

    /**
     * IntrestBuyNet.ULogin treats a null token as "already logged out" when deciding whether to
     * skip.
     */
    private String token;
    private Long user_id;
    /**
     * This uses Login's codes: 0 none chosen, 1 parent, 2 teacher. An unset User reads as 0.
     */
    private int identity;
    private String unique;
    private String phone;
    private String password;
    /**
     * This is the profile id from user/my, separate from user_id of the login reply.
     */
    private Long id;
    private String user_nickname;
    private String avatar;
    private String mobile;
    private String user_pay_pass;
    /**
     * This is a Long rather than a long, so "no class" can be null instead of 0.
     */
    private Long classid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUser_pay_pass(String user_pay_pass) {
        this.user_pay_pass = user_pay_pass;
    }

    public Long getClassid() {
        return classid;
    }

    public void setClassid(Long classid) {
        this.classid = classid;
    }
}
