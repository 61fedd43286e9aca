package com.garrotix.doctor.net.retrofit.callback;

import com.alibaba.fastjson.JSON;
import com.garrotix.doctor.net.retrofit.BaseRetrofitCallback;
import com.garrotix.doctor.net.retrofit.JsonBean;

import java.util.List;

/**
 * Parses the answer's list, from rows for a paged list or else from data; none gives null.
 */
public abstract class RetrofitListCallback<T> extends BaseRetrofitCallback<List<T>> {

    private final Class<T> mClass;

    public RetrofitListCallback(Class<T> clazz) {
        mClass = clazz;
    }

    @Override
    public void onNext(JsonBean bean) {
        String list = bean.getRows() != null ? bean.getRows() : bean.getData();
        onSuccess(bean.getCode(), bean.getMsg(), JSON.parseArray(list, mClass));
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
