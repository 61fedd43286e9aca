/*
 * Drives the home tab through the MainScreens helpers. Each test logs in with main() or login(),
 * waits for the index page's views, then taps and checks texts, the tab that comes up, or the page
 * the app asks Android to start. Backend rows are deleted before or during a test to push the
 * inquiry card into its failure and empty states. Unread counts are posted straight onto the
 * default EventBus. started() takes each started intent off the queue, so each tap that opens a
 * page is read back with its own started() call.
 */
package com.garrotix.doctor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.business.main.page.IndexFragment;
import com.garrotix.doctor.business.main.page.InquiryFragment;
import com.garrotix.doctor.business.main.page.MainActivity;
import com.garrotix.doctor.event.UnReadMsgCountEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;

public class HomeTabTest extends MainScreens {

    @Test
    public void theCardShowsTheNewestInquiryWithItsPatientsDescription() {
        MainActivity main = main();
        View home = fragment(main, IndexFragment.class).getView();
        // The card is filled only after the inquiry request answers, so its parent must be shown
        // before any field is read.
        waitUntil(() -> home.findViewById(R.id.inquiry_person_parent).isShown());
        assertEquals("王芳", text(home, R.id.text_inquiry_person_name));
        assertEquals("女", text(home, R.id.text_inquiry_sex));
        assertEquals("图文问诊", text(home, R.id.text_inquiry_type));
        // Her ID card gives 1990-03-03: her age today.
        assertEquals(String.valueOf(Period.between(LocalDate.of(1990, 3, 3), LocalDate.now()).getYears()), text(home, R.id.text_inquiry_age));
        assertEquals("2026-12-15 09:30:00", text(home, R.id.text_inquiry_time));
        assertEquals("头痛三天，伴有低热，夜间加重", text(home, R.id.text_inquiry_desc));
        assertTrue(home.findViewById(R.id.status_inquiry).isShown());

        // This button switches to the consulting-room tab rather than starting an activity, so the
        // check is that InquiryFragment is resumed.
        tap(home.findViewById(R.id.btn_inquiry_more));
        assertTrue(fragment(main, InquiryFragment.class).isResumed());
    }

    @Test
    public void theUnreadCountShowsOnTheMessageTab() {
        MainActivity main = main();
        View home = fragment(main, IndexFragment.class).getView();
        // The badge lives in the bottom bar, not on the home page, so it is looked up under that
        // bar.
        TextView count = main.findViewById(R.id.bottom_nav_bar).findViewById(R.id.text_count);
        // Posted as the IM side posts the unread total, shown at once.
        EventBus.getDefault().post(new UnReadMsgCountEvent(42));
        assertEquals("42", count.getText().toString());
        assertTrue(count.isShown());
        // A count of 150 is shown as "99+" rather than its digits, and the home page's message
        // hint appears beside it.
        EventBus.getDefault().post(new UnReadMsgCountEvent(150));
        assertEquals("99+", count.getText().toString());
        assertTrue(home.findViewById(R.id.img_msg_hint).isShown());
        // A count of zero hides both the badge and the hint.
        EventBus.getDefault().post(new UnReadMsgCountEvent(0));
        assertFalse(count.isShown());
        assertFalse(home.findViewById(R.id.img_msg_hint).isShown());
    }

    @Test
    public void aMissingDescriptionFailsTheCardAndRetryFindsNoInquiry() {
        // Deleting the description of group_1 leaves the inquiry in place but makes the card load
        // fail with the not-found text.
        backend.store.delete("descriptions", d -> d.getString("groupId").equals("group_1"));
        MainActivity main = main();
        View home = fragment(main, IndexFragment.class).getView();
        waitUntil(() -> "未找到患者的问诊信息".equals(text(home, R.id.inquiry_text_failed)));
        assertFalse(home.findViewById(R.id.inquiry_person_parent).isShown());

        // With every inquiry gone, a tap on the failure area reloads and now gets the empty-data
        // text instead.
        backend.store.delete("inquiries", i -> true);
        tap(home.findViewById(R.id.inquiry_failed_parent));
        waitUntil(() -> "暂无数据".equals(text(home, R.id.inquiry_text_failed)));
    }

    @Test
    public void anUncertifiedDoctorIsSentToCertification() {
        // This account's doctor is not certified. login(phone, password) returns the activity
        // reached, cast here because the token check lands on MainActivity.
        MainActivity main = (MainActivity) login("13800000002", "Doc12345");
        waitUntil(() -> main.findViewById(R.id.view_pager).isShown());
        View home = fragment(main, IndexFragment.class).getView();
        // Instead of an inquiry, the failure area holds the certification prompt, and a tap on it
        // starts VerifyActivity.
        assertEquals("请先完成医生认证", text(home, R.id.inquiry_text_failed));
        tap(home.findViewById(R.id.inquiry_failed_parent));
        assertEquals("VerifyActivity", page(started()));

        // For this doctor, the family-doctor entry puts up a dialog instead of a page, and its
        // confirm button also leads to VerifyActivity.
        tapText(home, "家庭医生");
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(popup).contains("请先进行医生认证后使用"));
        tapText(popup, "确定");
        assertEquals("VerifyActivity", page(started()));
        // The online status, updated three minutes on, has no meaning for this doctor.
        pass(Duration.ofMinutes(3));
    }

    @Test
    public void theFunctionsOpenTheirPages() {
        MainActivity main = main();
        View home = fragment(main, IndexFragment.class).getView();
        tapText(home, "家庭医生");
        // The service page is opened with its tab as a string extra "current": "2" for this entry
        // and "1" for the chronic-disease entry below.
        Intent service = started();
        assertEquals("MyServiceActivity", page(service));
        assertEquals("2", service.getStringExtra("current"));
        tapText(home, "慢病");
        assertEquals("1", started().getStringExtra("current"));
        tapText(home, "我的钱包");
        assertEquals("WalletActivity", page(started()));
        tapText(home, "我的诊室");
        // This entry switches tab instead of starting a page. fragment() returns null until
        // InquiryFragment is added, hence the null check before isResumed.
        waitUntil(() -> fragment(main, InquiryFragment.class) != null && fragment(main, InquiryFragment.class).isResumed());
    }
}
