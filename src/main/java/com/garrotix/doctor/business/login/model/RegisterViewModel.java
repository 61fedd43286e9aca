/*
 * Registers a doctor account and then signs the new user in using the same chain as the login: the
 * access_token from registration leads to the profile, attestation, hospital name and IM signature
 * requests, and the user is stored at the end. Results go to a RegisterEvent stream: 3 when the
 * request starts, 0 on full success, 1 when registration fails, and 2 when the account was created
 * but a later step failed. A result-2 event carries the phone and password back to the screen.
 * Registration SMS progress goes to a separate GetSmsCodeEvent stream, and both streams are
 * created lazily by their getters.
 */
package com.garrotix.doctor.business.login.model;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.AttInfoBean;
import com.garrotix.doctor.bean.DocInfoBean;
import com.garrotix.doctor.bean.HospitalInfoBean;
import com.garrotix.doctor.business.login.page.RegisterActivity;
import com.garrotix.doctor.custom.SingleLiveEvent;
import com.garrotix.doctor.event.GetSmsCodeEvent;
import com.garrotix.doctor.event.RegisterEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.CaptchaUtil;
import com.garrotix.doctor.utils.L;
import com.garrotix.doctor.utils.WordUtil;

import java.util.List;

public class RegisterViewModel extends ViewModel {

    /**
     * Carries the RegisterEvent results described above; the requests post to this field directly.
     */
    private SingleLiveEvent<RegisterEvent> mGetRegisterData;
    /**
     * Carries SMS progress: TYPE_PAUSE_BTN when the request starts, then TYPE_SUCCESS, or
     * TYPE_FAILED with a message.
     */
    private SingleLiveEvent<GetSmsCodeEvent> mGetSmsData;

    /**
     * Creates the event on first use and returns the same instance after that.
     */
    public SingleLiveEvent<RegisterEvent> getGetRegisterData() {
        if (mGetRegisterData == null) {
            mGetRegisterData = new SingleLiveEvent<>();
        }
        return mGetRegisterData;
    }

    public SingleLiveEvent<GetSmsCodeEvent> getGetSmsData() {
        if (mGetSmsData == null) {
            mGetSmsData = new SingleLiveEvent<>();
        }
        return mGetSmsData;
    }

    /**
     * 获取注册码
     */
    public void getSmsLoginCode(RegisterActivity activity, String account) {
        CaptchaUtil.loadCaptcha(activity, new CaptchaUtil.CaptchaCallback() {
            @Override
            public void onSuccess(String captchaId, String captcha) {
                // Sends SMS type 0 along with the captcha id and answer; if the captcha fails, no
                // SMS request is made.
                HttpUtil.sendSmsCode(account, 0, captchaId, captcha, new RetrofitRawCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mGetSmsData.postValue(new GetSmsCodeEvent(GetSmsCodeEvent.TYPE_PAUSE_BTN));
                    }

                    @Override
                    public void onSuccess(int code, String msg, String info) {
                        mGetSmsData.postValue(new GetSmsCodeEvent(GetSmsCodeEvent.TYPE_SUCCESS));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        GetSmsCodeEvent event = new GetSmsCodeEvent(GetSmsCodeEvent.TYPE_FAILED);
                        event.setMsg(msg);
                        mGetSmsData.postValue(event);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                GetSmsCodeEvent event = new GetSmsCodeEvent(GetSmsCodeEvent.TYPE_FAILED);
                event.setMsg(msg);
                mGetSmsData.postValue(event);
            }
        });
    }

    /**
     * 注册
     */
    public void register(String phone, String pass, String code, String inviteCode) {
        // inviteCode is passed on unchanged along with the phone, password and SMS code.
        HttpUtil.register(phone, pass, code, inviteCode, new RetrofitRawCallback() {
            @Override
            public void onStart() {
                super.onStart();
                RegisterEvent event = new RegisterEvent();
                event.setResult(3);
                mGetRegisterData.postValue(event);
            }

            @Override
            public void onSuccess(int code, String msg, String info) {
                JSONObject infoObj = JSONObject.parseObject(info);
                // The token key here is access_token, not the token key read by the login
                // responses.
                String token = infoObj.getString("access_token");
                // The phone and password are carried through every later step so that any failure
                // can return them in a result-2 event.
                getInfo(token, phone, pass);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                RegisterEvent event = new RegisterEvent();
                // A fixed text replaces the server's msg for any error code, so the screen gets
                // the same message whatever the reason.
                event.setMsg("保存用户失败!或用户已经存在！");
                event.setResult(1);
                mGetRegisterData.postValue(event);
            }
        });
    }

    /**
     * 获取用户个人信息
     */
    private void getInfo(String token, String mobile, String pass) {
        HttpUtil.getUserInfo(token, new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                JSONObject infoObj = JSON.parseObject(info);
                UserInfo user = JSONObject.parseObject(infoObj.getString("user"), UserInfo.class);
                DocInfoBean docInfoBean = JSONObject.parseObject(infoObj.getString("doctorInfo"), DocInfoBean.class);
                if (user == null) {
                    // Goes through onError below, which posts result 2 because the account already
                    // exists at this point.
                    onError(-1, WordUtil.getString(R.string.user_not_find));
                } else {
                    user.setToken(token);
                    if (docInfoBean == null) {
                        L.e("用户未认证医生信息");
                    } else {
                        user.setImId(docInfoBean.getImId());
                    }
                    loadAttInfo(mobile, pass, user, docInfoBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                //不自动跳转，给出提示
                RegisterEvent event = new RegisterEvent();
                event.setResult(2);
                event.setPhone(mobile);
                event.setPass(pass);
                mGetRegisterData.postValue(event);
            }
        });
    }

    //加载实名认证信息
    private void loadAttInfo(String mobile, String pass, UserInfo userInfo, DocInfoBean docInfoBean) {
        // Unlike the login chain, an isAtt of "0" stores the login and posts 0 even when doctor
        // info is present. The hospital and IM steps run only after an attestation record has been
        // found.
        if ("0".equals(userInfo.getIsAtt())) {
            AppUser.getInstance().updateLogin(userInfo, docInfoBean);
            RegisterEvent event = new RegisterEvent();
            event.setResult(0);
            mGetRegisterData.postValue(event);
        } else {
            HttpUtil.getAttInfo(userInfo.getToken(), userInfo.getUserId(), new RetrofitListCallback<AttInfoBean>(AttInfoBean.class) {
                @Override
                public void onSuccess(int code, String msg, List<AttInfoBean> info) {
                    if (info == null || info.isEmpty()) {
                        // A null or empty list is treated as a failure and ends as result 2.
                        onError(-1, WordUtil.getString(R.string.user_att_not_find));
                    } else {
                        // Only the first record is used; its real name and ID card number are
                        // copied onto the user.
                        AttInfoBean attInfoBean = info.get(0);
                        userInfo.setRealName(attInfoBean.getRealName());
                        userInfo.setIdCard(attInfoBean.getIdCard());
                        if (docInfoBean != null) {
                            loadHospitalName(mobile, pass, userInfo, docInfoBean);
                        } else {
                            AppUser.getInstance().updateLogin(userInfo, docInfoBean);
                            RegisterEvent event = new RegisterEvent();
                            event.setResult(0);
                            mGetRegisterData.postValue(event);
                        }

                    }
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    //不自动跳转，给出提示
                    RegisterEvent event = new RegisterEvent();
                    event.setResult(2);
                    event.setPhone(mobile);
                    event.setPass(pass);
                    mGetRegisterData.postValue(event);
                }
            });
        }
    }

    private void loadHospitalName(String mobile, String pass, UserInfo userInfo, DocInfoBean docInfoBean) {
        // The only caller checks docInfoBean for null first, because its hospital id keys this
        // request.
        HttpUtil.loadHospital(userInfo.getToken(), docInfoBean.getHospitalId(), new RetrofitCallback<HospitalInfoBean>(HospitalInfoBean.class) {
            @Override
            public void onSuccess(int code, String msg, HospitalInfoBean info) {
                if (info == null) {
                    onError(-1, WordUtil.getString(R.string.hospital_not_find));
                } else {
                    // Stores the name on the doctor record and then moves on to loginIm for the
                    // signature.
                    docInfoBean.setHospitalName(info.getName());
                    loginIm(mobile, pass, userInfo, docInfoBean);
                }

            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                RegisterEvent event = new RegisterEvent();
                event.setResult(2);
                event.setPhone(mobile);
                event.setPass(pass);
                mGetRegisterData.postValue(event);
            }
        });
    }
    //获取IM签名

    private void loginIm(String mobile, String pass, UserInfo userInfo, DocInfoBean docInfoBean) {
        HttpUtil.getImSign(userInfo.getToken(), "1", new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                JSONObject infoObj = JSON.parseObject(info);
                // A null parse or a blank userSign goes to onError, which returns result 2 with
                // the phone and password.
                if (infoObj == null || TextUtils.isEmpty(infoObj.getString("userSign"))) {
                    onError(-1, "获取登录签名失败");
                } else {
                    String sign = infoObj.getString("userSign");
                    // The signature is saved and the login stored before the IM login starts;
                    // result 0 is posted once these calls return.
                    AppUser.getInstance().setImSign(sign);
                    AppUser.getInstance().updateLogin(userInfo, docInfoBean);
                    AppUser.getInstance().loginIm(userInfo.getImId(), sign);
                    RegisterEvent event = new RegisterEvent();
                    event.setResult(0);
                    mGetRegisterData.postValue(event);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                RegisterEvent event = new RegisterEvent();
                event.setResult(2);
                event.setPhone(mobile);
                event.setPass(pass);
                mGetRegisterData.postValue(event);
            }
        });
    }
}
