/*
 * Message bean carrying user data for a consultation: the "info" object in the custom element's
 * JSON is parsed into an AskUser kept in info, and a constant label is shown for the message.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.data.AskUser;

public class AskUserInfoBean extends TUIMessageBean {

    private AskUser info;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

        try {
            String str = new String(v2TIMMessage.getCustomElem().getData());
            // Parsing runs twice: first the raw text becomes a tree, then the "info" subtree is
            // mapped into the target class, each time with a fresh Gson.
            JsonObject elemBean = new Gson().fromJson(str, JsonObject.class);
            if (elemBean != null) {
                info = new Gson().fromJson(
                        elemBean.get("info").getAsJsonObject(),
                        AskUser.class);
            }
        } catch (JsonSyntaxException e) {
            Log.e("json解析错误", e.getMessage());
        }
    }

    public AskUser getInfo() {
        return info;
    }

    public void setInfo(AskUser info) {
        this.info = info;
    }

    @Override
    public String onGetDisplayString() {
        return "问诊信息";
    }
}
