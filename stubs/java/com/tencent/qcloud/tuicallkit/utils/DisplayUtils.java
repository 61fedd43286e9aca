/* Stand-in for the call kit's DisplayUtils (com.tencent.qcloud.tuicallkit), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuicallkit.utils;

import android.content.Context;

public class DisplayUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
