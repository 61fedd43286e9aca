/*
 * Holds the state of one chat group and runs the IM and HTTP calls the chat screen needs,
 * reporting each outcome as an event on one of four LiveData streams. loadUserData starts a chain
 * of calls: group info from the IM SDK, then the doctor's status, then the user description in
 * loadDesc, then the inquiry record in loadRecord. Each step starts only when the one before it
 * succeeds, and any failure posts status 1 on the info stream. checkDescAddress and checkPre
 * report on the pre-check stream, while the send methods and endChat report on the send stream and
 * read mUserDesc, so a description must already be loaded or set. The group id must be set through
 * setData or setGroupId before any request.
 */
package com.garrotix.doctor.business.chat.model;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.DocStatusBean;
import com.garrotix.doctor.bean.InquiryRecordBean;
import com.garrotix.doctor.bean.RecipelBean;
import com.garrotix.doctor.bean.UserDescriptionBean;
import com.garrotix.doctor.db.bean.ChatSendInfo;
import com.garrotix.doctor.db.sql.ChatSendSqlUtil;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.DocInfoEvent;
import com.garrotix.doctor.event.PreCheckEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.utils.L;
import com.garrotix.doctor.utils.WordUtil;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ChatViewModel extends ViewModel {

    /**
     * Posts the result of endFreeChat, which runs only after endChat's hint message has been sent.
     */
    private MutableLiveData<BaseEvent<String>> mEndChatData;
    private MutableLiveData<BaseEvent<String>> mSendMsgData;
    /**
     * Carries status 0 for a failed request, 1 for an empty address, and 2 or 3 from checkPre.
     */
    private MutableLiveData<PreCheckEvent> mPreCheckData;
    private MutableLiveData<DocInfoEvent> mInfoData;

    private String mGroupId;
    private String mGroupName;
    /**
     * Derived from the group name by WordUtil.getChatType each time loadUserData gets group info.
     */
    private int mChatType;
    private DocStatusBean mDocStatusBean;
    private UserDescriptionBean mUserDesc;

    /**
     * Set only by loadRecord and never by a setter, so it stays null until the whole load chain
     * has succeeded.
     */
    private InquiryRecordBean mRecordBean;

    /**
     * Each stream is created lazily by its getter, but callbacks post to the field directly, so
     * the screen must fetch a stream before starting a request that reports on it.
     */
    public MutableLiveData<BaseEvent<String>> getEndChatData() {
        if (mEndChatData == null)
            mEndChatData = new MutableLiveData<>();
        return mEndChatData;
    }

    public MutableLiveData<BaseEvent<String>> getSendMsgData() {
        if (mSendMsgData == null)
            mSendMsgData = new MutableLiveData<>();
        return mSendMsgData;
    }

    public MutableLiveData<PreCheckEvent> getPreCheckData() {
        if (mPreCheckData == null)
            mPreCheckData = new MutableLiveData<>();
        return mPreCheckData;
    }

    public MutableLiveData<DocInfoEvent> getInfoData() {
        if (mInfoData == null)
            mInfoData = new MutableLiveData<>();
        return mInfoData;
    }

    /**
     * Reads only "groupId" from the bundle; the name, chat type and beans are filled later by the
     * load chain.
     */
    public void setData(Bundle data) {
        this.mGroupId = data.getString("groupId");
    }

    public void loadUserData() {
        List<String> groupIds = new ArrayList<>();
        // getGroupsInfo takes a list, so the single group id is wrapped in one, and only the first
        // result is read.
        groupIds.add(mGroupId);
        V2TIMManager.getGroupManager().getGroupsInfo(groupIds, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                // A null or empty result counts as a failure and is reported with status 1 and a
                // fixed message, just as an SDK error is.
                if (v2TIMGroupInfoResults == null || v2TIMGroupInfoResults.isEmpty()) {
                    DocInfoEvent baseEvent = new DocInfoEvent();
                    baseEvent.setStatus(1);
                    baseEvent.setMsg("群信息获取失败");
                    mInfoData.postValue(baseEvent);
                    return;
                }
                // The group name is kept, and the chat type is derived from it before the doctor
                // status request starts.
                mGroupName = v2TIMGroupInfoResults.get(0).getGroupInfo().getGroupName();
                mChatType = WordUtil.getChatType(mGroupName);
                // The doctor is the logged-in user held by AppUser.
                HttpUtil.loadDocStatusInfo(AppUser.getInstance().getDocInfoBean().getUserId(), new RetrofitCallback<DocStatusBean>(DocStatusBean.class) {
                    @Override
                    public void onSuccess(int code, String msg, DocStatusBean data) {
                        mDocStatusBean = data;
                        // loadDesc starts only after the status has been stored, so once the chain
                        // finishes, mDocStatusBean is set.
                        loadDesc();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        DocInfoEvent baseEvent = new DocInfoEvent();
                        baseEvent.setStatus(1);
                        baseEvent.setMsg(msg);
                        mInfoData.postValue(baseEvent);
                    }
                });
            }

            @Override
            public void onError(int i, String s) {
                DocInfoEvent baseEvent = new DocInfoEvent();
                baseEvent.setStatus(1);
                baseEvent.setMsg(s);
                mInfoData.postValue(baseEvent);
            }
        });
    }

    /**
     * Fetches the descriptions for mGroupId and keeps only the first. An empty list goes through
     * onError with code -1, so every failure reaches the info stream in the same form.
     */
    private void loadDesc() {
        HttpUtil.loadUserDesc(mGroupId, new RetrofitListCallback<UserDescriptionBean>(UserDescriptionBean.class) {
            @Override
            public void onSuccess(int code, String msg, List<UserDescriptionBean> data) {
                if (data == null || data.isEmpty()) {
                    onError(-1, WordUtil.getString(R.string.user_desc_not_find));
                } else {
                    mUserDesc = data.get(0);
                    loadRecord();
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                DocInfoEvent baseEvent = new DocInfoEvent();
                baseEvent.setStatus(1);
                baseEvent.setMsg(msg);
                mInfoData.postValue(baseEvent);
            }
        });
    }

    private void loadRecord() {
        // Uses the group id carried by the loaded description rather than mGroupId, so loadDesc
        // must have set mUserDesc first.
        HttpUtil.loadRecord(mUserDesc.getGroupId(), new RetrofitListCallback<InquiryRecordBean>(InquiryRecordBean.class) {
            @Override
            public void onSuccess(int code, String msg, List<InquiryRecordBean> data) {
                if (data == null || data.isEmpty()) {
                    onError(-1, WordUtil.getString(R.string.inquiry_not_find));
                } else {
                    mRecordBean = data.get(0);
                    DocInfoEvent baseEvent = new DocInfoEvent();
                    // Status 0 with no message marks the end of the chain, after which every
                    // getter for loaded data returns its value.
                    baseEvent.setStatus(0);
                    mInfoData.postValue(baseEvent);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                DocInfoEvent baseEvent = new DocInfoEvent();
                baseEvent.setStatus(1);
                baseEvent.setMsg(msg);
                mInfoData.postValue(baseEvent);
            }
        });
    }

    /**
     * Reloads the description and replaces mUserDesc. An empty address posts status 1 and stops,
     * while a filled one goes on to checkPre. On this stream, status 0 means a failed request,
     * unlike the info stream.
     */
    public void checkDescAddress() {
        HttpUtil.loadUserDesc(mGroupId, new RetrofitListCallback<UserDescriptionBean>(UserDescriptionBean.class) {
            @Override
            public void onSuccess(int code, String msg, List<UserDescriptionBean> data) {
                if (data == null || data.isEmpty()) {
                    onError(-1, WordUtil.getString(R.string.user_desc_not_find));
                } else {
                    mUserDesc = data.get(0);
                    if (TextUtils.isEmpty(mUserDesc.getAddress())) {
                        PreCheckEvent baseEvent = new PreCheckEvent();
                        baseEvent.setStatus(1);
                        mPreCheckData.postValue(baseEvent);
                    } else {
                        checkPre();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                PreCheckEvent baseEvent = new PreCheckEvent();
                baseEvent.setStatus(0);
                baseEvent.setMsg(msg);
                mPreCheckData.postValue(baseEvent);
            }
        });
    }

    /**
     * Status 3 when the server returns a prescription body and 2 when the body is null. The body
     * is attached in both cases, so it is null with status 2, and errors post 0.
     */
    public void checkPre() {
        HttpUtil.getPre(mGroupId, new RetrofitCallback<RecipelBean>(RecipelBean.class) {
            @Override
            public void onSuccess(int code, String msg, RecipelBean data) {
                boolean isCheck = data != null;
                PreCheckEvent baseEvent = new PreCheckEvent();
                baseEvent.setStatus(isCheck? 3 : 2);
                baseEvent.setData(data);
                mPreCheckData.postValue(baseEvent);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                PreCheckEvent baseEvent = new PreCheckEvent();
                baseEvent.setStatus(0);
                baseEvent.setMsg(msg);
                mPreCheckData.postValue(baseEvent);
            }
        });
    }

    /**
     * The message is encoded twice: the inner object with businessID and an empty info object is
     * turned into a string, and that string becomes the value of "Data" in the outer object sent
     * as the body.
     */
    public void sendAddressSelectHint() {
        JSONObject msgObj = new JSONObject();
        msgObj.put("businessID", "SelectAddressHint");
        msgObj.put("info", new JSONObject());
        JSONObject objData = new JSONObject();
        objData.put("Data", msgObj.toJSONString());

        // Passes type 11, the user's IM id, the doctor's IM id and the description's group id, so
        // mUserDesc must be loaded before this call.
        HttpUtil.sendFakeChatMsg(objData.toJSONString(), 11,
                mUserDesc.getUserImId(), AppUser.getInstance().getDocInfoBean().getImId(),
                mUserDesc.getGroupId(),  new RetrofitRawCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String raw) {
                        BaseEvent<String> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(0);
                        mSendMsgData.postValue(baseEvent);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        BaseEvent<String> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(1);
                        baseEvent.setMsg(msg);
                        mSendMsgData.postValue(baseEvent);
                    }
                });
    }

    /**
     * Sends the stored payload from info unchanged, with the same type 5 that
     * IllPreViewModel.sendPreMsg uses for a first send.
     */
    public void reSendPre(ChatSendInfo info) {
        HttpUtil.sendFakeChatMsg(info.getData(), 5,
                mUserDesc.getUserImId(), AppUser.getInstance().getDocInfoBean().getImId(),
                mUserDesc.getGroupId(),  new RetrofitRawCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String raw) {
                        L.e("发送处方消息完成");
                        // Writes the same record values as a first send in IllPreViewModel, keyed
                        // by mGroupId, so a successful resend leaves the local send record as a
                        // first send would.
                        ChatSendSqlUtil.insertOrUpdate(mGroupId,
                                0, 1, "");
                        BaseEvent<String> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(0);
                        mSendMsgData.postValue(baseEvent);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        L.e("发送处方消息失败 msg: " + msg);
                        BaseEvent<String> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(1);
                        baseEvent.setMsg(msg);
                        mSendMsgData.postValue(baseEvent);
                    }
                });
    }

    /**
     * Same as reSendPre but with type 4, and on success it writes 1 instead of 0 as the second
     * record value.
     */
    public void reSendIllResult(ChatSendInfo info) {
        HttpUtil.sendFakeChatMsg(info.getData(), 4,
                mUserDesc.getUserImId(), AppUser.getInstance().getDocInfoBean().getImId(),
                mUserDesc.getGroupId(),  new RetrofitRawCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String raw) {
                        L.e("发送诊断消息完成");
                        ChatSendSqlUtil.insertOrUpdate(mGroupId,
                                1, 1, "");
                        BaseEvent<String> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(0);
                        mSendMsgData.postValue(baseEvent);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        L.e("发送诊断消息失败 msg: " + msg);
                        BaseEvent<String> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(1);
                        baseEvent.setMsg(msg);
                        mSendMsgData.postValue(baseEvent);
                    }
                });
    }

    /**
     * Sends the end hint; once it is sent, endFreeChat ends the inquiry and reports on
     * mEndChatData. The payload is encoded twice, as in sendAddressSelectHint.
     */
    public void endChat() {
        JSONObject msgObj = new JSONObject();
        msgObj.put("businessID", "ShowInquiryEndHint");
        msgObj.put("info", new JSONObject());
        JSONObject objData = new JSONObject();
        objData.put("Data", msgObj.toJSONString());

        // Type 12 carries the end hint, with the same user, doctor and group ids as the other
        // sends.
        HttpUtil.sendFakeChatMsg(objData.toJSONString(), 12,
                mUserDesc.getUserImId(), AppUser.getInstance().getDocInfoBean().getImId(),
                mUserDesc.getGroupId(),  new RetrofitRawCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String raw) {
                        BaseEvent<String> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(0);
                        mSendMsgData.postValue(baseEvent);
                        // The send stream gets status 0 before endFreeChat starts, so a full
                        // success yields one event on the send stream and a later one on the end
                        // stream. If the hint fails, endFreeChat never runs.
                        endFreeChat();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        BaseEvent<String> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(1);
                        baseEvent.setMsg(msg);
                        mSendMsgData.postValue(baseEvent);
                    }
                });
    }

    /**
     * Ends the chat for the logged-in doctor's user id and mGroupId, passing the literal "WZ" as
     * the third argument.
     */
    private void endFreeChat() {
        HttpUtil.deleteFreeChat(AppUser.getInstance().getDocInfoBean().getUserId(),
                mGroupId, "WZ", new RetrofitRawCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String raw) {
                        BaseEvent<String> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(0);
                        mEndChatData.postValue(baseEvent);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        BaseEvent<String> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(1);
                        baseEvent.setMsg(msg);
                        mEndChatData.postValue(baseEvent);
                    }
                });
    }


    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public String getGroupId() {
        return mGroupId;
    }

    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public void setGroupName(String groupName) {
        this.mGroupName = groupName;
    }

    public int getChatType() {
        return mChatType;
    }

    public void setChatType(int chatType) {
        this.mChatType = chatType;
    }

    public DocStatusBean getDocStatusBean() {
        return mDocStatusBean;
    }

    public void setDocStatusBean(DocStatusBean docStatusBean) {
        this.mDocStatusBean = docStatusBean;
    }

    public UserDescriptionBean getUserDesc() {
        return mUserDesc;
    }

    public void setUserDesc(UserDescriptionBean desc) {
        this.mUserDesc = desc;
    }

    public InquiryRecordBean getRecordBean() {
        return mRecordBean;
    }

}
