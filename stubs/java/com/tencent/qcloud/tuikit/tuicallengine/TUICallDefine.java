/* Stand-in for the call kit (com.tencent.qcloud.tuikit.tuicallkit, tuicallengine), which no registry serves: only the members this app calls.
 * Audio and video calls can't be had here: a call is counted as taken (Accept) as soon as it is placed, until it is hung up. */
package com.tencent.qcloud.tuikit.tuicallengine;

public class TUICallDefine {

    public enum MediaType {
        Audio, Video
    }

    public enum Status {
        None, Accept
    }
}
