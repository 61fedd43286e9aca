/*
 * Robolectric tests of the conversation list on the message tab and of the two message pages
 * reached from it. They check the list's order and each row's name, last text, time and unread
 * count. They also check that a patient's message, sent through ImTest.patientSends and picked up
 * after syncPoll, moves its conversation to the top and raises the badges. A deleted conversation
 * must come back only with a later message. Row views are read with text, which gives null for a
 * view that is not VISIBLE.
 */
package com.garrotix.doctor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.MessageAdapter;
import com.garrotix.doctor.business.chat.page.ChatActivity;
import com.garrotix.doctor.business.main.page.IndexFragment;
import com.garrotix.doctor.business.message.page.InquiryMessageActivity;
import com.garrotix.doctor.business.message.page.SystemMessageActivity;
import com.garrotix.doctor.utils.TimeUtil;
import com.tencent.imsdk.v2.V2TIMConversation;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

public class MessageTest extends ImTest {

    private static List<String> groups(RecyclerView list) {
        // Group ids in the adapter's order, which is the order of the rows on screen.
        return ((MessageAdapter) list.getAdapter()).getList().stream().map(V2TIMConversation::getGroupID).collect(Collectors.toList());
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // Null stands for a hidden view, so assertEquals(null, ...) checks that a count or text is
        // not shown.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void conversationsShowLastMessageTimeAndUnreadLatestFirst() {
        RecyclerView list = messageTab(login());
        // Latest message first: group_1, whose newest message has sequence 21, tops the list.
        assertEquals(List.of("group_1", "group_2", "group_5", "group_3", "group_4"), groups(list));
        View first = row(list, "group_1");
        assertEquals("王芳", text(first, R.id.text_name));
        assertEquals("需要去医院吗？", text(first, R.id.text_info));
        // The stored timestamp is in seconds; multiplying by 1000 gives the milliseconds the app's
        // own formatter takes, so the check follows the app's format.
        assertEquals(TimeUtil.getContactTime(backend.store.find("imMessages", "seq", 21).getLongValue("timestamp") * 1000), text(first, R.id.text_time));
        assertEquals("1", text(first, R.id.text_count));
        assertEquals("2", text(row(list, "group_5"), R.id.text_count));
        View ended = row(list, "group_3");
        // group_3's last message is not plain text, so its row shows other_message and no unread
        // count.
        assertEquals(app.getString(R.string.other_message), text(ended, R.id.text_info));
        assertEquals(null, text(ended, R.id.text_count));
    }

    @Test
    public void aNewMessageMovesItsConversationUpAndCountsAsUnread() {
        Activity main = login();
        RecyclerView list = messageTab(main);
        patientSends("group_3", "user_103", "血压又高了");
        syncPoll();
        waitUntil(() -> groups(list).get(0).equals("group_3"));
        View row = row(list, "group_3");
        assertEquals("血压又高了", text(row, R.id.text_info));
        assertEquals("1", text(row, R.id.text_count));
        // The bottom bar's badge reaches 5 with the new message, and the home page's message hint
        // becomes visible.
        waitUntil(() -> "5".equals(text(main.findViewById(R.id.bottom_nav_bar), R.id.text_count)));
        assertEquals(View.VISIBLE, fragment((FragmentActivity) main, IndexFragment.class).requireView().findViewById(R.id.img_msg_hint).getVisibility());
    }

    @Test
    public void aDeletedConversationStaysAwayUntilItsNextMessage() {
        Activity main = login();
        RecyclerView list = messageTab(main);
        click(row(list, "group_5").findViewById(R.id.btn_delete));
        waitUntil(() -> !groups(list).contains("group_5"));
        assertEquals(app.getString(R.string.message_is_del), ShadowToast.getTextOfLatestToast());
        // Deleting stores, for doc_1, the sequence up to which the group stays hidden: 10.
        assertEquals(10, backend.store.find("imGroups", "groupId", "group_5").getJSONObject("hiddenSeq").getIntValue("doc_1"));
        syncPoll();
        // After a poll the badge drops to 2, since the hidden conversation's unread messages no
        // longer count.
        waitUntil(() -> "2".equals(text(main.findViewById(R.id.bottom_nav_bar), R.id.text_count)));

        patientSends("group_5", "user_102", "医生还在吗？");
        syncPoll();
        waitUntil(() -> groups(list).get(0).equals("group_5"));
        // Only the message after the hidden sequence counts, so the returning conversation shows 1
        // unread.
        assertEquals("1", text(row(list, "group_5"), R.id.text_count));
    }

    @Test
    public void systemMessagesAreEmptyAndInquiryMessagesOpenTheirChat() {
        Activity main = login();
        messageTab(main);
        main.findViewById(R.id.btn_system).performClick();
        Activity system = next();
        assertTrue(system instanceof SystemMessageActivity);
        settle(() -> system.findViewById(R.id.failed_parent).isShown());
        assertEquals(app.getString(R.string.empty_data), text(system.getWindow().getDecorView(), R.id.text_failed));

        main.findViewById(R.id.btn_inquiry).performClick();
        Activity inquiries = next();
        assertTrue(inquiries instanceof InquiryMessageActivity);
        RecyclerView list = inquiries.findViewById(R.id.recyclerView);
        settle(() -> list.getAdapter().getItemCount() == 5);
        // row casts the adapter to MessageAdapter, so this page's list must use it too; tapping
        // item_parent opens the chat with the group id as chatId.
        click(row(list, "group_2").findViewById(R.id.item_parent));
        Activity chat = next();
        assertTrue(chat instanceof ChatActivity);
        assertEquals("group_2", chat.getIntent().getStringExtra("chatId"));
    }
}
