/*
 * Turns the answer's data text into an object of the given class with fastjson and hands code,
 * message and object to onSuccess. The start, error and finish hooks do nothing unless a subclass
 * overrides them.
 */
package com.garrotix.doctor.net.retrofit.callback;

import com.alibaba.fastjson.JSON;
import com.garrotix.doctor.net.retrofit.BaseRetrofitCallback;
import com.garrotix.doctor.net.retrofit.JsonBean;

/**
 * Parses the answer's data into one T; no data gives null.
 */
public abstract class RetrofitCallback<T> extends BaseRetrofitCallback<T> {

    private final Class<T> mClass;

    public RetrofitCallback(Class<T> clazz) {
        mClass = clazz;
    }

    @Override
    public void onNext(JsonBean bean) {
        // Only data is read here; rows and total are ignored.
        onSuccess(bean.getCode(), bean.getMsg(), JSON.parseObject(bean.getData(), mClass));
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
