/* Plain stand-in for Tencent's face-verification SDK (com.tencent.cloud.huiyansdkface), not rebuilt: the SDK, its camera flow and its servers can't be had here. Only the members this app calls. */
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {

    void onFinish(WbFaceVerifyResult result);
}
