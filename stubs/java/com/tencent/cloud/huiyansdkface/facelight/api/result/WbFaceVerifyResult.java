/* Plain stand-in for Tencent's face-verification SDK (com.tencent.cloud.huiyansdkface), not rebuilt: the SDK, its camera flow and its servers can't be had here. Only the members this app calls. */
package com.tencent.cloud.huiyansdkface.facelight.api.result;

/**
 * The outcome of one verification: success, or the error that ended it.
 */
public class WbFaceVerifyResult {
    private final WbFaceError error;

    public WbFaceVerifyResult(WbFaceError error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public WbFaceError getError() {
        return error;
    }
}
