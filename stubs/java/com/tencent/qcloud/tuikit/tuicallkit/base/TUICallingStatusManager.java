/* Stand-in for the call kit (com.tencent.qcloud.tuikit.tuicallkit, tuicallengine), which no registry serves: only the members this app calls.
 * Audio and video calls can't be had here: a call is counted as taken (Accept) as soon as it is placed, until it is hung up. */
package com.tencent.qcloud.tuikit.tuicallkit.base;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

/** The state of the current call. */
public class TUICallingStatusManager {

    private static final TUICallingStatusManager INSTANCE = new TUICallingStatusManager();

    private volatile TUICallDefine.Status mCallStatus = TUICallDefine.Status.None;

    public static TUICallingStatusManager sharedInstance(Context context) {
        return INSTANCE;
    }

    public TUICallDefine.Status getCallStatus() {
        return mCallStatus;
    }

    public void setCallStatus(TUICallDefine.Status status) {
        mCallStatus = status;
    }
}
