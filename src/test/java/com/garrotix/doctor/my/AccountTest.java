/*
 * Drives the My tab's account pages against the fake backend and checks both the screens and the
 * backend's store. Most tests reach a page through myTab() and a row click, as a user would.
 * Changes are confirmed by polling the store (users, tokens, files) until the asynchronous request
 * has landed. Phone and password changes get their codes through smsCode(), which answers the
 * captcha and reads the last texted message. Several tests end by logging in again, to prove the
 * stored change really takes effect.
 */
package com.garrotix.doctor.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.business.login.page.LoginActivity;
import com.garrotix.doctor.business.main.page.MainActivity;
import com.garrotix.doctor.business.my.page.ChangePassActivity;
import com.garrotix.doctor.business.my.page.ChangePhoneActivity;
import com.garrotix.doctor.business.my.page.InfoActivity;
import com.garrotix.doctor.business.my.page.SettingActivity;
import com.garrotix.doctor.utils.TimerTaskManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/** Personal info, settings, and the phone and password changes. */
public class AccountTest extends MyScreens {

    /**
     * Opens the settings page from the function list and fails at once if another page opened
     * instead.
     */
    private Activity settings(Activity main) {
        Activity settings = openFun(main, R.string.user_setting);
        assertTrue(settings instanceof SettingActivity);
        return settings;
    }

    @Test
    public void infoShowsTheDoctorAndANewAvatarIsUploadedAndSaved() {
        Activity info = open(myTab("13800000001"), R.id.btn_user);
        assertTrue(info instanceof InfoActivity);
        String shown = shown(info);
        // shown() joins the page's visible texts with bars, so this one string checks the labels
        // and values of several rows in their order.
        assertTrue(shown, shown.contains("张明|性别|男|出生日期|1-1|手机号|13800000001"));

        // The avatar row opens the photo picker; pickPhoto chooses the photo it wrote and hands
        // the result back to this page.
        pickPhoto(info, () -> clickRow(info.findViewById(R.id.recyclerview), app.getString(R.string.user_thumb)));
        // The upload and the profile update are asynchronous, so the test polls until the store's
        // avatar points into the backend's file area.
        waitUntil(() -> backend.store.find("users", "userId", 1).getString("avatar").startsWith(backend.url() + "/files/"));
        String avatar = backend.store.find("users", "userId", 1).getString("avatar");
        // The signed-in user held by the app must pick up the same address, not only the server.
        waitUntil(() -> avatar.equals(AppUser.getInstance().getUserInfo().getAvatar()));
        assertTrue(backend.files.values().iterator().next().length > 0);
        // The avatar row shows the picture uploaded.
        RecyclerView rows = info.findViewById(R.id.recyclerview);
        // The row's image view loads its picture later, so the test waits until the loaded image
        // is a bitmap.
        waitRunning(() -> ((ImageView) rows.getChildAt(0).findViewById(R.id.text_data)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aCropAppIsGrantedTheFileItWritesAndTheCropIsUploaded() {
        // Registers an app that answers the crop action for images, so the page sends the picked
        // photo on to a crop before uploading it.
        ComponentName cropper = new ComponentName("com.example.crop", "com.example.crop.CropActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cropper);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cropper, IntentFilter.create("com.android.camera.action.CROP", "image/*"));
        Activity info = open(myTab("13800000001"), R.id.btn_user);

        pickPhoto(info, () -> clickRow(info.findViewById(R.id.recyclerview), app.getString(R.string.user_thumb)));
        // The crop request is the next activity started for a result after the picker's answer has
        // been handled.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Another app writes only to a uri that this one grants it.
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // The output uri is also carried in the clip data, where the write grant on the flags
        // applies to it.
        assertEquals(output, crop.getClipData().getItemAt(0).getUri());
        // Writes to the uri as the cropping app would, so the upload can be told apart from the
        // picked photo.
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write("cropped".getBytes());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Only a file with exactly the written bytes passes, so the page uploaded the cropped
        // output and not the original photo.
        waitUntil(() -> backend.files.values().stream().anyMatch(file -> new String(file).equals("cropped")));
    }

    @Test
    public void loggingOutReturnsToTheLogInScreen() {
        Activity main = myTab("13800000001");
        Activity settings = settings(main);
        clickRow(settings.findViewById(R.id.recyclerview), app.getString(R.string.login_out));
        // Logging out asks for confirmation first; the row click alone changes nothing.
        clickInDialog("确定");
        assertFalse(AppUser.getInstance().isLogin());
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        // next() is the log-in screen; both the settings page and the main screen below it have
        // finished.
        assertTrue(next() instanceof LoginActivity);
        // The main screen's online-status timer went with it.
        assertNull(TimerTaskManager.get().getTaskIdsByTag("refresh_post_doctor_on_line_time"));
        // Lets three minutes of clock time pass with nobody logged in, so any work the main screen
        // left scheduled would run now.
        pass(Duration.ofMinutes(3));
    }

    @Test
    public void aRemovedAccountsPhoneCannotLogIn() {
        Activity settings = settings(myTab("13800000001"));
        clickRow(settings.findViewById(R.id.recyclerview), app.getString(R.string.write_off));
        clickInDialog("确定");
        // The account removal finishes asynchronously, and the app logs out at its end.
        waitUntil(() -> !AppUser.getInstance().isLogin());
        assertNull(backend.store.find("users", "userName", "13800000001"));
        // Removing the account deletes the user record and every token the backend issued.
        assertTrue(backend.tokens.isEmpty());

        Activity login = next();
        // Switches the log-in screen to the password form before the fields are typed.
        login.findViewById(R.id.btn_login_pass).performClick();
        type(login, R.id.edit_phone, "13800000001");
        type(login, R.id.edit_pass, "Doc12345");
        login.findViewById(R.id.btn_access).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // The old number and password are turned down with the backend's message for an unknown
        // user or a wrong password.
        waitForToast("用户不存在/密码错误");
    }

    @Test
    public void theNewPhoneNumberIsTextedSavedShownAndLogsIn() {
        Activity info = open(myTab("13800000001"), R.id.btn_user);
        clickRow(info.findViewById(R.id.recyclerview), app.getString(R.string.phone_num));
        Activity change = next();
        assertTrue(change instanceof ChangePhoneActivity);
        type(change, R.id.edit_phone, "13900000999");
        // smsCode sends the code to the new number and returns it as the backend's log recorded
        // it.
        type(change, R.id.edit_phone_code, smsCode(change, R.id.btn_get_sms_code));
        change.findViewById(R.id.btn_submit).performClick();
        waitUntil(change::isFinishing);
        assertEquals("13900000999", backend.store.find("users", "userId", 1).getString("userName"));
        // The info page's list is laid out again only after a frame, so the new number is read
        // after it.
        frame();
        assertTrue(shown(info).contains("手机号|13900000999"));
        // The new number now logs in with the unchanged password.
        assertTrue(logInAgain("13900000999", "Doc12345") instanceof MainActivity);
    }

    @Test
    public void aPhoneChangeNeedsTheNumberAndTheCodeTextedToIt() {
        login();
        Activity change = launch(ChangePhoneActivity.class);
        // An empty form is refused with the phone hint before any code is asked for.
        click(change, R.id.btn_submit);
        assertEquals(app.getString(R.string.please_input_phone), ShadowToast.getTextOfLatestToast());
        type(change, R.id.edit_phone, "13900000999");
        click(change, R.id.btn_submit);
        assertEquals(app.getString(R.string.please_input_code), ShadowToast.getTextOfLatestToast());
        String code = smsCode(change, R.id.btn_get_sms_code);
        // Types a code sure to differ from the one texted: if the texted code is 000000 the test
        // types 111111, and otherwise 000000.
        type(change, R.id.edit_phone_code, code.equals("000000") ? "111111" : "000000");
        change.findViewById(R.id.btn_submit).performClick();
        waitForToast("验证码错误");
        // After a wrong code the page stays open and the stored number is still the old one.
        assertFalse(change.isFinishing());
        assertEquals("13800000001", backend.store.find("users", "userId", 1).getString("userName"));
    }

    @Test
    public void thePasswordFormIsCheckedFieldByFieldBeforeAnyRequest() {
        login();
        Activity change = launch(ChangePassActivity.class);
        int[] fields = {R.id.edit_phone, R.id.edit_phone_code, R.id.edit_pass, R.id.edit_confirm_pass};
        int[] hints = {R.string.please_input_phone, R.string.please_input_code, R.string.please_input_new_pass, R.string.please_confirm_new_pass};
        String[] values = {"13800000001", "123456", "Fresh123", "Fresh124"};
        // Each pass submits and expects the hint for the first empty field, then fills that field.
        // For example, the first pass expects the phone hint and types the phone, and the fourth
        // expects the confirm hint.
        for (int i = 0; i < fields.length; i++) {
            click(change, R.id.btn_submit);
            assertEquals(app.getString(hints[i]), ShadowToast.getTextOfLatestToast());
            type(change, fields[i], values[i]);
        }
        // With every field filled, the two new passwords (Fresh123 and Fresh124) differ, so the
        // form is still refused with the mismatch message.
        click(change, R.id.btn_submit);
        assertEquals(app.getString(R.string.check_2_pass_not_same), ShadowToast.getTextOfLatestToast());
        // The refusal leaves the button enabled and sends no request, so the stored password is
        // unchanged.
        assertTrue(change.findViewById(R.id.btn_submit).isEnabled());
        assertEquals("Doc12345", backend.store.find("users", "userId", 1).getString("password"));
    }

    @Test
    public void thePasswordChangesWithTheTextedCode() {
        Activity main = myTab("13800000001");
        Activity settings = settings(main);
        clickRow(settings.findViewById(R.id.recyclerview), app.getString(R.string.change_passward));
        Activity change = next();
        assertTrue(change instanceof ChangePassActivity);
        type(change, R.id.edit_phone, "13800000001");
        // The code is requested on this page, because the form checks the code texted to the typed
        // number.
        type(change, R.id.edit_phone_code, smsCode(change, R.id.btn_get_sms_code));
        type(change, R.id.edit_pass, "Fresh123");
        type(change, R.id.edit_confirm_pass, "Fresh123");
        change.findViewById(R.id.btn_submit).performClick();
        waitUntil(change::isFinishing);
        assertEquals("Fresh123", backend.store.find("users", "userId", 1).getString("password"));

        // Logging in again with the new password proves the backend stored it.
        assertTrue(logInAgain("13800000001", "Fresh123") instanceof MainActivity);
    }
}
