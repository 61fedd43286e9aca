/* Stand-in for the call kit (com.tencent.qcloud.tuikit.tuicallkit, tuicallengine), which no registry serves: only the members this app calls.
 * Audio and video calls can't be had here: a call is counted as taken (Accept) as soon as it is placed, until it is hung up. */
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;

import java.util.List;

public abstract class TUICallKit {

    public static TUICallKit createInstance(Context context) {
        return TUICallKitImpl.createInstance(context);
    }

    /** Calls userIdList in the group groupId. */
    public abstract void groupCall(String groupId, List<String> userIdList, TUICallDefine.MediaType mediaType);
}
