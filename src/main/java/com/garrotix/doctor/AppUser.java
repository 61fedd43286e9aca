package com.garrotix.doctor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garrotix.doctor.bean.DocInfoBean;
import com.garrotix.doctor.event.LoginEvent;
import com.garrotix.doctor.event.UnReadMsgCountEvent;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.L;
import com.garrotix.doctor.utils.SpUtil;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in doctor: his user record with its token, his doctor record and IM signature. Kept
 * in SpUtil, so a login lasts over restarts; every change is posted as a LoginEvent.
 */
public class AppUser {

    private static final AppUser INSTANCE = new AppUser();

    private UserInfo mUserInfo;
    private DocInfoBean mDocInfoBean;
    private String mImSign;
    private final List<CityInfoBean> mProvList = new ArrayList<>();
    /** Posts the IM conversations' unread total as it changes, while logged in to IM. */
    private final V2TIMConversationListener mUnreadListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            EventBus.getDefault().post(new UnReadMsgCountEvent(totalUnreadCount));
        }
    };

    public static AppUser getInstance() {
        return INSTANCE;
    }

    private AppUser() {
    }

    /**
     * Restores the stored login, and its IM login, at start.
     */
    public void register() {
        mUserInfo = JSON.parseObject(SpUtil.getInstance().getUserInfo(), UserInfo.class);
        mDocInfoBean = JSON.parseObject(SpUtil.getInstance().getDocInfo(), DocInfoBean.class);
        mImSign = SpUtil.getInstance().getImSign();
        if (isLogin() && !TextUtils.isEmpty(mImSign)) {
            loginIm(mUserInfo.getImId(), mImSign);
        }
    }

    public boolean isLogin() {
        return mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getToken());
    }

    /**
     * Never null: without a login, an empty user.
     */
    public UserInfo getUserInfo() {
        return mUserInfo == null ? new UserInfo() : mUserInfo;
    }

    public DocInfoBean getDocInfoBean() {
        return mDocInfoBean;
    }

    /**
     * The user alone; null logs out.
     */
    public void updateLogin(UserInfo userInfo) {
        updateLogin(userInfo, userInfo == null ? null : mDocInfoBean);
    }

    public void updateLogin(UserInfo userInfo, DocInfoBean docInfoBean) {
        boolean wasLogin = isLogin();
        mUserInfo = userInfo;
        mDocInfoBean = docInfoBean;
        SpUtil.getInstance().setUserInfo(userInfo == null ? "" : JSON.toJSONString(userInfo));
        SpUtil.getInstance().setDocInfo(docInfoBean == null ? "" : JSON.toJSONString(docInfoBean));
        if (userInfo == null) {
            setImSign("");
            if (wasLogin) {
                V2TIMManager.getInstance().logout(null);
            }
        }
        EventBus.getDefault().post(new LoginEvent(isLogin()));
    }

    public void setImSign(String imSign) {
        mImSign = imSign;
        SpUtil.getInstance().setImSign(imSign);
    }

    public void loginIm(String imId, String sign) {
        V2TIMManager.getInstance().login(imId, sign, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                L.i("IM", "login " + imId);
                V2TIMManager.getConversationManager().addConversationListener(mUnreadListener);
            }

            @Override
            public void onError(int code, String desc) {
                L.e("IM", "login failed " + code + ": " + desc);
            }
        });
    }

    /**
     * The provinces for the city picker, each with its cities and districts.
     */
    public List<CityInfoBean> getProvList() {
        return mProvList;
    }
}
