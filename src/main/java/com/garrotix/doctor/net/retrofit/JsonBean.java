package com.garrotix.doctor.net.retrofit;

/**
 * The backend's answer: a code (ApiErrorCode.RESPONSE_SUCCESS on success), a message, and its
 * payload as JSON text, either in data or, for paged lists, in rows with the total count.
 */
public class JsonBean {

    private int code;
    private String msg;
    private String data;
    private String rows;
    private long total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
