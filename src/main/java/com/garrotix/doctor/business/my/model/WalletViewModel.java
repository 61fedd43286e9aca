/*
 * Refreshes the signed-in user's wallet figures from the server and tells the screen when that has
 * finished. loadData sends the stored token, copies the integral and balance from the response
 * into the shared AppUser objects and posts a CashLoadEvent. The event carries no amounts, so
 * observers read them from AppUser. getCashData must have been called first, because the callbacks
 * post to the field directly.
 */
package com.garrotix.doctor.business.my.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.DocInfoBean;
import com.garrotix.doctor.event.CashLoadEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.L;
import com.garrotix.doctor.utils.WordUtil;

public class WalletViewModel extends ViewModel {

    private MutableLiveData<CashLoadEvent> mCashData;

    public MutableLiveData<CashLoadEvent> getCashData() {
        if (mCashData == null) {
            mCashData = new MutableLiveData<>();
        }
        return mCashData;
    }

    /**
     * Posts status 0 on success and 1 with a message on any failure; no status 2 is posted when
     * the request starts.
     */
    public void loadData() {
        HttpUtil.getUserInfo(AppUser.getInstance().getUserInfo().getToken(), new RetrofitRawCallback() {

            @Override
            public void onSuccess(int code, String msg, String info) {
                // The response holds two JSON strings, "doctorInfo" and "user", and each is parsed
                // into its own bean.
                JSONObject object = JSON.parseObject(info);
                DocInfoBean docInfoBean = JSONObject.parseObject(object.getString("doctorInfo"), DocInfoBean.class);
                UserInfo userInfo = JSONObject.parseObject(object.getString("user"), UserInfo.class);
                // Calling this callback's own onError keeps a single failure path: a missing
                // section is logged and posted as status 1 with the empty-data text, and AppUser
                // is left untouched.
                if (docInfoBean == null) {
                    onError(-1, WordUtil.getString(R.string.empty_data));
                    return;
                }
                if (userInfo == null) {
                    onError(-1, WordUtil.getString(R.string.empty_data));
                    return;
                }
                // Only these three fields are copied; the rest of the fetched beans is discarded.
                AppUser.getInstance().getDocInfoBean().setIntegral(docInfoBean.getIntegral());
                AppUser.getInstance().getDocInfoBean().setBalance(docInfoBean.getBalance());

                AppUser.getInstance().getUserInfo().setBalance(userInfo.getBalance());

                CashLoadEvent event = new CashLoadEvent();
                event.setStatus(0);
                mCashData.postValue(event);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                L.e("更新用户信息失败: " + msg);
                CashLoadEvent event = new CashLoadEvent();
                event.setStatus(1);
                event.setMsg(msg);
                mCashData.postValue(event);
            }
        });
    }
}
