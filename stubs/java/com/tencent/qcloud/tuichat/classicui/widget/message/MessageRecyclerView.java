/* Stand-in for the chat UI kit (com.tencent.qcloud.tuichat), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuichat.classicui.widget.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuichat.R;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuichat.classicui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;

/** The message list of a chat; scrolling up to its top asks for older messages. */
public class MessageRecyclerView extends RecyclerView {

    private final MessageAdapter mAdapter = new MessageAdapter();
    private final LinearLayoutManager mLayoutManager;
    private Runnable mOnTopReached;
    /** The message index that the pop menu is open for, -1 when none. */
    private int mSelectedPosition = -1;

    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new LinearLayoutManager(context);
        setLayoutManager(mLayoutManager);
        setAdapter(mAdapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0 && mLayoutManager.findFirstVisibleItemPosition() == 0 && mOnTopReached != null) {
                    mOnTopReached.run();
                }
            }
        });
    }

    public MessageAdapter getMessageAdapter() {
        return mAdapter;
    }

    public void setOnTopReached(Runnable onTopReached) {
        mOnTopReached = onTopReached;
    }

    public void scrollToEnd() {
        scrollToPosition(mAdapter.getItemCount() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void setAvatar(int avatar) {
        mAdapter.setAvatar(avatar);
    }

    public void setLeftBubble(Drawable bubble) {
        mAdapter.setLeftBubble(bubble);
    }

    public void setRightBubble(Drawable bubble) {
        mAdapter.setRightBubble(bubble);
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
    }

    /** A menu at view that copies the message's text; index is the message's place in the list. */
    public void showItemPopMenu(int index, TUIMessageBean messageBean, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add(R.string.tuichat_copy);
        menu.setOnMenuItemClickListener(item -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", messageBean.onGetDisplayString()));
            ToastUtil.toastShortMessage(getContext().getString(R.string.tuichat_copied));
            return true;
        });
        menu.setOnDismissListener(m -> mSelectedPosition = -1);
        menu.show();
    }

    /** Messages carry no translation here, so this menu is the message's own. */
    public void showTranslationItemPopMenu(int index, TUIMessageBean messageBean, View view) {
        showItemPopMenu(index, messageBean, view);
    }
}
