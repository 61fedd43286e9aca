/*
 * Message bean for a prescription: the custom element's JSON is parsed and its "info" object
 * stored as an AskPre for getInfo, while the chat-list label never changes.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.data.AskPre;

/**
 * 开处方
 */
public class AskPreBean extends TUIMessageBean {

    private AskPre info;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

        try {
            String str = new String(v2TIMMessage.getCustomElem().getData());
            JsonObject elemBean = new Gson().fromJson(str, JsonObject.class);
            // Gson yields null when the payload holds no JSON value; in that case info is left as
            // it was.
            if (elemBean != null) {
                info = new Gson().fromJson(
                        elemBean.get("info").getAsJsonObject(),
                        AskPre.class);
            }
        } catch (JsonSyntaxException e) {
            Log.e("json解析错误", e.getMessage());
        }
    }

    public AskPre getInfo() {
        return info;
    }

    public void setInfo(AskPre info) {
        this.info = info;
    }

    @Override
    public String onGetDisplayString() {
        return "处方信息";
    }
}
