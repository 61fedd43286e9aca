/* Plain stand-in for Tencent's face-verification SDK (com.tencent.cloud.huiyansdkface), not rebuilt: the SDK, its camera flow and its servers can't be had here. Only the members this app calls. */
package com.tencent.cloud.huiyansdkface.facelight.api.result;

/**
 * Why a login or a verification failed.
 */
public class WbFaceError {
    private final String reason;

    public WbFaceError(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
