/*
 * Adds five chat click callbacks to OnItemClickListener, each with an empty body, so a subclass
 * overrides only the ones it handles and the rest do nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces;

import com.tencent.qcloud.tuichat.classicui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.bean.message.data.AskPre;
import com.tencent.qcloud.tuikit.tuichat.bean.message.data.AskUser;

/**
 * 问诊
 */
public abstract class IAskItemClickListener extends OnItemClickListener {
    public void onClickCall() {
    }
    public void onClickBuy(AskPre data) {
    }
    public void onClickPre(AskPre data) {

    }

    public void onClickFile(String fileUrl){

    }
    public void onClickDesc(AskUser data){

    }
}
