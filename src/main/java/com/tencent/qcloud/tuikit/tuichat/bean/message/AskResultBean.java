/*
 * Message bean for a consultation result: onProcessMessage decodes the custom element, parses it
 * as JSON and maps the "info" object to an AskResult reachable through getInfo and setInfo. The
 * display string is constant.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.data.AskResult;

/**
 * 问诊结果
 */
public class AskResultBean extends TUIMessageBean {

    private AskResult info;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

        try {
            String str = new String(v2TIMMessage.getCustomElem().getData());
            JsonObject elemBean = new Gson().fromJson(str, JsonObject.class);
            if (elemBean != null) {
                info = new Gson().fromJson(
                        elemBean.get("info").getAsJsonObject(),
                        AskResult.class);
            }
        } catch (JsonSyntaxException e) {
            // Only malformed JSON lands here and is logged; info stays unchanged and no error
            // reaches the caller.
            Log.e("json解析错误", e.getMessage());
        }
    }

    public AskResult getInfo() {
        return info;
    }

    public void setInfo(AskResult info) {
        this.info = info;
    }

    @Override
    public String onGetDisplayString() {
        return "问诊结果";
    }
}
