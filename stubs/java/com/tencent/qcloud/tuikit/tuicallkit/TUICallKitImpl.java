/* Stand-in for the call kit (com.tencent.qcloud.tuikit.tuicallkit, tuicallengine), which no registry serves: only the members this app calls.
 * Audio and video calls can't be had here: a call is counted as taken (Accept) as soon as it is placed, until it is hung up. */
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;
import android.util.Log;

import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.base.TUICallingStatusManager;

import java.util.List;

/** The one call of the app; its state is kept by TUICallingStatusManager. */
public class TUICallKitImpl extends TUICallKit {

    private static final String TAG = "TUICallKit";
    private static TUICallKitImpl sInstance;

    private final Context mContext;

    private TUICallKitImpl(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized TUICallKitImpl createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TUICallKitImpl(context);
        }
        return sInstance;
    }

    @Override
    public void groupCall(String groupId, List<String> userIdList, TUICallDefine.MediaType mediaType) {
        Log.i(TAG, mediaType + " call in group " + groupId + " with " + userIdList);
        TUICallingStatusManager.sharedInstance(mContext).setCallStatus(TUICallDefine.Status.Accept);
    }

    public void hangUp() {
        Log.i(TAG, "hang up");
        TUICallingStatusManager.sharedInstance(mContext).setCallStatus(TUICallDefine.Status.None);
    }

    /** The call's floating window; there is no call picture to float, so it is only logged. */
    public void showFloat() {
        Log.i(TAG, "float shown, call " + TUICallingStatusManager.sharedInstance(mContext).getCallStatus());
    }
}
