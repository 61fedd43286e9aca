/*
 * Shows the doctor's inquiry conversations in a pull-to-refresh list, deletes them on request and
 * opens a group chat when one is tapped. Pull and load-more gestures call InquiryMessageViewModel.
 * mDataObserver turns the model's LiveData events into list updates, footer state and an error or
 * empty view. Separately, an IM conversation listener, registered in initView and removed in
 * onDestroy, merges new or changed conversations into the adapter as they arrive and re-sorts
 * them. Deletions go through the view model, and mDelObserver removes the matching row once the
 * SDK confirms.
 */
package com.garrotix.doctor.business.message.page;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.MessageAdapter;
import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.message.model.InquiryMessageViewModel;
import com.garrotix.doctor.databinding.ActivityMessageInquiryBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.MessageLoadEvent;
import com.garrotix.doctor.itemDecoration.NomListBottomDecoration;
import com.garrotix.doctor.utils.DpUtils;
import com.garrotix.doctor.utils.StatusBarExUtil;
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

public class InquiryMessageActivity extends BaseActivity<ActivityMessageInquiryBinding> {
    private InquiryMessageViewModel mModel;
    private MessageAdapter mAdapter;

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.white, null))
                .setTargetId(R.id.toolbar)
                .create();
        setTitle(WordUtil.getString(R.string.inquiry_message));
        // The getters create the LiveData the model posts to, so they run here before any load or
        // delete can start.
        mModel = new ViewModelProvider(this).get(InquiryMessageViewModel.class);
        mModel.getLoadData().observe(this, mDataObserver);
        mModel.getDelData().observe(this, mDelObserver);
        initView();
    }

    private void initView() {
        // Live updates can arrive before the first page loads; they are merged into whatever the
        // adapter holds at that moment.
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
        // enableLoadMore later switches this off whenever a page comes back with fewer than
        // MAX_COUNT items.
        mBinding.refreshLayout.setEnableAutoLoadMore(true);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.recyclerView.addItemDecoration(new NomListBottomDecoration((int) DpUtils.dp2px(10)));
        // The adapter and its click callbacks are created only once, so a second initView call
        // reuses them.
        if (mAdapter == null) {
            mAdapter = new MessageAdapter(this);
            mAdapter.setSelectInterface(new AdapterClickListener<V2TIMConversation>() {
                @Override
                public void itemClick(V2TIMConversation bean, int position) {
                    forwardGroup(bean);
                }
            });
            mAdapter.setMessageClickListener(new MessageAdapter.MessageClickListener() {
                @Override
                public void onDeleteMsg(V2TIMConversation bean, int position) {
                    deleteMessage(bean, position);
                }
            });
        }
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.failedParent.setOnClickListener(mClickListener);
    }

    /**
     * Both callbacks feed the same merge, so a new conversation and an update to an existing one
     * are handled alike.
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

    /**
     * Works on a copy of the adapter list. Each incoming conversation replaces the entry with the
     * same conversation ID or is appended; the list is then sorted by order key, largest first,
     * and handed to the adapter. Example: rows A(order 5) and B(order 3) plus a change for B with
     * order 9 give A(5), B(9), which sorts to B, A.
     */
    private void refreshData(List<V2TIMConversation> conversationList) {
        List<V2TIMConversation> list = new ArrayList<>(mAdapter.getList());
        for (V2TIMConversation bean : conversationList) {
            boolean matchData = false;
            for (V2TIMConversation v2TIMConversation : list) {
                String id = bean.getConversationID();
                if (v2TIMConversation.getConversationID().equals(id)) {
                    // The removal is followed at once by break, so the loop never steps on after
                    // changing the list.
                    list.remove(v2TIMConversation);
                    list.add(bean);
                    matchData = true;
                    break;
                }
            }

            if (!matchData) {
                list.add(bean);
            }
        }

        // Long.compare with the arguments swapped gives descending order, so the conversation with
        // the highest order key comes first.
        Collections.sort(list, new Comparator<V2TIMConversation>() {
            @Override
            public int compare(V2TIMConversation t1, V2TIMConversation t2) {
                long time1 = t1.getOrderKey();
                long time2 = t2.getOrderKey();
                return Long.compare(time2, time1);
            }
        });

        mAdapter.refreshData(list);
    }

    /**
     * 删除咨询组消息
     */
    private void deleteMessage(V2TIMConversation bean, int position) {
        mModel.deleteMessage(bean, position);
    }

    /**
     * 跳转群聊
     */
    private void forwardGroup(V2TIMConversation bean) {
        // Opens the chat route as a group chat keyed by the conversation's group ID; fromList
        // marks that it was opened from this list.
        ARouter.getInstance().build("/chat/chat")
                .withString("chatId", bean.getGroupID())
                .withInt("chatType", V2TIMConversation.V2TIM_GROUP)
                .withBoolean("fromList", true)
                .navigation();
    }

    /**
     * Status 1 shows the SDK error; otherwise the event data is the deleted conversation ID.
     */
    private final Observer<BaseEvent<String>> mDelObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> event) {
            if (event.getStatus() == 1) {
                ToastUtil.show(event.getMsg());
                return;
            }

            delItem(event.getData());
        }
    };

    private void delItem(String id) {
        List<V2TIMConversation> list = mAdapter.getList();
        for (V2TIMConversation bean : list) {
            if (id.equals(bean.getConversationID())) {
                // The index is read before removal because notifyItemRemoved needs the row's old
                // position; break follows so iteration stops after the change.
                int index = list.indexOf(bean);
                list.remove(bean);
                mAdapter.notifyItemRemoved(index);
                ToastUtil.show(getString(R.string.message_is_del));
                break;
            }
        }
    }

    /**
     * Maps the model status to UI work: 1 error, 2 replace the list, 0 append with more expected,
     * 3 append and mark the end.
     */
    private final Observer<MessageLoadEvent> mDataObserver = new Observer<MessageLoadEvent>() {
        @Override
        public void onChanged(MessageLoadEvent event) {
            // Both footers are finished so no spinner keeps running; the list is cleared and the
            // error view shown only when the event's page is 1.
            if (event.getStatus() == 1) {
                ToastUtil.show(event.getMsg());

                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();

                if (event.getPage() == 1) {
                    mAdapter.clearData();
                    showFailedStub(event.getMsg());
                }
                return;
            }

            int status = event.getStatus();
            if (status == 2) {
                // An empty first page shows the empty-data text in place of the list.
                if (event.getData().isEmpty()) {
                    mAdapter.setList(null);
                    showFailedStub(getString(R.string.empty_data));
                } else {
                    hideFailedStub();
                }
                mAdapter.setList(event.getData());

                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
            } else if (status == 0) {
                hideFailedStub();
                mAdapter.insertList(event.getData());
                mBinding.refreshLayout.finishLoadMore();
            } else if (status == 3) {
                hideFailedStub();
                mAdapter.insertList(event.getData());
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            }

            // Load-more stays open only after a full batch: 20 items keeps it on, 19 turns it off.
            enableLoadMore(event.getData().size() < InquiryMessageViewModel.MAX_COUNT ? false : true);
        }
    };

    /**
     * Both flags are set together so neither automatic nor manual load-more fires once disabled.
     */
    private void enableLoadMore(boolean isEnable) {
        mBinding.refreshLayout.setEnableAutoLoadMore(isEnable);
        mBinding.refreshLayout.setEnableLoadMore(isEnable);
    }

    /**
     * The list and the error view are shown one at a time; msg is the text placed in the error
     * view.
     */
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
     * Tapping the error or empty view brings the list back and starts a refresh, which reaches the
     * model through the onRefresh listener.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == mBinding.failedParent.getId()) {
                hideFailedStub();
                mBinding.refreshLayout.autoRefresh();
            }
        }
    };

    @Override
    protected void loadData(boolean isInit) {
        if (isInit) {
            mBinding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initView so the SDK stops calling into this finished
        // activity.
        V2TIMManager.getConversationManager().removeConversationListener(mConversationListener);
    }
}
