/*
 * Shows a doctor's inquiry records with three filter tabs, a search box, pull-to-refresh and paged
 * loading. Tabs, search, clear, retry and EventBus update events only change the filter or search
 * text on InquiryViewModel and then call autoRefresh, whose refresh listener asks the model to
 * reload. Results come back through LiveData, and mDataObserver replaces or appends rows and
 * switches between the list and a failure panel. Row buttons open chat, result, health-file or
 * prescription screens through ARouter. The prescription path may first ask the model to check the
 * record's address, which ends in an address dialog or in navigation.
 */
package com.garrotix.doctor.business.main.page;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.IndexInquiryAdapter;
import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.base.BaseFragment;
import com.garrotix.doctor.bean.InquiryRecordBean;
import com.garrotix.doctor.bean.UserDescriptionBean;
import com.garrotix.doctor.business.main.model.InquiryViewModel;
import com.garrotix.doctor.custom.dialog.BaseDialogInterface;
import com.garrotix.doctor.databinding.FragmentInquiryBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.DocVerifyUpdateEvent;
import com.garrotix.doctor.event.InquiryLoadEvent;
import com.garrotix.doctor.event.InquiryPreCheckEvent;
import com.garrotix.doctor.event.InquiryUpdateEvent;
import com.garrotix.doctor.itemDecoration.NomListBottomDecoration;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.utils.DialogUtils;
import com.garrotix.doctor.utils.DpUtils;
import com.garrotix.doctor.utils.KeyboardUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMConversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 列表页面
 */
public class InquiryFragment extends BaseFragment<FragmentInquiryBinding> {
    /**
     * Holds the current filter and search text and owns the list, pre-check and send-message
     * requests; the fragment reads its results only through the three LiveData observers.
     */
    private InquiryViewModel mModel;
    /**
     * The three tab values are passed unchanged to the model's setSortType, so they must stay
     * distinct; TYPE_ALL is the tab shown selected on first display.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_INQUIRY = 1;
    public static final int TYPE_OLD = 2;
    private int mCurrentType = TYPE_ALL;
    private IndexInquiryAdapter mAdapter;

    @Override
    protected void main(Bundle savedInstanceState) {
        // The model is scoped to this fragment, so its filter and search state survive view
        // recreation but not the fragment itself.
        mModel = new ViewModelProvider(this).get(InquiryViewModel.class);
        mModel.getInquiryData().observe(this, mDataObserver);
        mModel.getPreCheckData().observe(this, mPreCHeckObserver);
        mModel.getSendMsgData().observe(this, mSendMsgObserver);
        // EventBus throws if an already registered subscriber registers again, so the check keeps
        // a repeated main() call from crashing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // Draws the initial tab highlight for mCurrentType before any data arrives.
        updateSelect();
    }


    private void initView() {
        mBinding.toolbar.setBtnBackVisibility(View.GONE);
        mBinding.toolbar.setTitle(WordUtil.getString(R.string.index_my_consulting_room));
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
        // Auto load-more starts enabled and is later switched on or off by enableLoadMore after
        // each successful page.
        mBinding.refreshLayout.setEnableAutoLoadMore(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.addItemDecoration(new NomListBottomDecoration((int) DpUtils.dp2px(10)));
        // The adapter is built only once, so when the view is recreated the rows it already holds
        // are reattached instead of being lost.
        if (mAdapter == null) {
            mAdapter = new IndexInquiryAdapter(getContext());
            mAdapter.setInquiryListener(mListener);
            mAdapter.setSelectInterface(new AdapterClickListener<InquiryRecordBean>() {
                @Override
                public void itemClick(InquiryRecordBean data, int position) {
                    // The whole record is serialized to JSON because ARouter only carries it here
                    // as a string extra.
                    ARouter.getInstance().build("/chat/inquiry_detail").withString("data", JSON.toJSONString(data)).navigation();
                }
            });
        }
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.editSearch.addTextChangedListener(mWatcher);
        mBinding.editSearch.setOnEditorActionListener(mActionListener);
        mBinding.btnAll.setOnClickListener(mClickListener);
        mBinding.btnInInquiry.setOnClickListener(mClickListener);
        mBinding.btnOld.setOnClickListener(mClickListener);
        mBinding.failedParent.setOnClickListener(mClickListener);
        mBinding.btnClean.setOnClickListener(mClickListener);
    }

    /**
     * 选择列表分类
     *
     * @param type
     */
    private void selectSort(int type) {
        // Tapping the tab that is already active does nothing, which avoids a redundant reload.
        if (type == mCurrentType) {
            return;
        }
        mCurrentType = type;
        mModel.setSortType(mCurrentType);
        updateSelect();
        // Cancelling the running request under the "load_doc_inquiry" tag before autoRefresh keeps
        // the old tab's reply from being applied after the switch.
        if (mBinding.refreshLayout.isRefreshing()) {
            mBinding.refreshLayout.finishRefresh();
            HttpUtil.cancel("load_doc_inquiry");
        }
        hideFailedStub();
        mBinding.refreshLayout.autoRefresh();
    }

    private void cleanSearch() {
        mBinding.editSearch.setText("");
        // Empties the list at once, so old search hits don't stay on screen while the unfiltered
        // reload runs.
        mAdapter.setList(null);
        mBinding.failedParent.setVisibility(View.GONE);
        mBinding.refreshLayout.setVisibility(View.VISIBLE);
        mModel.setSearchText("");
        mBinding.refreshLayout.autoRefresh();
    }

    /**
     * 更新样式
     */
    private void updateSelect() {
        mBinding.textAll.setSelected(mCurrentType == TYPE_ALL);
        mBinding.viewAllSelect.setVisibility(mCurrentType == TYPE_ALL ? View.VISIBLE : View.INVISIBLE);
        mBinding.textInInquiry.setSelected(mCurrentType == TYPE_INQUIRY);
        mBinding.viewInInquirySelect.setVisibility(mCurrentType == TYPE_INQUIRY ? View.VISIBLE : View.INVISIBLE);
        mBinding.textOld.setSelected(mCurrentType == TYPE_OLD);
        mBinding.viewOldSelect.setVisibility(mCurrentType == TYPE_OLD ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Cancel does nothing; confirm asks the model to send an address-selection hint for the
     * record's description, and any send failure shows up in mSendMsgObserver.
     */
    private void showAddressHintDialog(InquiryRecordBean data) {
        DialogUtils.showAddressHint(getContext(), new BaseDialogInterface() {
            @Override
            public void cancelClick() {

            }

            @Override
            public void confirmClick() {
                mModel.sendAddressSelectHint(data.getAppDiseaseDescriptionVo());
            }
        });
    }

    /**
     * 检查当前默认地址是否存在
     *
     * @param bean
     */
    private void checkPre(InquiryRecordBean bean) {
        // The checks run in a fixed order. An empty impression stops everything, with a different
        // toast when inquiryStatus is 1. A record with isRecipel "1" opens the existing
        // prescription even if the inquiry has ended. Otherwise an ended inquiry only toasts, a
        // missing address starts a model check, and a present address opens prescription creation
        // directly.
        if (TextUtils.isEmpty(bean.getAppDiseaseDescriptionVo().getImpression())) {
            if (bean.getInquiryStatus() == 1) {
                ToastUtil.show(WordUtil.getString(R.string.inquiry_end));
            } else {
                ToastUtil.show(WordUtil.getString(R.string.desc_exist_first));
            }
            return;
        }
        //　如果当前有处方，跳转到处方详情
        if ("1".equals(bean.getIsRecipel())) {
            ARouter.getInstance().build("/chat/pre_info").withString("id", bean.getInquiryRoom()).navigation();
        } else {
            //　没有地址，显示地址选择对话框
            if (bean.getInquiryStatus() == 1) {
                ToastUtil.show(WordUtil.getString(R.string.inquiry_end));
            } else {
                if (TextUtils.isEmpty(bean.getAppDiseaseDescriptionVo().getAddress())) {
                    ((MainActivity) mContext).showLoadingProgress(WordUtil.getString(R.string.loading));
                    mModel.checkDescAddress(bean);
                } else {
                    forwardCreatePre(bean.getAppDiseaseDescriptionVo());
                }
            }
        }
    }

    private void forwardCreatePre(UserDescriptionBean descBean) {
        // Passes the description as JSON plus its group id as groupName.
        ARouter.getInstance().build("/chat/ill_pre").withString("desc", JSON.toJSONString(descBean)).withString("groupName",descBean.getGroupId()).navigation();
    }

    private void forwardRoom(InquiryRecordBean bean) {
        // The room id is used as a group conversation id in the chat screen.
        ARouter.getInstance().build("/chat/chat").withString("chatId", bean.getInquiryRoom()).withInt("chatType", V2TIMConversation.V2TIM_GROUP).withBoolean("fromList", false).navigation();
    }

    private void enableLoadMore(boolean canMore) {
        mBinding.refreshLayout.setEnableAutoLoadMore(canMore);
        mBinding.refreshLayout.setEnableLoadMore(canMore);
    }

    /**
     * Swaps the list for the failure panel; tapping that panel retries through mClickListener.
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

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == mBinding.btnClean.getId()) {
                cleanSearch();
            } else if (id == mBinding.btnAll.getId()) {
                selectSort(TYPE_ALL);
            } else if (id == mBinding.btnInInquiry.getId()) {
                selectSort(TYPE_INQUIRY);
            } else if (id == mBinding.btnOld.getId()) {
                selectSort(TYPE_OLD);
            } else if (id == mBinding.failedParent.getId()) {
                // Retry brings the list back before refreshing, so the refresh header is visible
                // while loading.
                hideFailedStub();
                mBinding.refreshLayout.autoRefresh();
            }
        }
    };

    private final TextView.OnEditorActionListener mActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is handled and consumed by returning true; any
            // other action returns false and keeps its default behaviour.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtil.closeKeyboard(mBinding.editSearch, mContext);
                String content = v.getText().toString();
                // An empty query clears the search text and reloads, but unlike cleanSearch it
                // hides the refresh layout as well. The layout stays hidden until a data event
                // calls hideFailedStub or showFailedStub.
                if (TextUtils.isEmpty(content)) {
                    mAdapter.setList(null);
                    mBinding.failedParent.setVisibility(View.GONE);
                    mBinding.refreshLayout.setVisibility(View.GONE);
                    mModel.setSearchText("");
                    mBinding.refreshLayout.autoRefresh();
                } else {
                    mModel.setSearchText(content);
                    mBinding.refreshLayout.setVisibility(View.VISIBLE);
                    mBinding.failedParent.setVisibility(View.GONE);
                    mBinding.refreshLayout.autoRefresh();
                }
                return true;
            }
            return false;
        }
    };

    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button is shown only while the search box has text.
            if (TextUtils.isEmpty(s)) {
                mBinding.btnClean.setVisibility(View.GONE);
            } else {
                mBinding.btnClean.setVisibility(View.VISIBLE);
            }
        }
    };

    private final Observer<InquiryLoadEvent> mDataObserver = new Observer<InquiryLoadEvent>() {
        @Override
        public void onChanged(InquiryLoadEvent event) {
            // Status 1 is a failure: its message is toasted and both spinners stop. The failure
            // panel replaces the list only for page 1, so a failed later page keeps the rows
            // already shown. enableLoadMore is not called in this branch.
            if (event.getStatus() == 1) {
                ToastUtil.show(event.getMsg());
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                if (event.getPage() == 1) {
                    mAdapter.clearData();
                    showFailedStub(event.getMsg());
                }
            } else {
                // Status 2 replaces the whole list and scrolls to the top. Statuses 0 and 3 append
                // a page, and 3 also marks that no more data is left.
                if (event.getStatus() == 2) {
                    if (event.getData().isEmpty()) {
                        mAdapter.setList(null);
                        showFailedStub(getString(R.string.empty_data));
                    } else {
                        hideFailedStub();
                    }
                    mAdapter.setList(event.getData());
                    mBinding.refreshLayout.finishRefresh();
                    mBinding.refreshLayout.finishLoadMore();
                    if (mBinding.recyclerView.getLayoutManager() != null) {
                        mBinding.recyclerView.getLayoutManager().scrollToPosition(0);
                    }
                } else if (event.getStatus() == 0) {
                    hideFailedStub();
                    mAdapter.insertList(event.getData());
                    mBinding.refreshLayout.finishLoadMore();
                } else if (event.getStatus() == 3) {
                    hideFailedStub();
                    mAdapter.insertList(event.getData());
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // 返回数量不足一页时关闭加载更多
                enableLoadMore(event.getData().size() >= InquiryViewModel.MAX_COUNT);
            }
        }
    };

    private final Observer<InquiryPreCheckEvent> mPreCHeckObserver = new Observer<InquiryPreCheckEvent>() {
        @Override
        public void onChanged(InquiryPreCheckEvent event) {
            ((MainActivity) mContext).hideLoadingProgress();
            if (event.getStatus() == 1) {
                ToastUtil.show(event.getMsg());
            } else if (event.getStatus() == InquiryPreCheckEvent.STATUS_NO_ADDRESS) {
                showAddressHintDialog(event.getData());
            } else if (event.getStatus() == 3) {
                // Status 3 moves on to prescription creation only when the returned record does
                // not already have a prescription ("1").
                if (!"1".equals(event.getData().getIsRecipel())) {
                    forwardCreatePre(event.getData().getAppDiseaseDescriptionVo());
                }
            }
        }
    };

    private final Observer<BaseEvent<String>> mSendMsgObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> event) {
            // Only status 1 gets a generic failure toast; other statuses are ignored.
            if (event.getStatus() == 1) {
                ToastUtil.show(getString(R.string.send_msg_failed));
            }
        }
    };

    private final IndexInquiryAdapter.InquiryListener mListener = new IndexInquiryAdapter.InquiryListener() {
        @Override
        public void onClickRoom(InquiryRecordBean bean) {
            forwardRoom(bean);
        }

        @Override
        public void onClickPre(InquiryRecordBean bean) {
            checkPre(bean);
        }

        @Override
        public void onClickResult(InquiryRecordBean bean) {
            // An ended inquiry (inquiryStatus 1) only shows a toast. Math.toIntExact throws
            // ArithmeticException if inquiryType does not fit in an int.
            if (bean.getInquiryStatus() == 1) {
                ToastUtil.show(WordUtil.getString(R.string.inquiry_end));
            } else {
                ARouter.getInstance().build("/chat/ill_result")
                        .withString("user", JSON.toJSONString(bean.getAppDiseaseDescriptionVo()))
                        .withString("groupName",WordUtil.getAskTypeStr(Math.toIntExact(bean.getInquiryType())))
                        .navigation();
            }
        }

        @Override
        public void onClickFiles(InquiryRecordBean bean) {
            // Health files are opened for the patient's user id, not for the inquiry room.
            ARouter.getInstance().build("/family/health_files").withLong("userId", bean.getUserId()).navigation();
        }
    };

    @Override
    protected void loadData(boolean lazy) {
        // Loads only when the base class passes true; with false this method starts no request.
        if (lazy) {
            mBinding.refreshLayout.autoRefresh();
        }
    }

    /**
     * Runs on the main thread, so autoRefresh touches the view safely whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadData(InquiryUpdateEvent e) {
        mBinding.refreshLayout.autoRefresh();
    }

    /**
     * A doctor-verification change also triggers a full reload of the current tab and search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocVerifyUpdate(DocVerifyUpdateEvent event) {
        mBinding.refreshLayout.autoRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber so EventBus no longer holds or calls this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
