/*
 * Exercises the consulting-room tab's inquiry list. open() switches to the tab and stores its root
 * in page, which every helper reads, so open() must run first in each test. Rows are read by
 * scrolling each adapter position into view, because RecyclerView binds holders only for laid-out
 * rows. shown() waits for a condition and also for the SmartRefreshLayout to settle. running()
 * advances the main looper 50 ms per poll so refresh animations can finish. Tests add rows with
 * inquiry(), then post InquiryUpdateEvent or trigger load-more to see how the list reacts.
 */
package com.garrotix.doctor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.R;
import com.garrotix.doctor.business.main.page.InquiryFragment;
import com.garrotix.doctor.business.main.page.MainActivity;
import com.garrotix.doctor.event.InquiryUpdateEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class InquiryTabTest extends MainScreens {

    /**
     * Root view of InquiryFragment, set by open(); null until then.
     */
    private View page;

    private View open() {
        page = tab(main(), R.id.btn_my_consulting_room, InquiryFragment.class).getView();
        // Waits for at least one row, so no test reads a list that is still empty from loading.
        shown(() -> list().getAdapter().getItemCount() > 0);
        return page;
    }

    /** Waits for the list to show what it asked for, as a user does before his next step. */
    private void shown(BooleanSupplier condition) {
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // Requiring RefreshState.None stops a condition that is already true mid-refresh, such as
        // a count left from the last load, from letting the test move on before the list settles.
        running(() -> condition.getAsBoolean() && refresh.getState() == RefreshState.None);
    }

    private RecyclerView list() {
        return page.findViewById(R.id.recyclerView);
    }

    /** Waits while time runs on, as the pull-to-refresh animations need. */
    private void running(BooleanSupplier condition) {
        waitUntil(() -> {
            // Each poll advances the main looper by 50 ms of virtual time. Without this, posted
            // animation frames stay pending and the refresh state would not return to None.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** The row at a position, scrolled into view. */
    private View row(int position) {
        list().scrollToPosition(position);
        // Scrolling only requests a layout. Idling lets that layout pass bind the holder; before
        // it, findViewHolderForAdapterPosition can return null for a row that was off screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each row's patient name, status and prescription button, as the list shows them. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Every position is scrolled to in turn, so afterwards the list is left at its last row.
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            View row = row(i);
            // Joins name, status text and button text with single spaces, the form of the expected
            // lists below.
            rows.add(text(row, R.id.text_name) + " " + text(row, R.id.img_status) + " " + text(row, R.id.btn_pre));
        }
        return rows;
    }

    private void search(String text) {
        EditText search = page.findViewById(R.id.edit_search);
        search.setText(text);
        // The search runs from the editor's search action, as the keyboard's search key fires it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Builds an inquiry of doctor 1 with room "group_<id>", inquiryType 1 and isRecipel "0"; only
     * the id, patient, status and start time vary.
     */
    private static JSONObject inquiry(long id, long userId, int status, String start) {
        JSONObject inquiry = new JSONObject();
        inquiry.put("id", id);
        inquiry.put("doctorId", 1);
        inquiry.put("userId", userId);
        inquiry.put("inquiryRoom", "group_" + id);
        inquiry.put("inquiryType", 1);
        inquiry.put("inquiryStatus", status);
        inquiry.put("inquiryStartTime", start);
        inquiry.put("isRecipel", "0");
        return inquiry;
    }

    @Test
    public void theDoctorsInquiriesShowNewestFirstAndReloadWhenOneChanges() {
        open();
        // Five seeded inquiries, newest start first. A patient with two inquiries gets two rows.
        assertEquals(List.of("王芳 问诊中 写处方", "赵强 问诊中 写处方", "赵强 问诊中 写处方", "孙丽 问诊已结束 查看处方",
                "王芳 问诊已结束 写处方"), rows());
        View first = row(0);
        assertEquals("13900000101", text(first, R.id.text_phone));
        assertEquals("内科", text(first, R.id.text_dep));
        assertEquals("图文问诊", text(first, R.id.text_service));
        assertEquals("2026-12-15 09:30:00", text(first, R.id.text_date));
        // Row 3, an ended inquiry with a prescription, hides its chat-room button.
        assertFalse(row(3).findViewById(R.id.btn_room).isShown());

        // Inquiry 6 starts after every seeded one, so once the list reloads it must be the first
        // row.
        backend.store.insert("inquiries", "id", inquiry(6, 103, 0, "2026-12-16 08:00:00"));
        // Gives the new inquiry its own description, cloned from group_3's so it has the same
        // fields, with id and groupId changed to match it.
        JSONObject description = (JSONObject) backend.store.find("descriptions", "groupId", "group_3").clone();
        description.put("id", 6);
        description.put("groupId", "group_6");
        backend.store.insert("descriptions", "id", description);
        // The event alone makes the list reload; nothing is tapped.
        EventBus.getDefault().post(new InquiryUpdateEvent());
        shown(() -> list().getAdapter().getItemCount() == 6);
        assertEquals("孙丽 问诊中 写处方", rows().get(0));
    }

    @Test
    public void theSortTabsAndTheSearchNarrowTheList() {
        open();
        // The in-inquiry sort tab leaves 3 rows and moves the selected state from the all tab's
        // text to its own.
        tap(page.findViewById(R.id.btn_in_inquiry));
        shown(() -> list().getAdapter().getItemCount() == 3);
        assertTrue(page.findViewById(R.id.text_in_inquiry).isSelected());
        assertFalse(page.findViewById(R.id.text_all).isSelected());
        assertTrue(rows().stream().allMatch(row -> row.contains("问诊中")));

        // The ended tab leaves 2 rows, and the search then narrows within that tab to 1.
        tap(page.findViewById(R.id.btn_old));
        shown(() -> list().getAdapter().getItemCount() == 2);
        search("孙");
        shown(() -> list().getAdapter().getItemCount() == 1);
        assertEquals(List.of("孙丽 问诊已结束 查看处方"), rows());

        // The clean button clears the search, restores the tab's 2 rows and hides itself.
        tap(page.findViewById(R.id.btn_clean));
        shown(() -> list().getAdapter().getItemCount() == 2);
        assertFalse(page.findViewById(R.id.btn_clean).isShown());

        // A search with no match swaps the list for the failure view with the empty-data text.
        search("周");
        shown(() -> page.findViewById(R.id.failed_parent).isShown());
        assertEquals("暂无数据", text(page, R.id.text_failed));
    }

    /** Opens the tab with 25 inquiries of October beside the seeded ones; the list's layout. */
    private SmartRefreshLayout openWith25MoreInquiries() {
        for (int i = 0; i < 25; i++) {
            // For i = 0..24 the day is 25 - i, so starts run from 2026-10-25 down to 2026-10-01,
            // with %02d padding, e.g. i = 24 gives "01". All are older than the seeded inquiries
            // and sort after them.
            backend.store.insert("inquiries", "id", inquiry(100 + i, 102, 1, String.format("2026-10-%02d 10:00:00", 25 - i)));
        }
        open();
        return page.findViewById(R.id.refreshLayout);
    }

    @Test
    public void moreInquiriesLoadAPageAtATime() {
        SmartRefreshLayout refresh = openWith25MoreInquiries();
        // The first page holds 20 of the 30 inquiries.
        assertEquals(20, list().getAdapter().getItemCount());
        // autoLoadMore returns true when it starts a load.
        assertTrue(refresh.autoLoadMore());
        // The second page adds the remaining 10, and row 29 is the oldest start.
        shown(() -> list().getAdapter().getItemCount() == 30);
        assertEquals("2026-10-01 10:00:00", text(row(29), R.id.text_date));
        // The second page brought 10 rows, fewer than 20.
        assertFalse("a short page ends the list", refresh.autoLoadMore());
    }

    @Test
    public void aPageWhosePatientsFailToLoadIsAskedForAgain() {
        SmartRefreshLayout refresh = openWith25MoreInquiries();
        // The next patient-info request fails, so the second page's inquiries arrive without their
        // patients.
        refuseOnce("GET", "/system/user/getInfoByIds");
        assertTrue(refresh.autoLoadMore());
        // An always-true condition just waits for the refresh to return to None.
        shown(() -> true);
        // The failed page adds no rows, leaving 20, and load-more stays open, so the same page is
        // asked for again and now fills to 30.
        assertEquals(20, list().getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        shown(() -> list().getAdapter().getItemCount() == 30);
        assertEquals("2026-10-01 10:00:00", text(row(29), R.id.text_date));
    }

    @Test
    public void anInquiryOpensItsDetailChatFilesAndDiagnosis() {
        open();
        // A tap on the row opens the detail page with the inquiry as JSON under "data".
        tap(row(0));
        Intent detail = started();
        assertEquals("InquiryDetailActivity", page(detail));
        assertEquals("group_1", JSON.parseObject(detail.getStringExtra("data")).getString("inquiryRoom"));
        // The room button opens the chat, with the room as chatId.
        tap(row(0).findViewById(R.id.btn_room));
        Intent chat = started();
        assertEquals("ChatActivity", page(chat));
        assertEquals("group_1", chat.getStringExtra("chatId"));
        // The files button passes the patient's id as a long extra.
        tap(row(0).findViewById(R.id.btn_files));
        Intent files = started();
        assertEquals("HealthFilesActivity", page(files));
        assertEquals(101L, files.getLongExtra("userId", 0));
        // groupName here is "TW", not the room id the prescription page gets; the patient goes
        // along as JSON.
        tap(row(0).findViewById(R.id.btn_result));
        Intent result = started();
        assertEquals("MakeIllResultActivity", page(result));
        assertEquals("TW", result.getStringExtra("groupName"));
        assertEquals("王芳", JSON.parseObject(result.getStringExtra("user")).getString("userName"));
    }

    @Test
    public void thePrescriptionButtonFollowsTheDiagnosisAddressAndState() {
        open();
        // Row 0 has no diagnosis yet, so only a toast appears and no page starts.
        tap(row(0).findViewById(R.id.btn_pre));
        assertEquals("no diagnosis yet", "请先填写诊断", ShadowToast.getTextOfLatestToast());
        // Row 1's description holds an impression, so IllPreActivity gets the room and that
        // description as JSON.
        tap(row(1).findViewById(R.id.btn_pre));
        Intent write = started();
        assertEquals("IllPreActivity", page(write));
        assertEquals("group_2", write.getStringExtra("groupName"));
        assertEquals("上呼吸道感染", JSON.parseObject(write.getStringExtra("desc")).getString("impression"));
        // Row 3's button is labelled for viewing a prescription. It opens PreInfoActivity with the
        // room under "id".
        tap(row(3).findViewById(R.id.btn_pre));
        Intent look = started();
        assertEquals("PreInfoActivity", page(look));
        assertEquals("group_3", look.getStringExtra("id"));
        // Row 4 has ended without a prescription, so it only gets a toast.
        tap(row(4).findViewById(R.id.btn_pre));
        assertEquals("该问诊已结束", ShadowToast.getTextOfLatestToast());

        // Without the patient's address the server is asked again, then the patient may be asked for it.
        tap(row(2).findViewById(R.id.btn_pre));
        // The dialog comes only after the address request answers, so the test polls for it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("患者尚未填写收货地址，请提醒患者填写"));
        // peekNextStartedActivity being null shows that no page was started.
        assertEquals("no prescription without an address", null, shadowOf(app).peekNextStartedActivity());
        // Confirming sends an IM message into the row's room, group_5, whose data names
        // SelectAddressHint. The test waits until the stored messages hold it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        waitUntil(() -> !backend.store.where("imMessages", m -> "group_5".equals(m.getString("groupID"))
                && String.valueOf(m.get("data")).contains("SelectAddressHint")).isEmpty());
    }
}
