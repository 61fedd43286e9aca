/*
 * Tests the wallet screens reached from the My tab, logged in with the number 13800000001. They
 * cover the balance, fund records by month and on the withdrawal tab, the month picker's wheels,
 * withdrawal checks and a successful withdrawal, and the invitation page. Each test reaches its
 * screen through wallet() or openFun. It then polls views or the backend store with waitUntil,
 * because answers arrive asynchronously. The wheel tests send raw MotionEvents and then let the
 * fake clock run so each wheel's scroll animation can end.
 */
package com.garrotix.doctor.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.business.my.page.CashDetailActivity;
import com.garrotix.doctor.business.my.page.InviteActivity;
import com.garrotix.doctor.business.my.page.WalletActivity;
import com.garrotix.doctor.business.my.page.WithDrawActivity;
import com.garrotix.doctor.custom.picker.timePicker.TimeMonthPicker;
import com.garrotix.doctor.custom.picker.timePicker.TimeSelectBean;
import com.garrotix.doctor.custom.picker.widget.WheelCenterPicker;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;

/** The wallet, its records by month, withdrawal to Alipay, and invitations. */
public class WalletTest extends MyScreens {

    /**
     * Returns only once the refresh layout is visible, so callers read the balance and open
     * sub-pages on a loaded screen. The instanceof check fails at once if the button leads to
     * another page.
     */
    private Activity wallet() {
        Activity wallet = open(myTab("13800000001"), R.id.btn_wallet);
        assertTrue(wallet instanceof WalletActivity);
        waitUntil(() -> wallet.findViewById(R.id.refreshLayout).getVisibility() == View.VISIBLE);
        return wallet;
    }

    /** Chooses a month in the month picker and returns the records then listed. */
    private String month(Activity detail, int year, int month) {
        click(detail, R.id.btn_time);
        // The picker is a popup window, not a view of the activity, so it is taken from the
        // application shadow's latest popup.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        Calendar date = Calendar.getInstance();
        // Calendar months count from zero, so month 11 is stored as index 10 (November). Day 15
        // exists in every month.
        date.set(year, month - 1, 15);
        ((TimeMonthPicker) popup.getContentView().findViewById(R.id.picker)).setDate(date.getTimeInMillis());
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        // For year 2026 and month 11 this is 2026年11月. Asserting it proves the confirm took effect
        // before the list is read.
        String label = year + "年" + month + "月";
        assertEquals(label, text(detail, R.id.text_time));
        // Waits out the refresh that the new month starts; otherwise shown() could still read the
        // previous month's rows.
        refreshed(detail.findViewById(R.id.refreshLayout));
        return shown(detail);
    }

    @Test
    public void theWalletShowsTheBalanceAndTheRecordsOfAMonth() {
        Activity wallet = wallet();
        // The balance is shown with a yuan sign and two decimals.
        assertEquals("¥1280.50", text(wallet, R.id.text_cash));

        Activity detail = open(wallet, R.id.btn_cash);
        assertTrue(detail instanceof CashDetailActivity);
        String shown = month(detail, 2026, 11);
        // Rows appear newest first, each as name, time and signed amount. Withdrawals carry a
        // minus and income a plus.
        assertTrue(shown, shown.contains("张明|2026-11-20 11:00:00|-¥100.00|王芳|2026-11-12 19:40:00|+¥50.00|孙丽|2026-11-03 10:05:00|+¥30.00"));
        // Records from other months must not leak into the chosen one.
        assertTrue(shown, !shown.contains("2026-10"));
    }

    @Test
    public void monthsAndTheWithdrawalTabFilterTheRecords() {
        Activity wallet = wallet();
        Activity detail = open(wallet, R.id.btn_cash);
        String october = month(detail, 2026, 10);
        assertTrue(october, october.contains("赵强|2026-10-21 15:12:00|+¥50.00|王芳|2026-10-08 09:30:00|+¥20.00"));
        assertTrue(october, !october.contains("2026-11"));
        // A month with no records shows the empty-data text instead of rows.
        assertTrue(month(detail, 2025, 11).contains(app.getString(R.string.empty_data)));

        // The withdrawal history opens from the wallet itself and reuses month(). It lists only
        // November's outgoing row, so no plus amount may appear.
        Activity withdrawals = open(wallet, R.id.btn_history);
        String november = month(withdrawals, 2026, 11);
        assertTrue(november, november.contains("张明|2026-11-20 11:00:00|-¥100.00"));
        assertTrue(november, !november.contains("+¥"));
    }

    /** The fund detail's month picker, open at October 2026. */
    private View monthPicker(Activity detail) {
        // Unlike month(), this leaves the popup open, so a test can move the wheels before
        // confirming.
        click(detail, R.id.btn_time);
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        Calendar date = Calendar.getInstance();
        date.set(2026, Calendar.OCTOBER, 15);
        ((TimeMonthPicker) picker.findViewById(R.id.picker)).setDate(date.getTimeInMillis());
        return picker;
    }

    @Test
    public void aYearPickedOnTheWheelStaysWhenTheMonthIsPickedAfterIt() {
        Activity detail = open(wallet(), R.id.btn_cash);
        View picker = monthPicker(detail);
        // A tap below the centre moves each wheel one row on: 2026 becomes 2027, then October
        // becomes November. The result shows the year survives the later month change.
        tapBelowTheCentre(picker.findViewById(R.id.year_picker));
        tapBelowTheCentre(picker.findViewById(R.id.month_picker));
        picker.findViewById(R.id.btn_confirm).performClick();
        assertEquals("2027年11月", text(detail, R.id.text_time));
    }

    @Test
    public void theYearWheelEndsOnTheRowUnderTheFinger() {
        WheelCenterPicker years = monthPicker(open(wallet(), R.id.btn_cash)).findViewById(R.id.year_picker);
        // The test takes a row to be a fifth of the wheel's height, so centre + 2 * row lies two
        // rows below the selected one.
        float centre = years.getHeight() / 2f;
        float row = years.getHeight() / 5f;

        // Dragged down most of a row and let go slowly: the year above.
        drag(years, centre, centre + 0.8f * row);
        assertEquals("2025年", ((TimeSelectBean) years.getSelect()).getShowValue());

        // Two rows below tapped, then held on the way, one row on: it stays there.
        tap(years, centre + 2 * row);
        // Set to the moment itself: other threads move the looper's clock too.
        ReflectionHelpers.<ValueAnimator>getField(years, "mAnimator").setCurrentPlayTime(150);
        // A one-pixel drag catches the wheel mid-scroll at 150 ms, one row on. The wheel must
        // settle there, on 2026, not finish the tap's scroll.
        drag(years, centre, centre + 1);
        assertEquals("2026年", ((TimeSelectBean) years.getSelect()).getShowValue());
    }

    /** A touch at one height, moved to another and let go there a second later, slowly. */
    private void drag(View wheel, float from, float to) {
        // Event times are 0, 100, 1000 and 1100 ms. The last move repeats the position 900 ms
        // later, so the release carries almost no speed and no fling follows.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, from, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, wheel.getWidth() / 2f, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, wheel.getWidth() / 2f, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, to, 0));
        // Lets the fake clock run so the settling animation completes before the selection is
        // read.
        pass(Duration.ofMillis(500));
    }

    /** A touch let go where it began. */
    private static void tap(View wheel, float y) {
        // Down and up share one time and position, so the wheel sees a tap at y rather than a
        // drag.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, wheel.getWidth() / 2f, y, 0));
        }
    }

    /** A tap on the item below a wheel's centre, which the wheel then scrolls to. */
    private void tapBelowTheCentre(View wheel) {
        // With five rows of 0.2 height each, 0.7 falls in the row just after the centre row, which
        // spans 0.4 to 0.6.
        tap(wheel, wheel.getHeight() * 0.7f);
        pass(Duration.ofMillis(500));
    }

    @Test
    public void aWithdrawalBindsAlipayAndTheBalanceDrops() {
        Activity withdraw = open(wallet(), R.id.btn_withdraw);
        assertTrue(withdraw instanceof WithDrawActivity);
        // The amount checks compare against the loaded balance, so the page must show it first.
        waitUntil(() -> "¥1280.50".equals(text(withdraw, R.id.text_cash)));
        type(withdraw, R.id.edit_withdraw, "80.5");
        type(withdraw, R.id.edit_name, "张明");
        click(withdraw, R.id.btn_submit);
        waitForToast(app.getString(R.string.withdraw_success));
        // 1280.50 less 80.5 leaves 1200.00.
        waitUntil(() -> "¥1200.00".equals(text(withdraw, R.id.text_cash)));
        // Both the backend row and the app's cached user must hold the new balance.
        assertEquals("1200.00", backend.store.find("users", "userId", 1).getString("balance"));
        assertEquals("1200.00", AppUser.getInstance().getUserInfo().getBalance());
        // The withdrawal also stores the bound Alipay user id on the user.
        assertEquals("2088000000000001", backend.store.find("users", "userId", 1).getString("alipayUserId"));
        // The withdrawal is written as fund record 6 with the exact typed amount.
        assertEquals(80.5, backend.store.find("fundRecords", "id", 6).getDoubleValue("amount"), 0);
        // The amount field is cleared after a successful withdrawal.
        assertEquals("", text(withdraw, R.id.edit_withdraw));
    }

    @Test
    public void theAmountIsCheckedAgainstTheBalanceBeforeAnyRequest() {
        Activity withdraw = open(wallet(), R.id.btn_withdraw);
        waitUntil(() -> "¥1280.50".equals(text(withdraw, R.id.text_cash)));
        // Empty and zero amounts get the input error. 1280.51 is one cent over 1280.50 and gets
        // the out-of-balance refusal. Each amount is the assert message, so a failure names its
        // input.
        String[] amounts = {"", "0", "1280.51"};
        int[] refusals = {R.string.input_cash_error, R.string.input_cash_error, R.string.withdraw_out_of_balance};
        for (int i = 0; i < amounts.length; i++) {
            type(withdraw, R.id.edit_withdraw, amounts[i]);
            click(withdraw, R.id.btn_submit);
            assertEquals(amounts[i], app.getString(refusals[i]), ShadowToast.getTextOfLatestToast());
        }
        // Withdraw-all copies the whole balance, without the yuan sign, into the amount field.
        click(withdraw, R.id.btn_withdraw_all);
        assertEquals("1280.50", text(withdraw, R.id.edit_withdraw));
        click(withdraw, R.id.btn_submit);
        // With a valid amount but no name, the next check refuses.
        assertEquals(app.getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast());
        // No auth row and an unchanged balance show that no refusal reached the backend.
        assertTrue(backend.store.table("aliAuths").isEmpty());
        assertEquals("1280.50", backend.store.find("users", "userId", 1).getString("balance"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theInvitationShowsItsCodeImageAndWhoRegisteredWithIt() {
        // The invitation is opened by its entry's title string rather than a view id.
        Activity invite = openFun(myTab("13800000001"), R.string.my_invite_code_title);
        assertTrue(invite instanceof InviteActivity);
        // The people and the code image come in separate answers.
        waitRunning(() -> "3人".equals(text(invite, R.id.text_person_count)) && ReflectionHelpers.getField(invite, "bitmap") != null);
        // Waits for a frame after both answers arrive, before the screen's text is collected.
        frame();
        String shown = shown(invite);
        assertTrue(shown, shown.contains("DOC001"));
        // Each registered person is listed with a phone number whose middle four digits are
        // masked.
        assertTrue(shown, shown.contains("王医生|138****0003|王芳|139****0101|赵强|139****0102"));
        // The code image is the doctor's code, DOC001, drawn 8 pixels a bit, a column a letter.
        assertEquals(View.VISIBLE, invite.findViewById(R.id.img_wx_code).getVisibility());
        Bitmap code = ReflectionHelpers.getField(invite, "bitmap");
        assertEquals(64, code.getWidth());
        // The drawable is set separately from the bitmap field, so the test waits for it.
        waitRunning(() -> ((ImageView) invite.findViewById(R.id.img_wx_code)).getDrawable() instanceof BitmapDrawable);
    }
}
