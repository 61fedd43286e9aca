package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;

/**
 * 提示结束问诊
 */
public class AskEndHintBean extends TUIMessageBean {

    @Override
    public String onGetDisplayString() {
        return "结束问诊提示";
    }

    /**
     * This message is only a hint, the payload is not parsed, and no state is kept.
     */
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

    }
}
