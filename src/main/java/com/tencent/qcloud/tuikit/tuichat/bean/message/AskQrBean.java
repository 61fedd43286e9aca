/*
 * Message bean whose custom element carries JSON with an "info" object, parsed into an AskQr held
 * for getInfo; its chat-list label is a fixed notice string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.data.AskQr;

public class AskQrBean extends TUIMessageBean {

    private AskQr info;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

        try {
            // new String uses the device's default charset, so the text decodes as sent only if it
            // matches that charset. A non-object "info" throws IllegalStateException, which is not
            // caught here.
            String str = new String(v2TIMMessage.getCustomElem().getData());
            JsonObject elemBean = new Gson().fromJson(str, JsonObject.class);
            if (elemBean != null) {
                info = new Gson().fromJson(
                        elemBean.get("info").getAsJsonObject(),
                        AskQr.class);
            }
        } catch (JsonSyntaxException e) {
            Log.e("json解析错误", e.getMessage());
        }
    }

    public AskQr getInfo() {
        return info;
    }

    public void setInfo(AskQr info) {
        this.info = info;
    }

    @Override
    public String onGetDisplayString() {
        return "友情提示";
    }
}
