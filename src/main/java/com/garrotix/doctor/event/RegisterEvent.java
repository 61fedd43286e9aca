package com.garrotix.doctor.event;

/**
 * Progress of a registration.
 */
public class RegisterEvent {

    private int result; // 3 started, 0 registered and logged in, 1 registration failed, 2 registered but logging in failed
    private String msg;
    private String phone;
    private String pass;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
