/*
 * Drives the doctor login: a password or SMS-code login returns a token, and that token starts a
 * chain of requests for the profile, the optional real-name attestation, the hospital name and an
 * IM signature, after which the login is stored. Each step starts the next one from its success
 * callback, so the order is fixed. A failure posts status 1 with a message to the login stream and
 * ends the chain; the password login can also post 414 when a reset is needed. The progress of
 * sending the SMS code goes to a separate stream. Requests post straight to the fields, so each
 * stream's getter must have been called before a request is made.
 */
package com.garrotix.doctor.business.login.model;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.AttInfoBean;
import com.garrotix.doctor.bean.DocInfoBean;
import com.garrotix.doctor.bean.HospitalInfoBean;
import com.garrotix.doctor.business.login.page.LoginActivity;
import com.garrotix.doctor.custom.SingleLiveEvent;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitListCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.CaptchaUtil;
import com.garrotix.doctor.utils.L;
import com.garrotix.doctor.utils.WordUtil;

import java.util.List;

public class LoginViewModel extends ViewModel {

    /**
     * Carries the final login result: 0 once the user is stored through AppUser, 1 with a message
     * on any failure, or 414 from loginPass when the password must be reset.
     */
    private SingleLiveEvent<BaseEvent<String>> mLoginData;
    /**
     * Carries SMS-send progress for the code login, using the status values described in
     * sendSmsCode.
     */
    private SingleLiveEvent<BaseEvent<String>> mSmsSendData;

    /**
     * Creates the event on the first call and returns the same instance after that, so observers
     * and posts share one object.
     */
    public SingleLiveEvent<BaseEvent<String>> getLoginData() {
        if (mLoginData == null) {
            mLoginData = new SingleLiveEvent<>();
        }
        return mLoginData;
    }

    public SingleLiveEvent<BaseEvent<String>> getSmsSendData() {
        if (mSmsSendData == null) {
            mSmsSendData = new SingleLiveEvent<>();
        }
        return mSmsSendData;
    }


    /**
     * 获取验证码登录验证码
     */
    public void sendSmsCode(LoginActivity activity, String phone) {
        // The SMS request is sent only after the captcha succeeds, and it carries the captcha's
        // id and code. A captcha failure is reported as status 1 with its message.
        // Events on mSmsSendData are 2 when the request starts, 0 on success and 1 on error.
        CaptchaUtil.loadCaptcha(activity, new CaptchaUtil.CaptchaCallback() {
            @Override
            public void onSuccess(String captchaId, String captcha) {
                // This flow passes SMS type 2, while RegisterViewModel passes 0 to the same
                // request for its registration code.
                HttpUtil.sendSmsCode(phone, 2, captchaId, captcha, new RetrofitRawCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        BaseEvent<String> event = new BaseEvent<>();
                        event.setStatus(2);
                        // postValue can be called from any thread, and observers receive the value
                        // on the main thread.
                        mSmsSendData.postValue(event);
                    }

                    @Override
                    public void onSuccess(int code, String msg, String info) {
                        BaseEvent<String> event = new BaseEvent<>();
                        event.setStatus(0);
                        mSmsSendData.postValue(event);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        BaseEvent<String> event = new BaseEvent<>();
                        event.setStatus(1);
                        event.setMsg(msg);
                        mSmsSendData.postValue(event);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mSmsSendData.postValue(event);
            }
        });
    }

    /**
     * 账号密码登录
     */
    public void loginPass(String phone, String pass) {
        // On success the token read from the response's info JSON goes to getInfo, the same chain
        // that loginCode continues into.
        HttpUtil.loginPass(phone, pass, new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                // info must parse to a JSON object; if it has no token field, getString returns
                // null and that null token is still passed to getInfo.
                JSONObject infoObj = JSON.parseObject(info);
                String token = infoObj.getString("token");
                getInfo(token);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Code 414 gets its own status so the screen can send the user to a password reset
                // instead of showing a plain error. If the server sent no message, a built-in text
                // is used. Every other code becomes status 1.
                if (code == 414) {
                    //用户需重置密码
                    if (StringUtils.isEmpty(msg)){
                        msg="因系统升级，您的密码需要重置后才可登录新系统";
                    }
                    BaseEvent<String> event = new BaseEvent<>();
                    event.setStatus(414);
                    event.setMsg(msg);
                    mLoginData.postValue(event);
                } else {
                    BaseEvent<String> event = new BaseEvent<>();
                    event.setStatus(1);
                    event.setMsg(msg);
                    mLoginData.postValue(event);
                }
            }
        });
    }

    /**
     * 验证码登录
     */
    public void loginCode(String phone, String code) {
        // Works like loginPass except that every error code becomes status 1; there is no reset
        // case here.
        HttpUtil.loginCode(phone, code, new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                JSONObject infoObj = JSON.parseObject(info);
                String token = infoObj.getString("token");
                getInfo(token);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mLoginData.postValue(event);
            }
        });
    }

    /**
     * 获取用户个人信息
     */
    private void getInfo(String token) {
        // Reads two objects from the profile response. user is required, and doctorInfo may be
        // missing for a user whose doctor details are not certified yet.
        HttpUtil.getUserInfo(token, new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                JSONObject infoObj = JSON.parseObject(info);
                UserInfo user = JSONObject.parseObject(infoObj.getString("user"), UserInfo.class);
                DocInfoBean docInfoBean = JSONObject.parseObject(infoObj.getString("doctorInfo"), DocInfoBean.class);
                if (user == null) {
                    // Calling this callback's own onError posts the same status-1 event a server
                    // error would, with the user-not-found text.
                    onError(-1, WordUtil.getString(R.string.user_not_find));
                } else {
                    // The token is stored on the user because every later request in the chain
                    // reads it back through userInfo.getToken().
                    user.setToken(token);
                    if (docInfoBean == null) {
                        L.e("用户未认证医生信息");
                    } else {
                        // The IM id comes from the doctor record. Without one no IM id is set
                        // here, and the chain later ends without the hospital and IM steps.
                        user.setImId(docInfoBean.getImId());
                    }
                    loadAttInfo(user, docInfoBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mLoginData.postValue(event);
            }
        });
    }

    //加载实名认证信息
    private void loadAttInfo(UserInfo userInfo, DocInfoBean docInfoBean) {
        // An isAtt of "0" skips the attestation request, and any other value, null included,
        // fetches it. In both branches the doctor info decides the ending: if present, the
        // hospital and IM steps follow; if null, the login is stored at once and status 0 is
        // posted.
        if ("0".equals(userInfo.getIsAtt())) {
            if (docInfoBean != null) {
                loadHospitalName(userInfo, docInfoBean);
            } else {
                // With no doctor record there is no hospital id to look up, so updateLogin is
                // called with a null doctor part.
                AppUser.getInstance().updateLogin(userInfo, docInfoBean);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(0);
                mLoginData.postValue(event);
            }
        } else {
            HttpUtil.getAttInfo(userInfo.getToken(), userInfo.getUserId(), new RetrofitListCallback<AttInfoBean>(AttInfoBean.class) {
                @Override
                public void onSuccess(int code, String msg, List<AttInfoBean> info) {
                    if (info == null || info.isEmpty()) {
                        // A null or empty list counts as failure and goes through this callback's
                        // onError, which posts status 1.
                        onError(-1, WordUtil.getString(R.string.user_att_not_find));
                    } else {
                        // Only the first attestation record is used; its real name and ID card
                        // number are copied onto the user before it is stored.
                        AttInfoBean attInfoBean = info.get(0);
                        userInfo.setRealName(attInfoBean.getRealName());
                        userInfo.setIdCard(attInfoBean.getIdCard());
                        if (docInfoBean != null) {
                            loadHospitalName(userInfo, docInfoBean);
                        } else {
                            AppUser.getInstance().updateLogin(userInfo, docInfoBean);
                            BaseEvent<String> event = new BaseEvent<>();
                            event.setStatus(0);
                            mLoginData.postValue(event);
                        }

                    }
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    BaseEvent<String> event = new BaseEvent<>();
                    event.setStatus(1);
                    event.setMsg(msg);
                    mLoginData.postValue(event);
                }
            });
        }
    }

    private void loadHospitalName(UserInfo userInfo, DocInfoBean docInfoBean) {
        // Both callers check docInfoBean for null before calling, which matters because its
        // hospital id keys this request.
        HttpUtil.loadHospital(userInfo.getToken(), docInfoBean.getHospitalId(), new RetrofitCallback<HospitalInfoBean>(HospitalInfoBean.class) {
            @Override
            public void onSuccess(int code, String msg, HospitalInfoBean info) {
                if (info == null) {
                    onError(-1, WordUtil.getString(R.string.hospital_not_find));
                } else {
                    // The name is written into the same doctor record that getImSign later stores
                    // through updateLogin.
                    docInfoBean.setHospitalName(info.getName());
                    getImSign(userInfo, docInfoBean);
                }

            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mLoginData.postValue(event);
            }
        });
    }
    //获取IM签名

    private void getImSign(UserInfo userInfo, DocInfoBean docInfoBean) {
        HttpUtil.getImSign(userInfo.getToken(), "1", new RetrofitRawCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                JSONObject infoObj = JSON.parseObject(info);
                // A null parse result and a blank userSign both count as failure, and onError then
                // posts status 1.
                if (infoObj == null || TextUtils.isEmpty(infoObj.getString("userSign"))) {
                    onError(-1, "获取登录签名失败");
                } else {
                    String sign = infoObj.getString("userSign");
                    // The signature is saved and the login stored before the IM login starts;
                    // status 0 is posted once these three calls return.
                    AppUser.getInstance().setImSign(sign);
                    AppUser.getInstance().updateLogin(userInfo, docInfoBean);
                    AppUser.getInstance().loginIm(userInfo.getImId(), sign);
                    BaseEvent<String> event = new BaseEvent<>();
                    event.setStatus(0);
                    mLoginData.postValue(event);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> event = new BaseEvent<>();
                event.setStatus(1);
                event.setMsg(msg);
                mLoginData.postValue(event);
            }
        });
    }
}
