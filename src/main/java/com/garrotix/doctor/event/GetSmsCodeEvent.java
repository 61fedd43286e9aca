/*
 * Event reporting the outcome of an SMS code request as an int result code, given in the
 * constructor and changeable later, with an optional message string.
 */
package com.garrotix.doctor.event;

// 获取短信验证码
public class GetSmsCodeEvent {

    /**
     * The three result codes are 0, 1 and 2.
     */
    public static final int TYPE_SUCCESS = 0x00;
    // 获取失败
    public static final int TYPE_FAILED = 0x01;
    // 暂停点击短信按钮
    public static final int TYPE_PAUSE_BTN = 0x02;

    private int mResult;
    /**
     * Stays null until setMsg is called.
     */
    private String msg;

    public GetSmsCodeEvent(int result) {
        mResult = result;
    }

    public int getResult() {
        return mResult;
    }

    public void setResult(int result) {
        mResult = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
