/*
 * Bridges an RxJava Observer of JsonBean to NetworkCallback. On subscribe it registers the
 * Disposable with RequestManager under the tag and calls onStart. On error it converts the
 * Throwable through ExceptionUtil, reports onError(code, msg), removes the tag and calls onFinish;
 * on completion it removes the tag and calls onFinish. onNext is left to subclasses.
 */
package com.garrotix.doctor.net.retrofit;

import com.garrotix.doctor.net.ExceptionUtil;
import com.garrotix.doctor.net.NetworkCallback;
import com.garrotix.doctor.net.retrofit.manager.RequestManager;
import com.garrotix.doctor.utils.L;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseRetrofitCallback<T> implements Observer<JsonBean>, NetworkCallback<T> {

    private String mTag;

    /**
     * Must be called before subscribing, because onSubscribe reads mTag; otherwise the Disposable
     * is stored under a null tag. It returns this so the call can be chained.
     */
    public BaseRetrofitCallback addTag(String tag) {
        mTag = tag;
        return this;
    }


    @Override
    public void onSubscribe(Disposable d) {
        RequestManager.getInstance().add(mTag, d);
        onStart();
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ExceptionUtil.msg msg = ExceptionUtil.getException(e);
        L.e("exception", msg.getCode() + ": " + msg.getMsg());
        onError(msg.getCode(), msg.getMsg());
        RequestManager.getInstance().remove(mTag);
        onFinish();
    }

    @Override
    public void onComplete() {
        RequestManager.getInstance().remove(mTag);
        onFinish();
    }
}
