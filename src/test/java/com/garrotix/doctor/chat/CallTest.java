/*
 * Robolectric tests of calls made from an inquiry chat, driving the chat screen through ImTest
 * helpers and reading the call kit's status. The first test shows that without microphone
 * permission a call attempt only toasts. With the permissions it reaches Accept, and ending the
 * inquiry brings the status back to None. The second starts a video call and relaunches the chat
 * with needShowFloat, checking the float-window dialog and how the overlay permission decides
 * mNeedShow.
 */
package com.garrotix.doctor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.base.TUICallingStatusManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class CallTest extends ImTest {

    /**
     * Reads the status from the call kit's shared manager, which TestAppContext resets to None on
     * every app start.
     */
    private TUICallDefine.Status callStatus() {
        return TUICallingStatusManager.sharedInstance(app).getCallStatus();
    }

    @Test
    public void aCallAsksForTheMicrophoneFirstAndGoesThroughTheCallKit() {
        Activity chat = openChat("group_2");
        click(chat.findViewById(com.tencent.qcloud.tuichat.R.id.chat_call_audio));
        // No permission has been granted yet, so this ends in the refusal toast and no call.
        press("去授权");
        assertEquals(app.getString(R.string.get_mic_permission_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(TUICallDefine.Status.None, callStatus());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The call button inside the holder at position 2 also starts a call, now with the
        // permissions granted.
        click(holder(chat, 2).itemView.findViewById(R.id.btn_call));
        assertEquals(TUICallDefine.Status.Accept, callStatus());

        // Ending the inquiry hangs the call up.
        click(chat.findViewById(com.tencent.qcloud.tuichat.R.id.btn_end_ask));
        press(R.id.btn_confirm);
        // waitUntil keeps the main looper running until the status is None again, failing after 15
        // seconds.
        waitUntil(() -> callStatus() == TUICallDefine.Status.None);
    }

    @Test
    public void aChatReopenedDuringACallAsksForTheFloatWindow() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity chat = openChat("group_3");
        click(chat.findViewById(com.tencent.qcloud.tuichat.R.id.chat_call_video));
        assertEquals(TUICallDefine.Status.Accept, callStatus());

        // A copy of the chat's own intent with needShowFloat added, as when the chat is opened
        // again during a call.
        Intent back = new Intent(chat.getIntent()).putExtra("needShowFloat", true);
        Activity again = launch(back);
        assertEquals(app.getString(R.string.dialog_float_hint),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_content)).getText().toString());
        press(R.id.btn_confirm);
        // After confirming without the overlay permission, mNeedShow is true.
        assertTrue(ReflectionHelpers.getField(again, "mNeedShow"));

        shadowOf(app).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW);
        Activity withFloat = launch(back);
        // Once SYSTEM_ALERT_WINDOW is granted, a new launch of the same intent ends with mNeedShow
        // false.
        assertFalse(ReflectionHelpers.getField(withFloat, "mNeedShow"));
    }
}
