/*
 * Shows the doctor's IM conversations in a paged, pull-to-refresh list fed by MessageViewModel,
 * plus entry buttons for inquiry and system messages. The model publishes load results as
 * MessageLoadEvent statuses that replace or append adapter data and turn paging on or off, while
 * delete results remove a row by conversation ID. Independently, the IM SDK conversation listener
 * merges new or changed conversations into the list and re-sorts it. A failure or empty panel
 * replaces the list; tapping it retries through autoRefresh.
 */
package com.garrotix.doctor.business.main.page;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.MessageAdapter;
import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.base.BaseFragment;
import com.garrotix.doctor.business.main.model.MessageViewModel;
import com.garrotix.doctor.databinding.FragmentMessageBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.DocVerifyUpdateEvent;
import com.garrotix.doctor.event.MessageLoadEvent;
import com.garrotix.doctor.itemDecoration.NomListBottomDecoration;
import com.garrotix.doctor.utils.DpUtils;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment<FragmentMessageBinding> {
    private MessageAdapter mAdapter;
    private MessageViewModel mModel;

    /**
     * New and changed conversations both go through the same merge, since either can alter
     * ordering.
     */
    private final V2TIMConversationListener mConversationListener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            super.onNewConversation(conversationList);
            refreshData(conversationList);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            super.onConversationChanged(conversationList);
            refreshData(conversationList);
        }
    };

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Hiding the panel before autoRefresh matters because the refresh header lives in the
            // list layout that the panel hides.
            if (id == mBinding.failedParent.getId()) {
                hideFailedStub();
                mBinding.refreshLayout.autoRefresh();
            } else if (id == mBinding.btnInquiry.getId()) {//问诊消息
                ARouter.getInstance().build("/msg/inquiry").navigation();
            } else if (id == mBinding.btnSystem.getId()) {//系统消息
                ARouter.getInstance().build("/msg/system").navigation();
            }
        }
    };

    /**
     * Status 1 only shows the error; any other status treats data as the deleted conversation's
     * ID.
     */
    private final Observer<BaseEvent<String>> mDelObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> stringBaseEvent) {
            if (stringBaseEvent.getStatus() == 1) {
                ToastUtil.show(stringBaseEvent.getMsg());
            } else {
                delItem(stringBaseEvent.getData());
            }
        }
    };


    /**
     * Status 1 is a failure (on page 1 the list is cleared and the panel shown), 2 replaces the
     * whole list, 0 appends a page, and 3 appends a final page with no more to load.
     */
    private final Observer<MessageLoadEvent> mDataObserver = new Observer<MessageLoadEvent>() {
        @Override
        public void onChanged(MessageLoadEvent msgLoadEv) {
            int status = msgLoadEv.getStatus();
            if (status == 1) {
                ToastUtil.show(msgLoadEv.getMsg());
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // Failures on later pages keep the rows already loaded and only show the toast.
                if (msgLoadEv.getPage() == 1) {
                    mAdapter.clearData();
                    showFailedStub(msgLoadEv.getMsg());
                }
            } else {
                if (status == 2) {
                    // An empty refresh shows the empty-data text in the failure panel rather than
                    // an empty list.
                    if (msgLoadEv.getData().isEmpty()) {
                        mAdapter.setList(null);
                        showFailedStub(getString(R.string.empty_data));
                    } else {
                        hideFailedStub();
                    }
                    mAdapter.setList(msgLoadEv.getData());
                    mBinding.refreshLayout.finishRefresh();
                    mBinding.refreshLayout.finishLoadMore();
                } else if (status == 0) {
                    hideFailedStub();
                    mAdapter.insertList(msgLoadEv.getData());
                    mBinding.refreshLayout.finishLoadMore();
                } else if (status == 3) {
                    hideFailedStub();
                    mAdapter.insertList(msgLoadEv.getData());
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }

                // Paging stays on only when the page was full. For example, a result shorter than
                // MAX_COUNT disables further load-more, since no next page is expected.
                enableLoadMore(msgLoadEv.getData().size() >= MessageViewModel.MAX_COUNT);
            }
        }
    };

    @Override
    protected void main(Bundle savedInstanceState) {
        mModel = new ViewModelProvider(this).get(MessageViewModel.class);
        mModel.getLoadData().observe(this, mDataObserver);
        mModel.getDelData().observe(this, mDelObserver);
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // repeated main() calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private void initView() {
        mBinding.toolbar.setBtnBackVisibility(View.GONE);
        mBinding.toolbar.setTitle(WordUtil.getString(R.string.message));
        // The listener is added to the SDK's global manager and must be removed in onDestroy, or
        // it keeps calling into this fragment.
        V2TIMManager.getConversationManager().addConversationListener(mConversationListener);
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mModel.refreshData();
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mModel.loadMore();
            }
        });

        mBinding.refreshLayout.setEnableAutoLoadMore(true);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mBinding.recyclerView.addItemDecoration(new NomListBottomDecoration((int) DpUtils.dp2px(10)));
        // The adapter is created once and reused, so if the view is rebuilt the existing rows and
        // click handlers carry over.
        if (mAdapter == null) {
            mAdapter = new MessageAdapter(getContext());
            mAdapter.setSelectInterface(new AdapterClickListener<V2TIMConversation>() {
                @Override
                public void itemClick(V2TIMConversation value, int pos) {
                    forwardGroup(value);
                }
            });
            mAdapter.setMessageClickListener(new MessageAdapter.MessageClickListener() {
                @Override
                public void onDeleteMsg(V2TIMConversation conversation, int position) {
                    deleteMessage(conversation, position);
                }
            });
        }
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.failedParent.setOnClickListener(mClickListener);
        mBinding.btnSystem.setOnClickListener(mClickListener);
        mBinding.btnInquiry.setOnClickListener(mClickListener);
    }

    /**
     * Works on a copy and hands it to the adapter only at the end. An incoming conversation
     * replaces the entry with the same ID (removed then appended), otherwise it is appended.
     */
    private void refreshData(List<V2TIMConversation> conversationList) {
        List<V2TIMConversation> source = new ArrayList<>(mAdapter.getList());
        for (V2TIMConversation item : conversationList) {
            boolean find = false;
            for (V2TIMConversation conversation : source) {
                if (conversation.getConversationID().equals(item.getConversationID())) {
                    // Breaking right after modifying source avoids continuing an iteration over a
                    // list that has just changed.
                    source.remove(conversation);
                    source.add(item);
                    find = true;
                    break;
                }
            }
            if (!find) {
                source.add(item);
            }
        }

        // 按 orderKey 降序排列
        Collections.sort(source, new Comparator<V2TIMConversation>() {
            @Override
            public int compare(V2TIMConversation o1, V2TIMConversation o2) {
                long o1Key = o1.getOrderKey();
                long o2Key = o2.getOrderKey();
                return Long.compare(o2Key, o1Key);
            }
        });
        mAdapter.refreshData(source);
    }

    private void deleteMessage(V2TIMConversation conversation, int index) {
        mModel.deleteMessage(conversation, index);
    }

    /**
     * Every row opens as a group chat using its group ID; fromList tells the chat screen where it
     * was opened from.
     */
    private void forwardGroup(V2TIMConversation value) {
        ARouter.getInstance().build("/chat/chat")
                .withString("chatId", value.getGroupID())
                .withInt("chatType", V2TIMConversation.V2TIM_GROUP)
                .withBoolean("fromList", true)
                .navigation();
    }

    /**
     * Removes only the first row whose conversation ID matches and animates its removal at the
     * index it held. An ID not present does nothing and shows no toast.
     */
    private void delItem(String delChatId) {
        List<V2TIMConversation> list = mAdapter.getList();
        for (V2TIMConversation conversation : list) {
            if (delChatId.equals(conversation.getConversationID())) {
                int index = list.indexOf(conversation);
                list.remove(conversation);
               mAdapter.notifyItemRemoved(index);
                ToastUtil.show(getString(R.string.message_is_del));
                break;
            }
        }
    }

    /**
     * Both flags are set together so neither scrolling to the end nor dragging up can request
     * another page.
     */
    private void enableLoadMore(boolean canLoadMore) {
        mBinding.refreshLayout.setEnableAutoLoadMore(canLoadMore);
        mBinding.refreshLayout.setEnableLoadMore(canLoadMore);
    }

    private void showFailedStub(String msg) {
        mBinding.refreshLayout.setVisibility(View.GONE);
        mBinding.failedParent.setVisibility(View.VISIBLE);
        mBinding.textFailed.setText(msg);
    }

    private void hideFailedStub() {
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mBinding.failedParent.setVisibility(View.GONE);
    }

    /**
     * Only the first visit triggers a load; later visits keep the current list, which the
     * conversation listener keeps updated.
     */
    @Override
    protected void loadData(boolean isFirstIn) {
        if (isFirstIn) {
            mBinding.refreshLayout.autoRefresh();
        }
    }

    /**
     * A verification status change reloads the list from the model on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocVerifyUpdate(DocVerifyUpdateEvent event) {
        mBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        V2TIMManager.getConversationManager().removeConversationListener(mConversationListener);
        // Unregistering here pairs with the guarded register in main().
        EventBus.getDefault().unregister(this);
    }
}
