/*
 * Passes the answer's code, message and data text straight to onSuccess, for callers that parse it
 * themselves. Rows and total are not passed on, and the other hooks do nothing.
 */
package com.garrotix.doctor.net.retrofit.callback;

import com.garrotix.doctor.net.retrofit.BaseRetrofitCallback;
import com.garrotix.doctor.net.retrofit.JsonBean;

/**
 * Hands the answer's data on as its JSON text, unparsed.
 */
public abstract class RetrofitRawCallback extends BaseRetrofitCallback<String> {

    @Override
    public void onNext(JsonBean bean) {
        onSuccess(bean.getCode(), bean.getMsg(), bean.getData());
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onFinish() {
    }
}
