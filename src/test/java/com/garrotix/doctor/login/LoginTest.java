/*
 * Robolectric tests for login, registration and password reset against the stubbed backend that
 * AppTest provides. loginScreen starts the launcher and takes the login page; answerCaptcha opens
 * the captcha popup, answers it with the backend's stored answer or a changed copy, and
 * answerCaptchaAndGetSms then reads the texted code from the backend's log. Forms generally follow
 * the same order: tick the agreement, fill the fields, then press the action button, with waits on
 * toasts or started activities for the answers that come back asynchronously. Other tests cover
 * the privacy popup, a stored login, logout, the form switch, the SMS countdown and local form
 * checks.
 */
package com.garrotix.doctor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.garrotix.doctor.AppTest;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.business.login.page.ForgetActivity;
import com.garrotix.doctor.business.login.page.LoginActivity;
import com.garrotix.doctor.business.login.page.RegisterActivity;
import com.garrotix.doctor.business.main.page.MainActivity;
import com.garrotix.doctor.business.web.WebActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class LoginTest extends AppTest {

    private Activity loginScreen() {
        // With no login stored, the launcher moves on to the login page, which next() returns.
        launcher();
        return next();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Opens the captcha the backend drew and answers it, rightly or not. */
    private void answerCaptcha(Activity activity, int getCodeButton, boolean rightly) {
        activity.findViewById(getCodeButton).performClick();
        // The latest dialog may still be another popup, so the wait also needs the captcha's input
        // field to exist.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit_content) != null);
        Dialog captcha = ShadowDialog.getLatestDialog();
        // The answer is the first value in the backend's captcha map.
        String answer = backend.captchas.values().iterator().next();
        ((TextView) captcha.findViewById(R.id.edit_content)).setText(rightly ? answer : (answer.startsWith("0") ? "1" : "0") + answer.substring(1));
        captcha.findViewById(R.id.btn_confirm).performClick();
        // The request's start is posted to the main thread; it runs before the answer comes back.
        idle();
    }

    /** A wrong captcha is refused, and the code can be asked for again at once. */
    private void answerCaptchaWrongly(Activity activity, int getCodeButton) {
        answerCaptcha(activity, getCodeButton, false);
        waitUntil(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Answers the captcha the backend drew, then returns the code it texted. */
    private String answerCaptchaAndGetSms(Activity activity, int getCodeButton) {
        // The log length before the request, so a new entry marks the text just sent.
        int sent = backend.log.size();
        answerCaptcha(activity, getCodeButton, true);
        waitUntil(() -> backend.log.size() > sent);
        String sms = backend.log.get(backend.log.size() - 1);
        // The code is the last space-separated word of the newest log line: a line ending in "
        // 482913" yields "482913".
        return sms.substring(sms.lastIndexOf(' ') + 1);
    }

    @Test
    public void passwordLoginOpensTheMainScreenAndLogsIntoIm() {
        Activity main = login();
        assertTrue(main instanceof MainActivity);
        assertTrue(AppUser.getInstance().isLogin());
        assertEquals("doc_1", AppUser.getInstance().getUserInfo().getImId());
        // The chat login finishes after the main screen opens, so its status is waited for.
        waitUntil(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        Activity login = loginScreen();
        // The password form is chosen first, since the page opens on the code form.
        login.findViewById(R.id.btn_login_pass).performClick();
        type(login, R.id.edit_phone, "13800000001");
        type(login, R.id.edit_pass, "wrong");
        // btn_access ticks the agreement, without which login is refused before any request.
        login.findViewById(R.id.btn_access).performClick();
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "用户不存在/密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppUser.getInstance().isLogin());
        assertFalse(login.isFinishing());
        // After the refusal the login button is enabled again for another try.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void smsCodeLoginWithTheTextedCode() {
        Activity login = loginScreen();
        type(login, R.id.edit_phone, "13800000001");
        // A wrong captcha first, then a right one at once: a refused captcha starts no countdown.
        answerCaptchaWrongly(login, R.id.btn_get_sms_code);
        String code = answerCaptchaAndGetSms(login, R.id.btn_get_sms_code);
        type(login, R.id.edit_phone_code, code);
        login.findViewById(R.id.btn_access).performClick();
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        Activity login = loginScreen();
        type(login, R.id.edit_phone, "13800000001");
        String code = answerCaptchaAndGetSms(login, R.id.btn_get_sms_code);
        // A six-digit code sure to differ from the one texted.
        type(login, R.id.edit_phone_code, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_access).performClick();
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppUser.getInstance().isLogin());
    }

    /** Fills the register page as a new user does and sends it; the agreement is ticked already. */
    private void register(Activity register, String phone, String pass) {
        type(register, R.id.edit_phone, phone);
        String code = answerCaptchaAndGetSms(register, R.id.btn_get_sms_code);
        type(register, R.id.edit_code, code);
        type(register, R.id.edit_pass, pass);
        type(register, R.id.edit_confirm_pass, pass);
        register.findViewById(R.id.btn_register).performClick();
    }

    @Test
    public void registerHandsTheAccountToTheLoginPageWhenItsLoginFails() {
        Activity login = loginScreen();
        login.findViewById(R.id.btn_register).performClick();
        Activity register = next();
        assertTrue(register instanceof RegisterActivity);
        register.findViewById(R.id.btn_access).performClick();
        // The account is made, but the log-in that follows is refused.
        refuseOnce("GET", "/system/doctor/getDoctorInfo");
        register(register, "13611112222", "Hand0ver9");
        waitUntil(register::isFinishing);
        // Robolectric does not pass results back on its own, so the register page's result is
        // handed to the login page against the intent the login page started.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        // The result switches the login page to its password form and fills in the new phone and
        // password.
        assertEquals(View.VISIBLE, login.findViewById(R.id.group_pass).getVisibility());
        assertEquals("13611112222", ((TextView) login.findViewById(R.id.edit_phone)).getText().toString());
        assertEquals("Hand0ver9", ((TextView) login.findViewById(R.id.edit_pass)).getText().toString());
        login.findViewById(R.id.btn_access).performClick();
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(next() instanceof MainActivity);
        assertEquals("13611112222", AppUser.getInstance().getUserInfo().getPhonenumber());
    }

    @Test
    public void aRegisteredPhoneIsRefusedAndANewOneLogsInAtOnce() {
        // Started directly, so only the register page is open.
        Activity register = launch(RegisterActivity.class);
        register.findViewById(R.id.btn_access).performClick();
        register(register, "13800000001", "New12345");
        waitUntil(() -> "保存用户失败!或用户已经存在！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppUser.getInstance().isLogin());
        // Another code may be asked for once the countdown has run out; the looper's ticks may
        // each run a few milliseconds late, so the label's return ends the wait.
        pass(Duration.ofSeconds(60));
        // waitRunning checks while the looper keeps running, so a late tick still ends the wait.
        waitRunning(() -> app.getString(R.string.get_sms_code).equals(((TextView) register.findViewById(R.id.btn_get_sms_code)).getText().toString()));
        register(register, "13700000009", "New12345");
        // A phone not yet registered goes straight on to the main screen.
        assertTrue(next() instanceof MainActivity);
        assertEquals("13700000009", AppUser.getInstance().getUserInfo().getPhonenumber());
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        Activity login = loginScreen();
        login.findViewById(R.id.btn_login_pass).performClick();
        type(login, R.id.edit_phone, "13800000001");
        login.findViewById(R.id.btn_forget_pass).performClick();
        Activity forget = next();
        assertTrue(forget instanceof ForgetActivity);
        assertEquals("13800000001", ((TextView) forget.findViewById(R.id.edit_phone)).getText().toString());
        answerCaptchaWrongly(forget, R.id.btn_get_sms_code);
        String code = answerCaptchaAndGetSms(forget, R.id.btn_get_sms_code);
        type(forget, R.id.edit_code, code);
        type(forget, R.id.edit_pass, "Fresh123");
        type(forget, R.id.edit_confirm_pass, "Fresh123");
        forget.findViewById(R.id.btn_register).performClick();
        waitUntil(forget::isFinishing);
        // The store row for the phone now holds the new password.
        assertEquals("Fresh123", backend.store.find("users", "userName", "13800000001").getString("password"));

        type(login, R.id.edit_pass, "Doc12345");
        login.findViewById(R.id.btn_access).performClick();
        login.findViewById(R.id.btn_login).performClick();
        // The old password is refused after the reset.
        waitUntil(() -> "用户不存在/密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edit_pass, "Fresh123");
        // The agreement stays ticked from before, so only the button is pressed again.
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void privacyPopupAsksOnceAndTheAgreementsOpen() {
        Activity login = loginScreen();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.btn_confirm).performClick();
        assertFalse(popup.isShowing());

        // Clearing the dialog record and starting a new login page shows the popup is not asked a
        // second time once accepted.
        ShadowDialog.reset();
        launch(LoginActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() == null);

        TextView access = login.findViewById(R.id.text_access);
        android.text.Spanned text = (android.text.Spanned) access.getText();
        // The agreement text carries clickable spans; the second one opens the privacy policy in a
        // web page.
        android.text.style.ClickableSpan[] spans = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        spans[1].onClick(access);
        Activity web = next();
        assertTrue(web instanceof WebActivity);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.text_title)).getText().toString());
    }

    @Test
    public void aStoredLoginOpensTheMainScreenAndLogoutReturnsToLogin() {
        login();
        // As AppContext does at a new start: the login comes back from what was stored.
        ReflectionHelpers.setField(AppUser.getInstance(), "mUserInfo", null);
        AppUser.getInstance().register();
        Activity main = launcher();
        assertTrue(main instanceof MainActivity);
        assertFalse(main.isFinishing());

        // A null login logs out; the main screen finishes and the login page opens.
        AppUser.getInstance().updateLogin(null);
        idle();
        assertTrue(main.isFinishing());
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void theLoginTypeSwitchShowsOneFormAndClearsThePassword() {
        Activity login = loginScreen();
        assertEquals(View.VISIBLE, login.findViewById(R.id.edit_phone_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.edit_pass).getVisibility());
        login.findViewById(R.id.btn_login_pass).performClick();
        type(login, R.id.edit_pass, "secret");
        login.findViewById(R.id.btn_login_code).performClick();
        assertEquals(View.GONE, login.findViewById(R.id.edit_pass).getVisibility());
        login.findViewById(R.id.btn_login_pass).performClick();
        // Switching forms clears the password typed before.
        assertEquals("", ((TextView) login.findViewById(R.id.edit_pass)).getText().toString());
    }

    @Test
    public void theSmsCountDownBlocksAnotherCodeUntilItEnds() {
        Activity login = loginScreen();
        type(login, R.id.edit_phone, "13800000001");
        answerCaptchaAndGetSms(login, R.id.btn_get_sms_code);
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        TextView button = login.findViewById(R.id.btn_get_sms_code);
        // The button shows the countdown once the code is sent.
        assertEquals("60秒", button.getText().toString());
        int dialogs = ShadowDialog.getShownDialogs().size();
        button.performClick();
        idle();
        assertEquals("60秒后重新获取", ShadowToast.getTextOfLatestToast());
        // A second tap during the countdown only toasts; no captcha popup is shown, so the dialog
        // count stays the same.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // One second later the countdown has dropped by one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("59秒", button.getText().toString());
        // After sixty more seconds the label returns to its starting text.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertEquals("获取验证码", button.getText().toString());
    }

    @Test
    public void theFormIsCheckedBeforeAnyRequest() {
        Activity login = loginScreen();
        login.findViewById(R.id.btn_login).performClick();
        idle();
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.btn_access).performClick();
        login.findViewById(R.id.btn_login).performClick();
        idle();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_phone, "12345");
        type(login, R.id.edit_phone_code, "123456");
        login.findViewById(R.id.btn_login).performClick();
        idle();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // No token was issued, so none of the refused attempts reached a login request.
        assertTrue(backend.tokens.isEmpty());
    }
}
