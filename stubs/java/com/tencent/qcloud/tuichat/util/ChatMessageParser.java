/* Stand-in for the chat UI kit (com.tencent.qcloud.tuichat), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuichat.util;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuichat.R;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuichat.classicui.widget.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AskAddressHintBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AskAddressSelectedBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AskCallInfoBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AskDocInfoBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AskEndHintBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AskPreBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AskQrBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AskResultBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.AskUserInfoBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.IllUserBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.AddressHintHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.AddressSelectedHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.AskCallHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.AskDocHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.AskPrescriptionHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.AskQrHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.AskResultHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.AskUserHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.IllUserHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom.InquiryEndHintHolder;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * Turns IM messages into the list's beans. A custom message's data is JSON whose businessID names
 * its type; the app's own custom types get their beans, holders and card layouts here, and any
 * other message is shown as plain text.
 */
public class ChatMessageParser {

    /** One custom message type of the app. */
    public static final class CustomType {
        public final String businessID;
        public final Class<? extends TUIMessageBean> bean;
        public final Function<View, MessageBaseHolder> holder;
        public final int layout;

        CustomType(String businessID, Class<? extends TUIMessageBean> bean, Function<View, MessageBaseHolder> holder, int layout) {
            this.businessID = businessID;
            this.bean = bean;
            this.holder = holder;
            this.layout = layout;
        }
    }

    /** The app's custom types; a type's index is its view type in the message list. */
    public static final List<CustomType> CUSTOM_TYPES = Arrays.asList(
            new CustomType("DoctorCardMessageID", AskDocInfoBean.class, AskDocHolder::new, R.layout.message_adapter_ask_doc),
            new CustomType("PatientInfoMessageID", AskUserInfoBean.class, AskUserHolder::new, R.layout.message_adapter_ask_user),
            new CustomType("IllUserMessageID", IllUserBean.class, IllUserHolder::new, R.layout.message_adapter_ill_user),
            new CustomType("PrescriptionMessageID", AskPreBean.class, AskPrescriptionHolder::new, R.layout.message_adapter_ask_pre),
            new CustomType("DiagnosticMessageID", AskResultBean.class, AskResultHolder::new, R.layout.message_adapter_ask_result),
            new CustomType("CallMessageID", AskCallInfoBean.class, AskCallHolder::new, R.layout.message_adapter_ask_call),
            new CustomType("QrCodeMessageID", AskQrBean.class, AskQrHolder::new, R.layout.message_adapter_ask_qr),
            new CustomType("SelectAddressHint", AskAddressHintBean.class, AddressHintHolder::new, R.layout.message_adapter_address_hint),
            new CustomType("AddressSelectedHint", AskAddressSelectedBean.class, AddressSelectedHolder::new, R.layout.message_adapter_address_selected),
            new CustomType("ShowInquiryEndHint", AskEndHintBean.class, InquiryEndHintHolder::new, R.layout.message_adapter_end_hint));

    /** customText is what a custom message of no known type, or of an unreadable payload, reads as. */
    public static TUIMessageBean parse(V2TIMMessage message, String customText) {
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            try {
                String businessID = JSON.parseObject(new String(message.getCustomElem().getData(), "UTF-8")).getString("businessID");
                for (CustomType type : CUSTOM_TYPES) {
                    if (type.businessID.equals(businessID)) {
                        TUIMessageBean bean = type.bean.getDeclaredConstructor().newInstance();
                        bean.setCommonAttribute(message);
                        return bean;
                    }
                }
            } catch (Exception e) {
                TUIChatLog.e("ChatMessageParser", "custom message " + message.getMsgID() + ": " + e);
            }
        }
        // Here every message that is not custom becomes a TextMessageBean, including image, sound,
        // video and file messages. The kit's parser instead builds a separate bean for each of
        // those element types.
        TextMessageBean bean = new TextMessageBean(customText);
        bean.setCommonAttribute(message);
        return bean;
    }

    /** The index of the bean's custom type, or -1 for plain text. */
    public static int customTypeOf(TUIMessageBean bean) {
        for (int i = 0; i < CUSTOM_TYPES.size(); i++) {
            if (CUSTOM_TYPES.get(i).bean == bean.getClass()) {
                return i;
            }
        }
        return -1;
    }
}
