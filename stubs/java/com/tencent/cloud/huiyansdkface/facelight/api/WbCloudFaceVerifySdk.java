/* Plain stand-in for Tencent's face-verification SDK (com.tencent.cloud.huiyansdkface), not rebuilt: the SDK, its camera flow and its servers can't be had here. Only the members this app calls. */
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

/**
 * Logs in when the bundle's "inputData" carries every parameter the server handed out, and then
 * reports a verification as passed, since no face can be checked here. Without a login, a
 * verification fails.
 */
public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private InputData mLoggedIn;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        InputData input = data == null ? null : (InputData) data.getSerializable("inputData");
        if (input == null || TextUtils.isEmpty(input.faceId) || TextUtils.isEmpty(input.orderNo)
                || TextUtils.isEmpty(input.appId) || TextUtils.isEmpty(input.nonce)
                || TextUtils.isEmpty(input.userId) || TextUtils.isEmpty(input.sign)) {
            listener.onLoginFailed(new WbFaceError("缺少刷脸参数"));
            return;
        }
        mLoggedIn = input;
        listener.onLoginSuccess();
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        listener.onFinish(new WbFaceVerifyResult(mLoggedIn == null ? new WbFaceError("未登录") : null));
    }

    public void release() {
        mLoggedIn = null;
    }

    /**
     * The parameters of one verification, as the app's server hands them out. The version, mode
     * and licence matter only to the real SDK.
     */
    public static class InputData implements Serializable {
        final String faceId;
        final String orderNo;
        final String appId;
        final String nonce;
        final String userId;
        final String sign;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce,
                         String userId, String sign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
        }
    }
}
