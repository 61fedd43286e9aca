package com.garrotix.doctor.chat;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppTest;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.MessageAdapter;
import com.garrotix.doctor.business.main.page.MessageFragment;
import com.garrotix.doctor.utils.ClickUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuichat.classicui.widget.message.MessageRecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The IM side of the app: its conversation list, its chats and the patients who write in them. */
abstract class ImTest extends AppTest {

    /** Opens the message tab of the main screen; returns its conversation list once loaded. */
    RecyclerView messageTab(Activity main) {
        waitUntil(() -> main.findViewById(R.id.view_pager).isShown());
        click(main.findViewById(R.id.btn_my_message));
        settle(() -> fragment((FragmentActivity) main, MessageFragment.class) != null);
        RecyclerView list = fragment((FragmentActivity) main, MessageFragment.class).requireView().findViewById(R.id.recyclerView);
        settle(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Waits as waitUntil does while the clock runs on: pull-to-refresh and dialogs animate. */
    void settle(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        return null;
    }

    /** The row of a conversation list that shows the group's conversation. */
    View row(RecyclerView list, String groupId) {
        List<?> conversations = ((MessageAdapter) list.getAdapter()).getList();
        for (int i = 0; i < conversations.size(); i++) {
            if (groupId.equals(((V2TIMConversation) conversations.get(i)).getGroupID())) {
                list.scrollToPosition(i);
                idle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no conversation of " + groupId);
    }

    /** Logs in, opens the group's chat from the conversation list and waits for its history. */
    Activity openChat(String groupId) {
        return openChat(messageTab(login()), groupId);
    }

    Activity openChat(RecyclerView list, String groupId) {
        click(row(list, groupId).findViewById(R.id.item_parent));
        Activity chat = next();
        waitUntil(() -> chat.findViewById(com.tencent.qcloud.tuichat.R.id.chat_layout).isShown()
                && messages(chat).getAdapter().getItemCount() > 1);
        return chat;
    }

    static MessageRecyclerView messages(Activity chat) {
        return chat.findViewById(com.tencent.qcloud.tuichat.R.id.chat_message_layout);
    }

    /** Each message of a chat as its holder shows it: the holder's class, then its texts. */
    List<String> rows(Activity chat) {
        RecyclerView list = messages(chat);
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = holder(chat, i);
            rows.add(holder.getClass().getSimpleName() + ": " + String.join(" | ", texts(holder.itemView)));
        }
        return rows;
    }

    List<String> holders(Activity chat) {
        List<String> holders = new ArrayList<>();
        for (String row : rows(chat)) {
            holders.add(row.substring(0, row.indexOf(':')));
        }
        return holders;
    }

    /** The holder of the message at an adapter position (1 is the first message), scrolled to. */
    RecyclerView.ViewHolder holder(Activity chat, int position) {
        RecyclerView list = messages(chat);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /** A click as a user makes it: the app's double-click guard counts wall time. */
    void click(View view) {
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        view.performClick();
        idle();
    }

    /** What the patient's app does: the patient writes into the group through the IM cloud. */
    void patientSends(String groupId, String imId, String text) {
        backend.imSigns.put(imId, "sig_" + imId);
        try {
            HttpResponse<String> answer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(backend.url() + "/im/message/send"))
                    .header("X-Im-User", imId).header("X-Im-Sig", "sig_" + imId)
                    .POST(HttpRequest.BodyPublishers.ofString(JSON.toJSONString(Map.of("groupID", groupId, "elemType", 1, "text", text))))
                    .build(), HttpResponse.BodyHandlers.ofString());
            assertNotNull(JSON.parseObject(answer.body()).getJSONObject("data"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the time of one IM sync poll pass. */
    void syncPoll() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Presses the view with the id in the latest dialog. */
    void press(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /** Presses the button of the latest dialog that reads text. */
    void press(String text) {
        ArrayList<View> views = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        idle();
    }

    JSONObject inquiry(String groupId) {
        return backend.store.find("inquiries", "inquiryRoom", groupId);
    }

    List<JSONObject> groupMessages(String groupId) {
        return backend.store.where("imMessages", m -> groupId.equals(m.getString("groupID")));
    }
}
