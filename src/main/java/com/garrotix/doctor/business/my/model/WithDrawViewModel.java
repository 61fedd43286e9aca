/*
 * Drives the withdrawal screen: it loads the current balance and runs an Alipay-authorized
 * withdrawal. loadCash works like the wallet refresh, with an extra status 2 at the start. submit
 * runs a chain of three requests, each started from the previous one's success: fetch an auth
 * string, run Alipay authorization and exchange the resulting code for the Alipay user id, then
 * send the withdrawal. Any step that fails posts status 1 with a message to the withdraw LiveData
 * and ends the chain, so observers see one start event and one final result.
 */
package com.garrotix.doctor.business.my.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AuthTask;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.AuthResult;
import com.garrotix.doctor.bean.DocInfoBean;
import com.garrotix.doctor.business.my.page.WithDrawActivity;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.CashLoadEvent;
import com.garrotix.doctor.event.DocVerifyUpdateEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.L;
import com.garrotix.doctor.utils.WordUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WithDrawViewModel extends ViewModel {

    private MutableLiveData<BaseEvent<String>> mWithdrawData;
    /**
     * Balance-load events, kept apart from mWithdrawData so a balance refresh and a withdrawal are
     * observed separately.
     */
    private MutableLiveData<CashLoadEvent> mCashData;

    public MutableLiveData<BaseEvent<String>> getWithdrawData() {
        if (mWithdrawData == null) {
            mWithdrawData = new MutableLiveData<>();
        }
        return mWithdrawData;
    }

    public MutableLiveData<CashLoadEvent> getCashData() {
        if (mCashData == null) {
            mCashData = new MutableLiveData<>();
        }
        return mCashData;
    }

    /**
     * Posts 2 at start, then either 0 after the figures are copied into AppUser or 1 with a
     * message; observers read the amounts from AppUser.
     */
    public void loadCash() {
        HttpUtil.getUserInfo(AppUser.getInstance().getUserInfo().getToken(), new RetrofitRawCallback() {

            @Override
            public void onStart() {
                super.onStart();
                CashLoadEvent event = new CashLoadEvent();
                event.setStatus(2);
                mCashData.postValue(event);
            }

            @Override
            public void onSuccess(int code, String msg, String info) {
                // Parses "doctorInfo" and "user" separately; a missing section is routed to this
                // callback's onError, and AppUser stays unchanged.
                JSONObject object = JSON.parseObject(info);
                DocInfoBean docInfoBean = JSONObject.parseObject(object.getString("doctorInfo"), DocInfoBean.class);
                UserInfo userInfo = JSONObject.parseObject(object.getString("user"), UserInfo.class);
                if (docInfoBean == null) {
                    onError(-1, WordUtil.getString(R.string.empty_data));
                    return;
                }
                if (userInfo == null) {
                    onError(-1, WordUtil.getString(R.string.empty_data));
                    return;
                }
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

    /**
     * money is the amount, and name is passed unchanged to the withdrawal request. withDrawActivity
     * hosts the Alipay authorization page. Only this first step posts status 2; later steps post
     * only the final result.
     */
    public void submit(final double money, final String name, final WithDrawActivity withDrawActivity) {
        HttpUtil.getAlipayAuth(new RetrofitRawCallback() {

            @Override
            public void onStart() {
                super.onStart();
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(2);
                mWithdrawData.postValue(event);
            }

            @Override
            public void onSuccess(int code, String msg, String info) {
                // An empty auth string cannot start authorization, so the chain stops here with
                // the sign-error text.
                if (TextUtils.isEmpty(info)) {
                    BaseEvent<String> event = new BaseEvent<>();
                    event.setStatus(1);
                    event.setMsg(WordUtil.getString(R.string.get_alipay_sign_error));
                    mWithdrawData.postValue(event);
                    return;
                }

                // authV2 runs the Alipay authorization with the string from the server and returns
                // its outcome as a map of result fields, which AuthResult then reads.
                AuthTask authTask = new AuthTask(withDrawActivity);
                Map<String, String> result = authTask.authV2(info, true);
                AuthResult authResult = new AuthResult(result, true);
                /**
                 * 对结果进行判断
                 * resultStatus 为9000且result_code为200则代表授权成功，其他状态码均表示失败
                 */
                if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    // The auth code, not the auth string, is what the next request exchanges for
                    // the Alipay user id.
                    getAliUserInfo(money, name, authResult.getAuthCode());
                } else {
                    // Any other combination of status and code posts status 1 with the memo text
                    // from the authorization result.
                    BaseEvent<String> event = new BaseEvent<>();
                    event.setStatus(1);
                    event.setMsg(authResult.getMemo());
                    mWithdrawData.postValue(event);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mWithdrawData.postValue(event);
            }
        });
    }

    /**
     * Exchanges the auth code for the Alipay user id, then passes money and name through unchanged
     * to withdraw.
     */
    private void getAliUserInfo(final double money, final String name, String authInfo) {
        HttpUtil.getAlipayInfo(authInfo, new RetrofitRawCallback() {

            @Override
            public void onSuccess(int code, String msg, String info) {
                // A success response whose body is empty or equals this failure text is treated as
                // a failure; it posts the user-info error and ends the chain.
                if (TextUtils.isEmpty(info) || "获取失败".equals(info)) {
                    BaseEvent<String> event = new BaseEvent<>();
                    event.setStatus(1);
                    event.setMsg(WordUtil.getString(R.string.get_alipay_user_error));
                    mWithdrawData.postValue(event);
                    return;
                }
                // The response body itself is the Alipay user id sent with the withdrawal request.
                withdraw(money, name, info);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mWithdrawData.postValue(event);
            }
        });
    }

    /**
     * Last step of the chain, and the only one that posts status 0.
     */
    private void withdraw(double money, final String name, String aliUserId) {
        HttpUtil.withdraw(money, name, aliUserId, new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(0);
                mWithdrawData.postValue(event);
                // Besides the LiveData result, a DocVerifyUpdateEvent with no data goes out on
                // EventBus after a successful withdrawal.
                EventBus.getDefault().post(new DocVerifyUpdateEvent());
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mWithdrawData.postValue(event);
            }
        });
    }
}
