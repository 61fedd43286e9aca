/* Stand-in for the IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members this app calls. */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {

    void onSuccess(T t);

    void onError(int code, String desc);
}
