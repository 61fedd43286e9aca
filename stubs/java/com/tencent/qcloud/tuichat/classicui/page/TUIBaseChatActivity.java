/* Stand-in for the chat UI kit (com.tencent.qcloud.tuichat), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuichat.classicui.page;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuichat.R;
import com.tencent.qcloud.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuichat.util.TUIChatUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/**
 * A chat page: its content is one empty container (R.id.empty_view) for the chat fragment. The
 * chat comes from the extras chatId, chatType and chatName and goes to initChat.
 */
public abstract class TUIBaseChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtil.init(getApplicationContext());
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.empty_view);
        setContentView(container);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        int type = extras.getInt("chatType");
        ChatInfo chatInfo = TUIChatUtils.isGroupChat(type) ? new GroupInfo() : new ChatInfo();
        chatInfo.setType(type);
        chatInfo.setId(extras.getString("chatId"));
        chatInfo.setChatName(extras.getString("chatName"));
        initChat(chatInfo);
    }

    public abstract void initChat(ChatInfo chatInfo);
}
