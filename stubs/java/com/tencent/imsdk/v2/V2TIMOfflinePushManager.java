/* Stand-in for the IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members this
 * app calls. Offline push is a device service that isn't rebuilt here: the app's foreground and
 * background reports are taken and answered as done. */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {

    private boolean mForeground;

    public void doForeground(V2TIMCallback callback) {
        mForeground = true;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        mForeground = false;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
