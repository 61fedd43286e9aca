/* Stand-in for the chat UI kit (com.tencent.qcloud.tuichat), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuichat.classicui.widget.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuichat.R;

/**
 * The input under a chat: audio and video call buttons, a text field and send. Photos, video
 * recording, files, tickets, notes and voice messages aren't offered by this stand-in, so the
 * switches for them have nothing to turn off.
 */
public class InputView extends LinearLayout {

    public interface onCallViewClickListener {
        void onClickAudio();

        void onClickVideo();
    }

    /** Takes the text that send was pressed for. */
    public interface MessageHandler {
        void sendMessage(String text);
    }

    private final EditText mInput;
    private onCallViewClickListener mCallListener;
    private MessageHandler mMessageHandler;

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.tuichat_input_view, this);
        mInput = findViewById(R.id.chat_message_input);
        findViewById(R.id.chat_call_audio).setOnClickListener(v -> {
            if (mCallListener != null) {
                mCallListener.onClickAudio();
            }
        });
        findViewById(R.id.chat_call_video).setOnClickListener(v -> {
            if (mCallListener != null) {
                mCallListener.onClickVideo();
            }
        });
        findViewById(R.id.chat_send_btn).setOnClickListener(v -> {
            String text = mInput.getText().toString().trim();
            if (!TextUtils.isEmpty(text) && mMessageHandler != null) {
                mMessageHandler.sendMessage(text);
                mInput.setText("");
            }
        });
    }

    public void setOnCallViewClickListener(onCallViewClickListener listener) {
        mCallListener = listener;
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public void disableCaptureAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void setTicketDisable(boolean disable) {
    }

    public void setNoteDisable(boolean disable) {
    }

    public void setVoiceDisable(boolean disable) {
    }

    public void setVideoDisable(boolean disable) {
    }
}
