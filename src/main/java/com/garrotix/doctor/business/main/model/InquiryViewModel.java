/*
 * Drives the paged inquiry list and two actions on a single inquiry. loadData requests a page of
 * flat InquiryRecordViewBean rows using the current search text, sort type and page. formatData
 * splits each row into an InquiryRecordBean with a nested UserDescriptionBean, and loadUserInfo
 * then fetches users to attach phone numbers before the page is posted. mPage is shared state:
 * refreshData sets it to 1, loadMore increments it before the request, and the empty and error
 * paths step it back so that page can be asked for again. The callbacks write to the LiveData
 * fields directly, so each getter must have been called before its request.
 */
package com.garrotix.doctor.business.main.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.InquiryRecordBean;
import com.garrotix.doctor.bean.InquiryRecordViewBean;
import com.garrotix.doctor.bean.UserDescriptionBean;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.InquiryLoadEvent;
import com.garrotix.doctor.event.InquiryPreCheckEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：问诊事务
 */
public class InquiryViewModel extends ViewModel {

    /**
     * 每次加载数据数量
     */
    public static final int MAX_COUNT = 20;

    private MutableLiveData<InquiryLoadEvent> mInquiryData;
    private MutableLiveData<BaseEvent<String>> mSendMsgData;
    private MutableLiveData<InquiryPreCheckEvent> mPreCheckData;
    /**
     * Page index starting at 1; page 1 always gets status 2 on success, whether or not rows came
     * back.
     */
    private int mPage = 1;
    /**
     * Sent unchanged with every list request; a new value from setSearchText applies only to the
     * next refresh or load more.
     */
    private String mSearchText = "";
    /**
     * Sort code passed to the server as is; 0 until setSortType is called.
     */
    private int mSortType;

    public MutableLiveData<BaseEvent<String>> getSendMsgData() {
        if (mSendMsgData == null) {
            mSendMsgData = new MutableLiveData<>();
        }
        return mSendMsgData;
    }

    public MutableLiveData<InquiryPreCheckEvent> getPreCheckData() {
        if (mPreCheckData == null) {
            mPreCheckData = new MutableLiveData<>();
        }
        return mPreCheckData;
    }

    public MutableLiveData<InquiryLoadEvent> getInquiryData() {
        if (mInquiryData == null) {
            mInquiryData = new MutableLiveData<>();
        }
        return mInquiryData;
    }

    /**
     * Resetting to page 1 makes the next result count as a first request.
     */
    public void refreshData() {
        mPage = 1;
        loadData();
    }

    public void loadMore() {
        // Incremented before the request so the callbacks read the page being loaded; the empty
        // and error paths undo this.
        mPage++;
        loadData();
    }

    private void loadData() {
        // Without a doctor record no request is made, and a status 1 event with a verify-first
        // message is posted for the current page.
        if (AppUser.getInstance().getDocInfoBean() == null) {
            InquiryLoadEvent event = new InquiryLoadEvent();
            event.setPage(mPage);
            event.setStatus(1);
            event.setMsg(WordUtil.getString(R.string.verify_first));
            getInquiryData().postValue(event);
            return;
        }

        // The callbacks read mPage when they run, not when the request was sent, so a refresh or
        // load more in between changes the page they report.
        HttpUtil.loadInquiryList(mSearchText, mSortType, mPage, MAX_COUNT, new RetrofitListCallback<InquiryRecordViewBean>(InquiryRecordViewBean.class) {

            @Override
            public void onSuccess(int code, String msg, List<InquiryRecordViewBean> list) {
                InquiryLoadEvent event = new InquiryLoadEvent();
                event.setPage(mPage);
                // formatData returns an empty list for null input, so the event's data is never
                // null even when the branch below reports no rows.
                event.setData(formatData(list));
                if (list == null || list.isEmpty()) {
                    if (mPage == 1) {
                        // 获取成功，数据为空，并且是第一次请求
                        event.setStatus(2);
                    } else {
                        // 获取成功，数据为空
                        event.setStatus(3);
                        // Stepping back makes the next loadMore ask for the same page again: page
                        // 4 comes back empty, mPage returns to 3, and loadMore requests 4 again.
                        mPage--;
                    }
                    mInquiryData.postValue(event);
                    return;
                }
                // 有数据情况拉取用户信息
                loadUserInfo(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                InquiryLoadEvent event = new InquiryLoadEvent();
                event.setPage(mPage);
                event.setStatus(1);
                event.setMsg(msg);
                mInquiryData.postValue(event);
                // Page 1 is never decremented, so mPage stays at least 1.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }

    /**
     * 数据格式转换
     *
     * @param originList 原始数据
     * @return 转换后的结果
     */
    private List<InquiryRecordBean> formatData(List<InquiryRecordViewBean> originList) {
        // Returns a new empty list rather than null so callers can iterate without checks.
        if (originList == null || originList.isEmpty()) return new ArrayList<>();
        List<InquiryRecordBean> rightList = new ArrayList<>();
        for (InquiryRecordViewBean viewBean : originList) {
            // Getters prefixed Rec fill the record and those prefixed Des fill the nested
            // description; the output keeps the input's order.
            InquiryRecordBean bean = new InquiryRecordBean();
            bean.setId(viewBean.getRecId());
            bean.setHospitalId(viewBean.getRecHospitalId());
            bean.setDoctorId(viewBean.getRecDoctorId());
            bean.setUserId(viewBean.getRecUserId());
            bean.setInquiryStartTime(viewBean.getRecInquiryStartTime());
            bean.setInquiryEndTime(viewBean.getRecInquiryEndTime());
            bean.setInquiryRoom(viewBean.getRecInquiryRoom());
            bean.setInquiryType(viewBean.getRecInquiryType());
            bean.setInquiryStatus(viewBean.getRecInquiryStatus());
            bean.setIsRecipel(viewBean.getIsRecipel());

            UserDescriptionBean descriptionBean = new UserDescriptionBean();
            descriptionBean.setId(viewBean.getDesId());
            descriptionBean.setUserId(viewBean.getDesUserId());
            descriptionBean.setUserImId(viewBean.getDesUserImId());
            descriptionBean.setDoctorId(viewBean.getDesDoctorId());
            descriptionBean.setDescription(viewBean.getDesDescription());
            descriptionBean.setPicUrl(viewBean.getDesPicUrl());
            descriptionBean.setDiagnoseStatus(viewBean.getDesDiagnoseStatus());
            descriptionBean.setDiagnoseInfo(viewBean.getDesDiagnoseInfo());
            descriptionBean.setImpression(viewBean.getDesImpression());
            descriptionBean.setOrderNo(viewBean.getDesOrderNo());
            descriptionBean.setUserName(viewBean.getDesUserName());
            descriptionBean.setIdCard(viewBean.getDesIdCard());
            descriptionBean.setAddress(viewBean.getDesAddress());
            descriptionBean.setGroupId(viewBean.getDesGroupId());
            bean.setAppDiseaseDescriptionVo(descriptionBean);

            rightList.add(bean);
        }
        return rightList;
    }

    /**
     * 获取问诊列表中的用户信息
     *
     * @param event InquiryLoadEvent
     */
    private void loadUserInfo(InquiryLoadEvent event) {
        List<Long> userIds = new ArrayList<>();
        // event.getData() holds the InquiryRecordBean objects built by formatData. Duplicate user
        // ids are sent as they are.
        for (InquiryRecordBean bean : event.getData()) {
            userIds.add(bean.getUserId());
        }
        // The user request only decorates records already in the event and does not change which
        // records are shown.
        HttpUtil.loadUserNameList(userIds, new RetrofitListCallback<UserInfo>(UserInfo.class) {
            @Override
            public void onSuccess(int code, String msg, List<UserInfo> userList) {
                // 更新问诊记录中的用户手机号
                for (InquiryRecordBean recordBean : event.getData()) {
                    // A null user list leaves every phone unset and is still treated as success;
                    // each record takes the first user whose id equals its own.
                    for (UserInfo userInfo : userList == null ? new ArrayList<UserInfo>() : userList) {
                        if (userInfo.getUserId().equals(recordBean.getUserId())) {
                            recordBean.setUserPhone(userInfo.getPhonenumber());
                            break;
                        }
                    }
                }

                // 更新数据状态
                if (mPage == 1) {
                    // 获取成功，数据不为空，并且是第一次请求
                    event.setStatus(2);
                } else {
                    // A short page ends paging: 20 rows give status 0 and more may follow, while
                    // 13 rows give status 3.
                    if (event.getData().size() < MAX_COUNT) {
                        // 没有更多数据了
                        event.setStatus(3);
                    } else {
                        // 获取分页数据成功
                        event.setStatus(0);
                    }
                }
                // Set again because mPage may have changed since loadData built the event.
                event.setPage(mPage);
                mInquiryData.postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // A failed user lookup drops the loaded page: a new event with status 1 and no
                // data is posted instead, and mPage steps back as in loadData.
                InquiryLoadEvent event = new InquiryLoadEvent();
                event.setStatus(1);
                event.setMsg(msg);
                event.setPage(mPage);
                mInquiryData.postValue(event);
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }

    /**
     * 确认地址信息
     *
     * @param bean InquiryRecordBean
     */
    public void checkDescAddress(InquiryRecordBean bean) {
        // Fetches the description again instead of using the one nested in the record, then stores
        // the fresh one on the record before posting.
        HttpUtil.loadUserDesc(bean.getInquiryRoom(), new RetrofitListCallback<UserDescriptionBean>(UserDescriptionBean.class) {

            @Override
            public void onSuccess(int code, String msg, List<UserDescriptionBean> list) {
                if (list == null || list.isEmpty()) {
                    onError(-1, WordUtil.getString(R.string.user_desc_not_find));
                    return;
                }
                // 获取详情成功
                UserDescriptionBean descriptionBean = list.get(0);
                // This changes the caller's bean in place, so anything else holding that bean sees
                // the new description too.
                bean.setAppDiseaseDescriptionVo(descriptionBean);
                if (TextUtils.isEmpty(descriptionBean.getAddress())) {
                    // 地址为空，提示用户
                    InquiryPreCheckEvent event = new InquiryPreCheckEvent();
                    event.setStatus(InquiryPreCheckEvent.STATUS_NO_ADDRESS);
                    event.setData(bean);
                    mPreCheckData.postValue(event);
                } else {
                    // 地址不为空，进入正常流程
                    InquiryPreCheckEvent event = new InquiryPreCheckEvent();
                    // Status values on this channel have their own meaning, separate from the
                    // inquiry list events.
                    event.setStatus(3);
                    event.setData(bean);
                    mPreCheckData.postValue(event);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // 获取失败
                InquiryPreCheckEvent event = new InquiryPreCheckEvent();
                // Every failure, including the missing-description case sent from onSuccess, posts
                // status 1 with no record attached.
                event.setStatus(1);
                event.setMsg(msg);
                mPreCheckData.postValue(event);
            }
        });
    }

    /**
     * 构建并发送自定义消息展示提醒用户填写地址信息
     *
     * @param bean 用户问诊数据
     */
    public void sendAddressSelectHint(UserDescriptionBean bean) {
        // The payload is nested: an inner object with a businessID and an empty info object is
        // serialized to a string and stored under Data in the outer object, so a reader must parse
        // twice.
        JSONObject innerJson = new JSONObject();
        innerJson.put("businessID", "SelectAddressHint");
        innerJson.put("info", new JSONObject());

        JSONObject outerJson = new JSONObject();
        outerJson.put("Data", innerJson.toJSONString());

        // Passes the user's IM id, the doctor's IM id and the description's group id; the doctor
        // record is read without a check, so it must be present.
        HttpUtil.sendFakeChatMsg(outerJson.toJSONString(), 11, bean.getUserImId(), AppUser.getInstance().getDocInfoBean().getImId(), bean.getGroupId(), new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseEvent<String> event = new BaseEvent<>();
                // Success carries no data or message; only the status tells observers the hint was
                // sent.
                event.setStatus(0);
                mSendMsgData.postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mSendMsgData.postValue(event);
            }
        });
    }

    /**
     * Takes effect only on the next load.
     */
    public void setSearchText(String text) {
        mSearchText = text;
    }

    public void setSortType(int type) {
        mSortType = type;
    }
}
