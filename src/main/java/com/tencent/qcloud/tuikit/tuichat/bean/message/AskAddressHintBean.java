/*
 * Message bean with no fields: processing a message reads nothing from it, and the display string
 * is always the fixed address hint.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;

/**
 * 提示病者选择地址
 */
public class AskAddressHintBean extends TUIMessageBean {

    @Override
    public String onGetDisplayString() {
        return "提示患者选择地址";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

    }
}
