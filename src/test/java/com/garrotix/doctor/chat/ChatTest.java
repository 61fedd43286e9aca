/*
 * Robolectric tests of a group chat opened from the message tab. Each test logs in, opens a group
 * through ImTest.openChat and checks three things: which holders the message list uses, what the
 * chat writes to the backend's store, and how the countdown, the bottom bar and the action buttons
 * follow the inquiry's state. An action that posts a message is checked twice: first among the
 * group's stored messages, then, after syncPoll advances the main looper by one poll interval, as
 * one more row of the list. Rows come from ImTest.rows, which skips adapter position 0, so rows
 * index k is adapter position k + 1.
 */
package com.garrotix.doctor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.IndexInquiryAdapter;
import com.garrotix.doctor.bean.InquiryRecordBean;
import com.garrotix.doctor.business.chat.page.ChatDescActivity;
import com.garrotix.doctor.business.chat.page.PreInfoActivity;
import com.garrotix.doctor.business.main.page.InquiryFragment;
import com.garrotix.doctor.db.sql.ChatSendSqlUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.List;

public class ChatTest extends ImTest {

    /**
     * The countdown view belongs to the chat library's layout, so its id comes from that library's
     * R class rather than the app's.
     */
    private static final int COUNTDOWN = com.tencent.qcloud.tuichat.R.id.countdown_text;

    /**
     * Reads a TextView's text; an id missing from the activity's layout makes findViewById return
     * null and this call throw.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The last of the group's messages in the order the store's where returns them; an empty list
     * makes get(-1) throw IndexOutOfBoundsException.
     */
    private JSONObject lastMessage(String groupId) {
        List<JSONObject> messages = groupMessages(groupId);
        return messages.get(messages.size() - 1);
    }

    /**
     * Five holders mean six adapter items (position 0 plus the history), so rows index 4 is the
     * newest message. The read mark is polled with waitUntil rather than asserted at once; 21 is
     * the sequence of the group's newest message.
     */
    @Test
    public void theChatShowsItsHistoryAndIsMarkedRead() {
        Activity chat = openChat("group_1");
        assertEquals(List.of("AskUserHolder", "AskDocHolder", "TextMessageHolder", "TextMessageHolder", "TextMessageHolder"), holders(chat));
        List<String> rows = rows(chat);
        assertTrue(rows.get(0).contains("王芳 女 34岁"));
        assertTrue(rows.get(1).contains("张明 | 主治医师 | 市第一人民医院"));
        assertTrue(rows.get(4).endsWith("需要去医院吗？"));
        assertTrue(chat.findViewById(com.tencent.qcloud.tuichat.R.id.chat_bottom_bar).isShown());
        waitUntil(() -> backend.store.find("imGroups", "groupId", "group_1").getJSONObject("readSeq").getIntValue("doc_1") == 21);
    }

    @Test
    public void aSentTextIsShownAndHeldByTheGroup() {
        Activity chat = openChat("group_1");
        ((TextView) chat.findViewById(com.tencent.qcloud.tuichat.R.id.chat_message_input)).setText("多喝水，注意休息");
        chat.findViewById(com.tencent.qcloud.tuichat.R.id.chat_send_btn).performClick();
        // A history of six items plus the sent text gives seven, so the new text is rows index 5,
        // which is adapter position 6.
        waitUntil(() -> messages(chat).getAdapter().getItemCount() == 7);
        assertTrue(rows(chat).get(5).endsWith("多喝水，注意休息"));
        // The store keeps the sender as the logged-in doctor's IM id, doc_1.
        assertEquals("doc_1", lastMessage("group_1").getString("sender"));
        assertEquals("多喝水，注意休息", lastMessage("group_1").getString("text"));
    }

    @Test
    public void theCountdownAndTheBottomBarFollowTheInquiry() {
        // An empty start time is written into the store's inquiry before the chat opens. The
        // countdown then starts from the full 30:00 and shows 29:59 once the main looper's clock
        // has run one second.
        inquiry("group_5").put("inquiryStartTime", "");
        // One conversation list serves all three chats; each openChat clicks one of its rows
        // again.
        RecyclerView list = messageTab(login());
        Activity waiting = openChat(list, "group_5");
        assertEquals("剩余咨询时长  30:00", text(waiting, COUNTDOWN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("剩余咨询时长  29:59", text(waiting, COUNTDOWN));

        // A start time long past gives a negative remaining time drawn in text_red, while the
        // bottom bar stays shown.
        inquiry("group_1").put("inquiryStartTime", "2020-01-01 00:00:00");
        Activity overtime = openChat(list, "group_1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(overtime, COUNTDOWN).startsWith("剩余咨询时长  -"));
        assertEquals(app.getColor(R.color.text_red), ((TextView) overtime.findViewById(COUNTDOWN)).getCurrentTextColor());
        assertTrue(overtime.findViewById(com.tencent.qcloud.tuichat.R.id.chat_bottom_bar).isShown());

        // group_3's inquiry has ended, so both the countdown bar and the bottom bar are hidden.
        Activity ended = openChat(list, "group_3");
        assertFalse(ended.findViewById(com.tencent.qcloud.tuichat.R.id.chat_countdown_bar).isShown());
        assertFalse(ended.findViewById(com.tencent.qcloud.tuichat.R.id.chat_bottom_bar).isShown());
    }

    @Test
    public void aChatWithoutItsDescriptionFailsUntilRetried() {
        JSONObject description = backend.store.find("descriptions", "groupId", "group_5");
        // Deleting by identity removes exactly the record read above, which is put back unchanged
        // further down.
        backend.store.delete("descriptions", d -> d == description);
        RecyclerView list = messageTab(login());
        // openChat is not used here, since it waits for the chat layout, which this failed chat
        // does not show.
        click(row(list, "group_5").findViewById(R.id.item_parent));
        Activity chat = next();
        waitUntil(() -> chat.findViewById(R.id.text_failed).isShown());
        assertEquals(app.getString(R.string.user_desc_not_find), text(chat, R.id.text_failed));

        backend.store.insert("descriptions", "id", description);
        // Tapping the failure image retries the load; with the description back, the chat layout
        // appears.
        chat.findViewById(R.id.img_failed).performClick();
        waitUntil(() -> chat.findViewById(com.tencent.qcloud.tuichat.R.id.chat_layout).isShown());
    }

    @Test
    public void eachCustomMessageGetsItsHolder() {
        RecyclerView list = messageTab(login());
        // Each custom message type maps to one holder class, listed in message order from adapter
        // position 1.
        assertEquals(List.of("AskUserHolder", "AskCallHolder", "AskResultHolder", "AddressHintHolder", "AddressSelectedHolder", "TextMessageHolder"),
                holders(openChat(list, "group_2")));
        assertEquals(List.of("AskUserHolder", "AskCallHolder", "AskPrescriptionHolder", "AskQrHolder", "InquiryEndHintHolder"),
                holders(openChat(list, "group_3")));
        Activity older = openChat(list, "group_4");
        assertEquals(List.of("IllUserHolder", "TextMessageHolder", "InquiryEndHintHolder"), holders(older));
        // rows joins the card's texts with " | ", so the patient line, the complaint and the
        // medicine list appear in this order.
        assertTrue(rows(older).get(0).endsWith("王芳 女 34岁 | 饭后胃部胀痛 | 所需药品 | 奥美拉唑肠溶胶囊 | 铝碳酸镁咀嚼片"));
    }

    @Test
    public void thePatientCardOpensTheDescriptionAndThePrescriptionCardItsPage() {
        Activity chat = openChat("group_3");
        // In group_3, adapter position 3 is the AskPrescriptionHolder (1 AskUser, 2 AskCall, 3
        // AskPrescription). Its card starts PreInfoActivity with the group id as the id extra.
        click(holder(chat, 3).itemView.findViewById(R.id.click_parent));
        assertEquals(PreInfoActivity.class.getName(), shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity pops the intent that peekNextStartedActivity only looked at, so
        // that intent is gone before the next click.
        assertEquals("group_3", shadowOf(app).getNextStartedActivity().getStringExtra("id"));

        // Position 1, the patient card, opens the chat description page instead.
        click(holder(chat, 1).itemView);
        Activity desc = next();
        assertTrue(desc instanceof ChatDescActivity);
        assertEquals("孙丽", text(desc, R.id.tv_name));
        assertEquals("56", text(desc, R.id.tv_age));
        assertEquals("女", text(desc, R.id.tv_sex));
        assertEquals("视频问诊", text(desc, R.id.tv_service_type));
        assertEquals("血压偏高，头晕", text(desc, R.id.tv_sick_description));
    }

    @Test
    public void anInquiryOfTheConsultingRoomOpensItsDetail() {
        Activity main = login();
        waitUntil(() -> main.findViewById(R.id.view_pager).isShown());
        // The consulting room is a tab of the main screen; settle advances the clock 100 ms per
        // check while its list loads.
        click(main.findViewById(R.id.btn_my_consulting_room));
        settle(() -> fragment((FragmentActivity) main, InquiryFragment.class) != null);
        RecyclerView list = fragment((FragmentActivity) main, InquiryFragment.class).requireView().findViewById(R.id.recyclerView);
        settle(() -> list.getAdapter().getItemCount() == 5);

        Activity diagnosed = detail(list, "group_3");
        assertEquals("孙丽", text(diagnosed, R.id.tv_name));
        // The expected age is computed from the patient's birth date on the day the test runs, so
        // the check holds on any day.
        assertEquals(String.valueOf(Period.between(LocalDate.of(1968, 8, 8), LocalDate.now()).getYears()), text(diagnosed, R.id.tv_age));
        assertEquals("女", text(diagnosed, R.id.tv_sex));
        assertEquals("视频问诊", text(diagnosed, R.id.tv_service_type));
        assertEquals("内科", text(diagnosed, R.id.tv_dep));
        assertEquals("血压偏高，头晕", text(diagnosed, R.id.tv_sick_description));
        assertEquals("原发性高血压", text(diagnosed, R.id.et_pre_diagnosis));
        assertEquals(app.getString(R.string.pre_created), text(diagnosed, R.id.text_pre_status));

        // group_1's inquiry has no diagnosis yet: the diagnosis field is hidden and both status
        // texts read the not-existing and not-created strings.
        Activity waiting = detail(list, "group_1");
        assertFalse(waiting.findViewById(R.id.et_pre_diagnosis).isShown());
        assertEquals(app.getString(R.string.desc_not_exist), text(waiting, R.id.text_result_status));
        assertEquals(app.getString(R.string.pre_not_create), text(waiting, R.id.text_pre_status));
    }

    /**
     * Opens the detail of the inquiry whose room is the group. Scrolling comes first because
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and idle lets
     * the layout happen. If no inquiry has that room, the method throws AssertionError.
     */
    private Activity detail(RecyclerView list, String groupId) {
        List<InquiryRecordBean> inquiries = ((IndexInquiryAdapter) list.getAdapter()).getList();
        for (int i = 0; i < inquiries.size(); i++) {
            if (groupId.equals(inquiries.get(i).getInquiryRoom())) {
                list.scrollToPosition(i);
                idle();
                click(list.findViewHolderForAdapterPosition(i).itemView);
                return next();
            }
        }
        throw new AssertionError("no inquiry in " + groupId);
    }

    @Test
    public void theDiagnosisButtonFollowsTheSendRecord() {
        Activity chat = openChat("group_2");
        int shown = messages(chat).getAdapter().getItemCount();
        View diagnosis = chat.findViewById(com.tencent.qcloud.tuichat.R.id.btn_make_diagnosis);
        click(diagnosis);
        // With no stored send record for the diagnosis, the button only toasts illresult_not_find.
        assertEquals(app.getString(R.string.illresult_not_find), ShadowToast.getTextOfLatestToast());

        // A stored diagnosis card: an outer object whose Data field holds, as a string, the JSON
        // with businessID DiagnosticMessageID and the card's info.
        String card = "{\"Data\":\"{\\\"businessID\\\":\\\"DiagnosticMessageID\\\",\\\"info\\\":{\\\"userName\\\":\\\"赵强\\\",\\\"impression\\\":\\\"上呼吸道感染\\\"}}\"}";
        // Stores the card under group_2 and 1, the same pair that queryChatInfo reads below, so
        // the next click finds the card and asks for confirmation.
        ChatSendSqlUtil.insertOrUpdate("group_2", 1, 0, card);
        click(diagnosis);
        press(R.id.btn_confirm);
        // The record's send status turns to 1 once the card has been posted.
        waitUntil(() -> ChatSendSqlUtil.queryChatInfo("group_2", 1).getSendStatus() == 1);
        assertEquals("doc_1", lastMessage("group_2").getString("sender"));
        assertTrue(lastMessage("group_2").getString("data").contains("DiagnosticMessageID"));
        syncPoll();
        waitUntil(() -> messages(chat).getAdapter().getItemCount() == shown + 1);
        // If shown was 6, the list grows to 7, and rows index 5 (adapter position 6) is the new
        // diagnosis row.
        assertTrue(rows(chat).get(shown - 1).startsWith("AskResultHolder: "));

        click(diagnosis);
        // Once a diagnosis has been sent, the button refuses with desc_exist.
        assertEquals(app.getString(R.string.desc_exist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPrescriptionWithoutTheAddressAsksThePatientForIt() {
        Activity chat = openChat("group_5");
        int shown = messages(chat).getAdapter().getItemCount();
        click(chat.findViewById(com.tencent.qcloud.tuichat.R.id.btn_write_pre));
        // Waits for the dialog that holds text_hint, since the latest dialog may be null, or an
        // earlier one, until this one opens.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.text_hint) != null);
        press(R.id.btn_confirm);
        // Confirming posts one message, so the group's third stored message is the address request
        // carrying SelectAddressHint.
        waitUntil(() -> groupMessages("group_5").size() == 3);
        assertTrue(lastMessage("group_5").getString("data").contains("SelectAddressHint"));
        syncPoll();
        waitUntil(() -> messages(chat).getAdapter().getItemCount() == shown + 1);
        assertTrue(rows(chat).get(shown - 1).startsWith("AddressHintHolder: "));
    }

    @Test
    public void endingTheInquiryPutsItsEndHintIntoTheChat() {
        Activity chat = openChat("group_1");
        int shown = messages(chat).getAdapter().getItemCount();
        click(chat.findViewById(com.tencent.qcloud.tuichat.R.id.btn_end_ask));
        press(R.id.btn_confirm);
        // The end is confirmed first by the store's inquiry, whose status turns to 1, then by the
        // chat_finish toast.
        waitUntil(() -> inquiry("group_1").getIntValue("inquiryStatus") == 1);
        waitUntil(() -> app.getString(R.string.chat_finish).equals(ShadowToast.getTextOfLatestToast()));
        // Ending also posts a ShowInquiryEndHint message into the group, which later shows as the
        // last row.
        assertTrue(lastMessage("group_1").getString("data").contains("ShowInquiryEndHint"));
        syncPoll();
        waitUntil(() -> messages(chat).getAdapter().getItemCount() == shown + 1);
        assertTrue(rows(chat).get(shown - 1).startsWith("InquiryEndHintHolder: "));

        // The server ends an inquiry once.
        click(chat.findViewById(com.tencent.qcloud.tuichat.R.id.btn_end_ask));
        press(R.id.btn_confirm);
        waitUntil(() -> app.getString(R.string.send_msg_failed).equals(ShadowToast.getTextOfLatestToast()));
    }
}
