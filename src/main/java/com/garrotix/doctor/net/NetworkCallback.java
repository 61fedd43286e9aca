/*
 * Request lifecycle callbacks; BaseRetrofitCallback calls onStart on subscribe and onFinish after
 * an error or completion.
 */
package com.garrotix.doctor.net;

public interface NetworkCallback<T> {

    void onStart();

    void onSuccess(int code, String msg, T t);

    void onError(int code, String msg);

    void onFinish();

}
