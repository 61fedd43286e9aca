/*
 * Message bean for a call card. onProcessMessage parses the custom element's JSON and keeps its
 * "info" object as an AskCall, which getInfo exposes. The chat-list label is always the fixed call
 * text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.data.AskCall;

public class AskCallInfoBean extends TUIMessageBean {

    private AskCall info;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        try {
            // Bytes are decoded with the platform default charset. Only JSON syntax errors are
            // caught, so a missing "info" key makes get return null and the next call throw an
            // uncaught NullPointerException.
            String str = new String(v2TIMMessage.getCustomElem().getData());
            JsonObject elemBean = new Gson().fromJson(str, JsonObject.class);
            if (elemBean != null) {
                info = new Gson().fromJson(
                        elemBean.get("info").getAsJsonObject(),
                        AskCall.class);
            }
        } catch (JsonSyntaxException e) {
            Log.e("json解析错误", e.getMessage());
        }
    }

    public AskCall getInfo() {
        return info;
    }

    public void setInfo(AskCall info) {
        this.info = info;
    }

    @Override
    public String onGetDisplayString() {
        return "呼叫";
    }
}
