/*
 * Message bean for patient data: onProcessMessage turns the "info" object in the custom element's
 * JSON into an IllUser stored for getInfo. Its chat label is the same constant that
 * AskUserInfoBean shows.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.data.IllUser;

public class IllUserBean extends TUIMessageBean {

    private IllUser info;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

        try {
            String str = new String(v2TIMMessage.getCustomElem().getData());
            // setInfo can replace the parsed value at any time, and a later onProcessMessage that
            // hits JsonSyntaxException leaves whatever value was there.
            JsonObject elemBean = new Gson().fromJson(str, JsonObject.class);
            if (elemBean != null) {
                info = new Gson().fromJson(
                        elemBean.get("info").getAsJsonObject(),
                        IllUser.class);
            }
        } catch (JsonSyntaxException e) {
            Log.e("json解析错误", e.getMessage());
        }
    }

    public IllUser getInfo() {
        return info;
    }

    public void setInfo(IllUser info) {
        this.info = info;
    }

    @Override
    public String onGetDisplayString() {
        return "问诊信息";
    }
}
