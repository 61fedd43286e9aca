/*
 * Plain holder with a getter and setter for each field and no checks or conversions. Every field
 * stays null until it is set.
 */
package com.garrotix.doctor.user;

/**
 * The logged-in user as the backend gives it, with the token and IM id the app adds.
 */
public class UserInfo {

    /**
     * A Long rather than a long, so a missing id is null instead of 0. Unboxing a null id into a
     * long throws.
     */
    private Long userId;
    private String userName;
    private String nickName;
    private String phonenumber;
    private String avatar;
    private String realName;
    private String idCard;
    /**
     * Kept as the text that was set; the values it can take are not defined here.
     */
    private String isAtt;
    /**
     * The balance stays text, so a caller must parse it before doing any arithmetic.
     */
    private String balance;
    private String token;
    private String imId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIsAtt() {
        return isAtt;
    }

    public void setIsAtt(String isAtt) {
        this.isAtt = isAtt;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }
}
