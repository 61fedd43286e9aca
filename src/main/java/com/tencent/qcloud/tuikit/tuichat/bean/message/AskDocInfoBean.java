/*
 * Message bean for a doctor card: onProcessMessage reads the custom element as JSON and maps its
 * "info" object onto a HospitalDocInfoBean. onGetDisplayString builds the chat label from that
 * doctor's name.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.data.HospitalDocInfoBean;

/**
 * 发送医生卡片
 */
public class AskDocInfoBean extends TUIMessageBean {

    private HospitalDocInfoBean info;

    /**
     * info should be parsed or set first; with null info only the generic card label is returned.
     */
    @Override
    public String onGetDisplayString() {
        if (info == null) {
            return "医生卡片";
        }
        // A null name would show as the text null before the label, since Java string
        // concatenation renders null that way.
        return info.getName() + "医生卡片";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

        try {
            String str = new String(v2TIMMessage.getCustomElem().getData());
            JsonObject elemBean = new Gson().fromJson(str, JsonObject.class);
            if (elemBean != null) {
                info = new Gson().fromJson(
                        elemBean.get("info").getAsJsonObject(),
                        HospitalDocInfoBean.class);
            }
        } catch (JsonSyntaxException e) {
            // After a syntax error, info keeps its earlier value, or stays null if it was never
            // set, so the display falls back to the generic label.
            Log.e("json解析错误", e.getMessage());
        }
    }

    public HospitalDocInfoBean getInfo() {
        return info;
    }

    public void setInfo(HospitalDocInfoBean info) {
        this.info = info;
    }
}
