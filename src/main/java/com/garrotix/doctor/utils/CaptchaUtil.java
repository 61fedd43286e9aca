/*
 * Fetches a captcha through HttpUtil and shows it in a dialog over the given activity. The user's
 * entry (uuid and code) or a failure message is reported through CaptchaCallback, which may be
 * null. The activity's loading indicator goes up when the request starts and is hidden again
 * before the dialog shows or when an error arrives.
 */
package com.garrotix.doctor.utils;

import android.text.TextUtils;

import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.CaptchaBean;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitCallback;

public class CaptchaUtil {
    public static void loadCaptcha(BaseActivity<?> activity, CaptchaCallback callback) {
        HttpUtil.loadCaptcha(new RetrofitCallback<CaptchaBean>(CaptchaBean.class) {
            @Override
            public void onStart() {
                super.onStart();
                activity.showLoadingProgress(WordUtil.getString(R.string.loading));
            }

            @Override
            public void onSuccess(int code, String msg, CaptchaBean captchaBean) {
                // A response counts as usable only if it carries a non-empty uuid.
                if (captchaBean != null && !TextUtils.isEmpty(captchaBean.getUuid())) {
                    activity.hideLoadingProgressNoDelay();
                    com.garrotix.doctor.utils.DialogUtils.showCaptchaDialog(activity, captchaBean, new com.garrotix.doctor.utils.DialogUtils.CaptchaDialogListener() {
                        @Override
                        public void onSuccess(String uuid, String code) {
                            if (callback != null) {
                                callback.onSuccess(uuid, code);
                            }
                        }
                    });
                } else {
                    // An empty or uuid-less response is routed into onError with code -1 and the
                    // no-data text, so the indicator is still hidden and the caller still hears of
                    // it.
                    onError(-1, WordUtil.getString(R.string.no_data));
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The base callback's own handling runs first, before the indicator is hidden and
                // the caller is told.
                super.onError(code, msg);
                activity.hideLoadingProgressNoDelay();
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    public interface CaptchaCallback {
        void onSuccess(String uuid, String code);
        void onError(String msg);
    }
}
