/*
 * Edits a patient's diagnosis record on the server and then reports it to the chat group as a
 * structured diagnostic message. updateDescription and sendDescData run in sequence: the edit call
 * must succeed before the chat message is built from the updated mDescriptionBean. setData must
 * run first, since both steps read the bean and the group fields it fills. The outcome of
 * whichever step finishes last goes to observers through mResultData: status 0 for a sent message,
 * status 1 with the server message for either failure.
 */
package com.garrotix.doctor.business.chat.model;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.bean.UserDescriptionBean;
import com.garrotix.doctor.db.sql.ChatSendSqlUtil;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.utils.TimeUtil;
import com.garrotix.doctor.utils.WordUtil;

import java.util.Date;

public class MakeIllResultViewModel extends ViewModel {

    /**
     * Created lazily by getResultData; both network callbacks post into this same instance, so
     * observers must obtain it before a request completes.
     */
    private MutableLiveData<BaseEvent<String>> mResultData;
    private UserDescriptionBean mDescriptionBean;
    private String mGroupName;

    public MutableLiveData<BaseEvent<String>> getResultData() {
        if (mResultData == null) {
            mResultData = new MutableLiveData<>();
        }
        return mResultData;
    }

    public void setData(Bundle bundle) {
        // The "user" entry holds the patient description as a JSON string and is parsed straight
        // into the bean; "groupName" is kept only for getGroupName.
        mDescriptionBean = JSON.parseObject(bundle.getString("user"), UserDescriptionBean.class);
        mGroupName = bundle.getString("groupName");
    }

    public UserDescriptionBean getDescriptionBean() {
        return mDescriptionBean;
    }

    /**
     * Sends impression, diagnosis and remark together with the record id and patient user id; a
     * failed edit posts status 1 and never sends the chat message.
     */
    public void updateDescription(String imp, String diag, String remark) {
        HttpUtil.editDesc(mDescriptionBean.getId(), imp, diag, remark, mDescriptionBean.getUserId(), new RetrofitRawCallback() {

            @Override
            public void onSuccess(int code, String msg, String info) {
                // Only impression and description are copied into the local bean, so the remark
                // never reaches the chat payload built next.
                mDescriptionBean.setImpression(imp);
                mDescriptionBean.setDescription(diag);
                sendDescData();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mResultData.postValue(event);
            }
        });
    }

    private void sendDescData() {
        // The bean is serialized and re-parsed to get an editable JSONObject, so the extra fields
        // below are added without changing the bean itself.
        JSONObject obj = JSON.parseObject(JSON.toJSONString(mDescriptionBean));
        // The gender label and the age are both derived from the ID card number: a judgeGender
        // result of 1 picks the first label, and any other result picks the second.
        obj.put("sex", WordUtil.judgeGender(mDescriptionBean.getIdCard()) == 1 ? "男" : "女");
        obj.put("age", WordUtil.countAge(((mDescriptionBean.getIdCard()))));
        obj.put("time", TimeUtil.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss"));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("businessID", "DiagnosticMessageID");
        jsonObject.put("info", obj);
        JSONObject data = new JSONObject();
        // The payload is nested twice: info sits inside an object tagged with the businessID, and
        // that whole object is stored as a string under "Data".
        data.put("Data", jsonObject.toJSONString());

        // The message goes from the patient's IM id to the current doctor's IM id inside the
        // record's group, with 4 passed as the message type argument.
        HttpUtil.sendFakeChatMsg(data.toJSONString(),
                4,
                mDescriptionBean.getUserImId(),
                AppUser.getInstance().getDocInfoBean().getImId(),
                mDescriptionBean.getGroupId(),
                new RetrofitRawCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String info) {
                        // A successful send is recorded for the group with flags 1 and 1 and an
                        // empty payload.
                        ChatSendSqlUtil.insertOrUpdate(mDescriptionBean.getGroupId(),
                                1, 1, "");
                        BaseEvent<String> event = new BaseEvent<>();
                        event.setStatus(0);
                        mResultData.postValue(event);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        // On failure the flag is 0 and the full serialized payload is stored with
                        // the group, so the message content survives in the local table.
                        ChatSendSqlUtil.insertOrUpdate(mDescriptionBean.getGroupId(),
                                1, 0, data.toJSONString());
                        BaseEvent<String> event = new BaseEvent<>();
                        event.setStatus(1);
                        event.setMsg(msg);
                        mResultData.postValue(event);
                    }
                });
    }

    public String getGroupName() {
        return mGroupName;
    }

}
