/*
 * Fieldless message bean marking that an address was chosen; onProcessMessage does nothing and the
 * display string never changes.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;

public class AskAddressSelectedBean extends TUIMessageBean {

    @Override
    public String onGetDisplayString() {
        return "用户已选择地址";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

    }
}
