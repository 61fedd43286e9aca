package com.garrotix.doctor.event;

/**
 * Result posted by a view model: a status code (what each value means is up to the posting view
 * model), an optional message and optional data.
 */
public class BaseEvent<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
