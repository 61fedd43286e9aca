/*
 * Runs the doctor's side of one consultation group chat on top of the TUI chat base fragment. It
 * switches between loading, failed and chat views, runs a countdown of the remaining consultation
 * time, and handles buttons for diagnosis, prescribing, health records, ending and reporting.
 * initView attaches four ChatViewModel LiveData observers, passes the arguments bundle to the
 * model and calls loadUserData. The DocInfoEvent that comes back decides whether the chat,
 * countdown and bottom bar appear. Button clicks mostly call model methods whose results return
 * through those observers, which then show toasts or dialogs or route to other pages through
 * ARouter.
 */
package com.garrotix.doctor.business.chat.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.garrotix.doctor.AppContext;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.UserDescriptionBean;
import com.garrotix.doctor.business.chat.model.ChatViewModel;
import com.garrotix.doctor.custom.dialog.AbsDialog;
import com.garrotix.doctor.custom.dialog.BaseDialogInterface;
import com.garrotix.doctor.db.bean.ChatSendInfo;
import com.garrotix.doctor.db.sql.ChatSendSqlUtil;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.DocInfoEvent;
import com.garrotix.doctor.event.InquiryUpdateEvent;
import com.garrotix.doctor.event.PreCheckEvent;
import com.garrotix.doctor.utils.DialogUtils;
import com.garrotix.doctor.utils.TimeUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.qcloud.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuichat.classicui.page.TUIGroupChatFragment;
import com.tencent.qcloud.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;
import com.tencent.qcloud.tuikit.tuichat.bean.message.data.AskPre;
import com.tencent.qcloud.tuikit.tuichat.bean.message.data.AskUser;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.IAskItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends TUIBaseChatFragment {

    private static final String TAG = TUIGroupChatFragment.class.getSimpleName();

    /**
     * Read from the "chatInfo" argument in onCreateView; it is handed to the presenter and
     * chatView, and getChatInfo returns it.
     */
    private GroupInfo groupInfo;
    private GroupChatPresenter presenter;
    private ConstraintLayout mCountdownParent;
    private TextView mTextCountdown;
    private ChatViewModel mModel;

    /**
     * Remaining consultation time in seconds. updateChatType sets it, each mRunnable tick lowers
     * it by one, and it goes negative once time runs out. startCountDown treats -1 as "hide the
     * bar".
     */
    private long mCountdownTime;
    private ConstraintLayout mBottomBar;
    /**
     * Constraint groups toggled by showLoading, showChat and showFailed, so exactly one of the
     * loading overlay, the failure overlay and chatView is visible at a time.
     */
    private Group mGroupLoading, mGroupFailed;
    private TextView mTextFailed, mTextLoading;

    /**
     * The single progress dialog. Non-null means it is showing, which is what isLoadingShow
     * reports. hideLoadingProgressNoDelay and onDetach set it back to null.
     */
    private AbsDialog mLoadingProgressDialog;

    /**
     * Dispatches by view id. The ids come from two R classes, the tuichat library's and the app's,
     * so each comparison must keep the matching class.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == com.tencent.qcloud.tuichat.R.id.btn_make_diagnosis) {
                // Inquiry status 1 counts as an ended consultation, so diagnosis and prescribing
                // are refused with a toast.
                if (mModel.getRecordBean().getInquiryStatus() == 1) {
                    ToastUtil.show(getString(R.string.inquiry_end));
                    return;
                }
                checkIllExist();
            } else if (id == com.tencent.qcloud.tuichat.R.id.btn_write_pre) {
                if (mModel.getRecordBean().getInquiryStatus() == 1) {
                    ToastUtil.show(getString(R.string.inquiry_end));
                    return;
                }
                checkPre();
            } else if (id == com.garrotix.doctor.R.id.btn_record) {
                forwardHealthFailes();
            } else if (id == com.tencent.qcloud.tuichat.R.id.btn_end_ask) {
                endChat();
            } else if (id == com.tencent.qcloud.tuichat.R.id.btn_report) {
                report();
            } else if (id == com.garrotix.doctor.R.id.img_failed) {
                showLoading(WordUtil.getString(R.string.data_loading));
                mModel.loadUserData();
            }
        }
    };

    /**
     * Receives the answer to the checks that checkPre starts. It first dismisses the progress
     * dialog checkPre opened. Status 0 shows the server message, 1 asks whether to send an
     * address-selection hint, 2 opens the prescription page, and 3 looks up the locally stored
     * prescription send record.
     */
    private final Observer<PreCheckEvent> mPreCHeckObserver = new Observer<PreCheckEvent>() {
        @Override
        public void onChanged(PreCheckEvent event) {
            hideLoadingProgressNoDelay();
            if (event.getStatus() == 0) {//msg
                ToastUtil.show(event.getMsg());
            } else if (event.getStatus() == 1) {
                showAddressHintDialog();
            } else if (event.getStatus() == 2) {
                forwardPre();
            } else if (event.getStatus() == 3) {
                // Queries the local send table with type 0 for this group. checkIllExist runs the
                // same query with type 1.
                ChatSendInfo info = ChatSendSqlUtil.queryChatInfo(mModel.getGroupId(), 0);
                if (info == null) {
                    ToastUtil.show(WordUtil.getString(R.string.ill_pre_not_find));
                    return;
                }
                // Send status 1 means the record already went out, so only a success toast is
                // shown. Any other status offers a resend through mModel.reSendPre.
                if (info.getSendStatus() == 1) {
                    ToastUtil.show(WordUtil.getString(R.string.create_pre_success));
                } else {
                    DialogUtils.showReSendPreDialog(getContext(), getChildFragmentManager(), new BaseDialogInterface() {
                        @Override
                        public void confirmClick() {
                            mModel.reSendPre(info);
                        }
                        @Override
                        public void cancelClick() {
                        }
                    });
                }
            }
        }
    };

    /**
     * Only failure (status 1) is reported; other statuses are ignored.
     */
    private final Observer<BaseEvent<String>> mSendMsgObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> event) {
            if (event.getStatus() == 1) {
                ToastUtil.show(getString(R.string.send_msg_failed));
            }
        }
    };

    private final Observer<BaseEvent<String>> mEndChatObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> event) {
            if (event.getStatus() == 1) {
                ToastUtil.show(getString(R.string.send_msg_failed));
            } else if (event.getStatus() == 0) {//结束咨询成功
                EventBus.getDefault().post(new InquiryUpdateEvent());

                ToastUtil.show(WordUtil.getString(com.garrotix.doctor.R.string.chat_finish));

                //挂断视频电话
                TUICallKitImpl.createInstance(getContext()).hangUp();
            }
        }
    };

    //加载所有需要的信息
    private final Observer<DocInfoEvent> mDocInfoObserver = new Observer<DocInfoEvent>() {
        @Override
        public void onChanged(DocInfoEvent event) {
            // The null check is needed because every handled event is followed by postValue(null)
            // below, and that null also reaches this observer.
            if (event == null) return;
            if (event.getStatus() == 1) {//加载失败
                ToastUtil.show(event.getMsg());
                showFailed(event.getMsg());
            } else {//正常加载
                showChat();
                updateChatType();

                // Status 0 is an open consultation: the countdown starts and the bottom action bar
                // shows. Any other status hides both bars.
                if (mModel.getRecordBean().getInquiryStatus() == 0) {//未结束
                    startCountDown();
                    mBottomBar.setVisibility(View.VISIBLE);
                } else {
                    mCountdownParent.setVisibility(View.GONE);
                    mBottomBar.setVisibility(View.GONE);
                }
            }
            // Clearing the LiveData stops a re-attached observer, such as one for a recreated
            // view, from handling the same load result again.
            mModel.getInfoData().postValue(null);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        TUIChatLog.i(TAG, "oncreate view " + this);
        // Without arguments or a GroupInfo, the bare layout is returned and initView never runs.
        // The fields stay null and no data is loaded.
        baseView = inflater.inflate(R.layout.fragment_chat_doc, container, false);
        Bundle bundle = this.getArguments();
        if (bundle == null) {
            return baseView;
        }
        // A non-GroupInfo Serializable under this key would throw ClassCastException here.
        groupInfo = (GroupInfo) bundle.getSerializable("chatInfo");
        if (groupInfo == null) {
            return baseView;
        }
        initView();
        return baseView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard prevents a second registration, which EventBus rejects with an
        // exception. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The ViewModel is scoped to this fragment. Observers use the view lifecycle owner, so
        // they are dropped when the view is destroyed and re-added with the next view.
        mModel = new ViewModelProvider(this).get(ChatViewModel.class);

        mModel.getInfoData().observe(getViewLifecycleOwner(), mDocInfoObserver);
        mModel.getSendMsgData().observe(getViewLifecycleOwner(), mSendMsgObserver);
        mModel.getPreCheckData().observe(getViewLifecycleOwner(), mPreCHeckObserver);
        mModel.getEndChatData().observe(getViewLifecycleOwner(), mEndChatObserver);

        mGroupLoading = baseView.findViewById(com.garrotix.doctor.R.id.group_loading);
        mGroupFailed = baseView.findViewById(com.garrotix.doctor.R.id.group_failed);

        mTextFailed = baseView.findViewById(com.garrotix.doctor.R.id.text_failed);
        mTextLoading = baseView.findViewById(com.garrotix.doctor.R.id.text_loading);

        baseView.findViewById(com.garrotix.doctor.R.id.img_failed).setOnClickListener(mClickListener);
        baseView.findViewById(com.tencent.qcloud.tuichat.R.id.btn_make_diagnosis).setOnClickListener(mClickListener);
        baseView.findViewById(com.tencent.qcloud.tuichat.R.id.btn_write_pre).setOnClickListener(mClickListener);
        baseView.findViewById(com.garrotix.doctor.R.id.btn_record).setOnClickListener(mClickListener);
        baseView.findViewById(com.tencent.qcloud.tuichat.R.id.btn_end_ask).setOnClickListener(mClickListener);
        baseView.findViewById(com.tencent.qcloud.tuichat.R.id.btn_report).setOnClickListener(mClickListener);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The model gets the same arguments before loadUserData is called at the end of this
            // method.
            mModel.setData(bundle);
        }

        // presenter must already be set through setPresenter; setGroupInfo is called on it
        // directly.
        chatView.setPresenter(presenter);
        presenter.setGroupInfo(groupInfo);
        chatView.setChatInfo(groupInfo);
        // Prescription and description cards open detail pages, the call card starts a call
        // matching the chat type, and file taps open a centered picture preview. The long-click,
        // avatar and re-edit callbacks are empty, so those gestures do nothing here.
        chatView.getMessageLayout().setOnItemClickListener(new IAskItemClickListener() {
            @Override
            public void onClickPre(AskPre pre) {
                super.onClickPre(pre);
                forwardPreInfo(pre);
            }

            @Override
            public void onClickDesc(AskUser user) {
                super.onClickDesc(user);
                forwardDescInfo(user);
            }

            @Override
            public void onClickBuy(AskPre pre) {
                super.onClickBuy(pre);
            }

            @Override
            public void onClickCall() {
                super.onClickCall();
                startCall();
            }

            @Override
            public void onClickFile(String uri) {
                DialogUtils.showPictureCenter(getContext(), uri);
            }

            @Override
            public void onMessageLongClick(View view, int position, TUIMessageBean messageBean) {

            }

            @Override
            public void onUserIconClick(View view, int position, TUIMessageBean messageBean) {

            }

            @Override
            public void onUserIconLongClick(View view, int position, TUIMessageBean messageBean) {

            }

            @Override
            public void onTextSelected(View view, int position, TUIMessageBean messageBean) {
                // The selection uses the adapter position, while the pop menu is given position -
                // 1. For a tap at position 5, item 5 is selected and the menu receives 4.
                chatView.getMessageLayout().setSelectedPosition(position);
                chatView.getMessageLayout().showItemPopMenu(position - 1, messageBean, view);
            }

            @Override
            public void onReEditRevokeMessage(View view, int position, TUIMessageBean messageBean) {

            }

            @Override
            public void onTranslationLongClick(View view, int position, TUIMessageBean messageBean) {
                chatView.getMessageLayout().showTranslationItemPopMenu(position - 1, messageBean, view);
            }
        });
        chatView.getTitleBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The input panel's audio and video buttons go through the same permission flow as the
        // call card.
        chatView.getInputLayout().setOnCallViewClickListener(new InputView.onCallViewClickListener() {
            @Override
            public void onClickAudio() {
                startAudio();
            }

            @Override
            public void onClickVideo() {
                startVideo();
            }
        });
        chatView.getInputLayout().disableCaptureAction(false);
        chatView.getInputLayout().setTicketDisable(false);
        chatView.getInputLayout().disableVideoRecordAction(false);
        chatView.getInputLayout().disableSendFileAction(false);
        chatView.getInputLayout().setNoteDisable(false);
        chatView.getMessageLayout().setAvatar(R.mipmap.ic_im_thumb);
        chatView.getMessageLayout().setRightBubble(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_chat_white_round_8, null));
        chatView.getMessageLayout().setLeftBubble(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_chat_white_round_8, null));

        // Both title-bar lookups are null-checked because the title bar layout may not contain
        // these ids.
        View rightIcon = chatView.getTitleBar().findViewById(R.id.page_title_right_group);
        if (rightIcon != null) {
            rightIcon.setVisibility(View.GONE);
        }
        chatView.getTitleBar().setBackgroundColor(getResources().getColor(R.color.white));

        TextView textTitle = chatView.getTitleBar().findViewById(R.id.page_title);
        if (textTitle != null) {
            textTitle.setTextSize(17);
            textTitle.getPaint().setFakeBoldText(true);
            textTitle.setText(WordUtil.getString(R.string.online_ask));
        }

        mCountdownParent = chatView.getCountDownBar();
        mTextCountdown = chatView.getCountDownBar().findViewById(com.tencent.qcloud.tuichat.R.id.countdown_text);

        mBottomBar = chatView.getBottomBar();

        // The countdown bar is made visible and the loading overlay covers the chat until
        // mDocInfoObserver decides what to show.
        mCountdownParent.setVisibility(View.VISIBLE);
        showLoading(WordUtil.getString(R.string.data_loading));
        mModel.loadUserData();
    }

    /**
     * Only the group id is passed; the tapped card's AskPre is not read.
     */
    private void forwardPreInfo(AskPre pre) {
        ARouter.getInstance().build("/chat/pre_info")
                .withString("id", mModel.getGroupId())
                .navigation();
    }

    /**
     * The tapped user is serialized to JSON with fastjson, and the consultation type name comes
     * from the model's chat type.
     */
    private void forwardDescInfo(AskUser user) {
        ARouter.getInstance().build("/chat/desc")
                .withString("desc", JSON.toJSONString(user))
                .withString("type", WordUtil.getAskTypeName(mModel.getChatType()))
                .navigation();
    }

    /**
     * 更新聊天类型，处理ui可用性
     */
    private void updateChatType() {
        // A missing service time counts as 0. Because elapsed seconds are subtracted from it
        // below, it is treated as seconds.
        long maxTime = 0;
        if (mModel.getRecordBean().getServiceTime() != null) {
            maxTime = mModel.getRecordBean().getServiceTime();
        }
        // Type 1 disables voice input, and type 2 disables voice and video. Other types leave the
        // input panel unchanged.
        if (mModel.getChatType() == 1) {
            chatView.getInputLayout().setVoiceDisable(true);

        } else if (mModel.getChatType() == 2) {
            chatView.getInputLayout().setVoiceDisable(true);
            chatView.getInputLayout().setVideoDisable(true);

        }

        // An empty start time means the consultation has not begun, so the full service time
        // remains.
        if (TextUtils.isEmpty(mModel.getRecordBean().getInquiryStartTime())) {//未开始
            mCountdownTime = maxTime;
        } else {
            long now = System.currentTimeMillis();
            long startTime = TimeUtil.dateTimeToMs(mModel.getRecordBean().getInquiryStartTime(), 4);
            // Integer division turns the elapsed milliseconds into whole seconds. Example:
            // serviceTime 1800 with a start 10 minutes ago gives diff 600, so the countdown is
            // 1200. A start 40 minutes ago gives -600, which the ticker shows in red as overtime.
            long diff = (now - startTime) / 1000;
            mCountdownTime = maxTime - diff;
        }
    }

    //点击结束咨询
    private void endChat() {
        // An ended consultation is refused. Otherwise the user confirms in a dialog,
        // mModel.endChat runs, and the result arrives in mEndChatObserver.
        if (mModel.getRecordBean().getInquiryStatus() == 1) {
            ToastUtil.show(getString(R.string.inquiry_end));
            return;
        }
        DialogUtils.showEndChatDialog(getContext(), getChildFragmentManager(), new BaseDialogInterface() {
            @Override
            public void confirmClick() {
                mModel.endChat();
            }

            @Override
            public void cancelClick() {

            }
        });
    }

    //点击举报
    private void report() {
        // On submit, the progress dialog shows, and 4000 ms later the main handler hides it and
        // shows the success toast. The entered value is not passed anywhere in this method.
        DialogUtils.showReportDialog(WordUtil.getString(R.string.report), getContext(), getChildFragmentManager(), new DialogUtils.DialogInputListener() {
            @Override
            public void onInputText(String value) {
                showLoadingProgress(WordUtil.getString(R.string.loading));
                AppContext.sInstance.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingProgressNoDelay();
                        ToastUtil.show(WordUtil.getString(R.string.report_success));
                    }
                }, 4000);
            }
        });
    }

    //点击开方
    private void checkPre() {
        // A prescription requires an impression (diagnosis) on the user description first.
        if (TextUtils.isEmpty(mModel.getUserDesc().getImpression())) {
            ToastUtil.show(WordUtil.getString(R.string.desc_exist_first));
            return;
        }

        showLoadingProgress("加载中…");
        // Without an address, the address check runs first; otherwise the prescription check runs.
        // Both answer through mPreCHeckObserver, which closes the progress dialog.
        if (TextUtils.isEmpty(mModel.getUserDesc().getAddress())) {
            mModel.checkDescAddress();
        } else {
            mModel.checkPre();
        }
    }

    //点击病情描述
    private void checkIllExist() {
        //检查病情描述是否存在
        if (!TextUtils.isEmpty(mModel.getUserDesc().getImpression())) {
            // An existing impression means a diagnosis was already written, so the local send
            // record (type 1) decides what happens. Status 1 gives a toast, status 0 offers a
            // resend, and any other status does nothing.
            ChatSendInfo info = ChatSendSqlUtil.queryChatInfo(mModel.getGroupId(), 1);
            if (info == null) {
                ToastUtil.show(WordUtil.getString(R.string.illresult_not_find));
                return;
            }

            if (info.getSendStatus() == 1) {
                ToastUtil.show(WordUtil.getString(R.string.desc_exist));
            } else if (info.getSendStatus() == 0) {
                DialogUtils.showReSendIllResultDialog(getContext(), getChildFragmentManager(), new BaseDialogInterface() {
                    @Override
                    public void confirmClick() {
                        mModel.reSendIllResult(info);
                    }

                    @Override
                    public void cancelClick() {
                    }
                });
            }
            return;
        }

        // With no impression yet, the diagnosis page opens with the user description serialized to
        // JSON and the group name.
        ARouter.getInstance().build("/chat/ill_result")
                .withString("user", JSON.toJSONString(mModel.getUserDesc()))
                .withString("groupName", mModel.getGroupName())
                .navigation();
    }

    //提示地址选择
    private void showAddressHintDialog() {
        DialogUtils.showAddressHint(getContext(), new BaseDialogInterface() {
            @Override
            public void confirmClick() {
                // Sends the address-selection hint through the model; cancelling does nothing.
                mModel.sendAddressSelectHint();
            }

            @Override
            public void cancelClick() {

            }
        });
    }

    //跳转到健康档案
    private void forwardHealthFailes() {
        // The health files page is keyed by the patient's user id from the record bean.
        ARouter.getInstance().build("/family/health_files")
                .withLong("userId", mModel.getRecordBean().getUserId())
                .navigation();
    }

    //跳转到开方页
    private void forwardPre() {
        ARouter.getInstance().build("/chat/ill_pre")
                .withString("desc", JSON.toJSONString(mModel.getUserDesc()))
                .withString("groupName", mModel.getGroupName())
                .navigation();
    }

    private void showLoading(String loading) {
        mGroupLoading.setVisibility(View.VISIBLE);
        mTextLoading.setText(loading);
        mGroupFailed.setVisibility(View.GONE);
        chatView.setVisibility(View.GONE);
    }

    private void showChat() {
        mGroupLoading.setVisibility(View.GONE);
        mGroupFailed.setVisibility(View.GONE);
        chatView.setVisibility(View.VISIBLE);
    }

    private void showFailed(String msg) {
        mGroupFailed.setVisibility(View.VISIBLE);
        mTextFailed.setText(msg);
        mGroupLoading.setVisibility(View.GONE);
        chatView.setVisibility(View.GONE);
    }

    private void startCountDown() {
        // The pending tick is removed first, so each successful reload restarts one ticker instead
        // of stacking another. The first tick comes 1000 ms after the text is set.
        AppContext.sInstance.getMainHandler().removeCallbacks(mRunnable);
        if (mCountdownTime == -1) {
            mCountdownParent.setVisibility(View.GONE);
        } else {
            mCountdownParent.setVisibility(View.VISIBLE);
            // The text color is not set here; each tick sets it to green or red.
            mTextCountdown.setText(String.format("剩余咨询时长  %s", TimeUtil.stringForTimeMin((int) mCountdownTime)));
            AppContext.sInstance.getMainHandler().postDelayed(mRunnable, 1000);
        }
    }

    /**
     * mPause is true between onPause and onResume. While paused, the three-minute warning is
     * stored in mNeedShowDialog instead of being shown.
     */
    private boolean mPause = false;
    private boolean mNeedShowDialog = false;

    /**
     * This ticks once per second and reposts itself with no end condition. The removeCallbacks
     * in startCountDown and onDestroy stop it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mCountdownTime -= 1;
            // Fires once, when the counter steps onto exactly 180 seconds (three minutes left). A
            // countdown starting at 185 triggers it on the fifth tick; one starting below 180
            // never triggers it.
            if (mCountdownTime == 180) {
                if (mPause) {
                    mNeedShowDialog = true;
                } else {
                    DialogUtils.showTimeDownDialog(getContext(), getChildFragmentManager());
                }
            }
            // Overtime shows in red, as a minus sign followed by the formatted absolute value. At
            // -65 the formatter receives 65.
            if (mCountdownTime < 0) {
                mTextCountdown.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_red, null));
                mTextCountdown.setText(String.format("剩余咨询时长  -%s", TimeUtil.stringForTimeMin((int) Math.abs(mCountdownTime))));
            } else {
                mTextCountdown.setTextColor(ResourcesCompat.getColor(getResources(), R.color.green_main, null));
                mTextCountdown.setText(String.format("剩余咨询时长  %s", TimeUtil.stringForTimeMin((int) mCountdownTime)));
            }
            AppContext.sInstance.getMainHandler().postDelayed(mRunnable, 1000);
        }
    };

    private void startAudio() {
        // If CAMERA and RECORD_AUDIO are both already granted, the request runs at once. Otherwise
        // a confirm popup explains the need first, and cancelling it does nothing.
        if (XXPermissions.isGranted(getContext(), Permission.CAMERA, Permission.RECORD_AUDIO)) {
            showAudioPermission();
            return;
        }
        new XPopup.Builder(getContext()).asConfirm("提示", "您需要授权给我们录音的权限，用于问诊过程的实时音频通话", "取消",
                "去授权", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showAudioPermission();
                    }
                }, () -> {
                },
                true).show();
    }

    private void showAudioPermission() {
        // Only RECORD_AUDIO is requested. The call starts only when every requested permission is
        // granted.
        XXPermissions.with(this)
                .permission(Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            List<String> list = new ArrayList<>();
                            // The call invites the doctor's own IM id and the patient's IM id,
                            // placed in the consultation group.
                            list.add(AppUser.getInstance().getDocInfoBean().getImId());
                            list.add(mModel.getUserDesc().getUserImId());

                            TUICallKit.createInstance(getContext()).groupCall(mModel.getGroupId(), list, TUICallDefine.MediaType.Audio);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        // never means the permission was permanently denied. The app's permission
                        // settings page opens, provided a context still exists.
                        if (never) {
                            ToastUtil.show(WordUtil.getString(R.string.get_mic_permission_failed_all));
                            if (getContext() != null) {
                                XXPermissions.startPermissionActivity(getContext(), permissions);
                            }
                        } else {
                            ToastUtil.show(WordUtil.getString(R.string.get_mic_permission_failed));
                        }
                    }
                });
    }

    private void startVideo() {
        // Same gate as startAudio, but here the follow-up request asks for both CAMERA and
        // RECORD_AUDIO.
        if (XXPermissions.isGranted(getContext(), Permission.CAMERA, Permission.RECORD_AUDIO)) {
            showVideoPermission();
            return;
        }
        new XPopup.Builder(getContext()).asConfirm("提示", "您需要授权给拍照和录制权限，用于问诊过程的实时音视频通话", "取消",
                "去授权", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showVideoPermission();
                    }
                }, () -> {
                },
                true).show();

    }

    private void showVideoPermission() {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            List<String> list = new ArrayList<>();
                            list.add(AppUser.getInstance().getDocInfoBean().getImId());
                            list.add(mModel.getUserDesc().getUserImId());

                            // Same two invitees as the audio call, with the Video media type.
                            TUICallKit.createInstance(getContext()).groupCall(mModel.getGroupId(), list, TUICallDefine.MediaType.Video);

                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        // A permanent denial opens the settings page; a one-time denial only shows
                        // a toast.
                        if (never) {
                            ToastUtil.show(WordUtil.getString(R.string.get_camera_permission_failed_all));
                            if (getContext() != null) {
                                XXPermissions.startPermissionActivity(getContext(), permissions);
                            }
                        } else {
                            ToastUtil.show(WordUtil.getString(R.string.get_camera_permission_failed));
                        }
                    }
                });
    }

    //开始电话
    private void startCall() {
        // Chat type 1 uses audio; every other type uses video.
        if (mModel.getChatType() == 1) {
            startAudio();
        } else {
            startVideo();
        }
    }

    /**
     * EventBus delivers this on a background thread. It updates the model's user description so
     * later checkPre and checkIllExist calls see the new impression and address. The event's data
     * itself is not null-checked.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void updateDesc(BaseEvent<UserDescriptionBean> event) {
        if (event == null) return;
        mModel.setUserDesc(event.getData());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker, which would otherwise keep reposting itself, and pairs the unregister
        // with the registration in onCreate.
        AppContext.sInstance.getMainHandler().removeCallbacks(mRunnable);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPause = false;
        // Shows a warning that came due while paused, once, and then clears the flag.
        if (mNeedShowDialog) {
            DialogUtils.showTimeDownDialog(getContext(), getChildFragmentManager());
            mNeedShowDialog = false;
        }
    }

    /**
     * Must be called before the view is created, because initView passes the presenter to chatView
     * and calls setGroupInfo on it.
     */
    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public GroupChatPresenter getPresenter() {
        return presenter;
    }

    @Override
    public ChatInfo getChatInfo() {
        return groupInfo;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dismisses a progress dialog still showing when the fragment detaches and drops the
        // reference.
        if (mLoadingProgressDialog != null) {
            mLoadingProgressDialog.dismiss();
        }
        mLoadingProgressDialog = null;
    }

    public void showLoadingProgress(String hint) {
        showLoadingProgress(hint, null);
    }

    public void showLoadingProgress(String hint, AbsDialog.DestroyListener listener) {
        showLoadingProgress(hint, listener, false);
    }

    public void showLoadingProgress(String hint, AbsDialog.DestroyListener listener, Boolean outOfCancel) {

        // A dialog is created only when none exists, so hint, listener and outOfCancel take effect
        // only on creation. An existing dialog is shown again with its old settings.
        if (mLoadingProgressDialog == null) {
            mLoadingProgressDialog = DialogUtils.showLoadingDialog(getContext(), getChildFragmentManager(), hint, outOfCancel);
            if (listener != null) {
                mLoadingProgressDialog.setDestroyListener(listener);
            }
        }

        mLoadingProgressDialog.show(getChildFragmentManager(), "loadingDialog");
    }

    public void hideLoadingProgress() {
        // Hides the dialog 600 ms later on the main handler. Use hideLoadingProgressNoDelay for an
        // immediate hide.
        AppContext.sInstance.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoadingProgressNoDelay();
            }
        }, 600);
    }

    public void hideLoadingProgressNoDelay() {
        if (mLoadingProgressDialog != null) {
            // Clears the destroy listener before dismissing, so a listener set through
            // showLoadingProgress is detached and not left on this dialog.
            mLoadingProgressDialog.setDestroyListener(null);
            mLoadingProgressDialog.dismiss();
            mLoadingProgressDialog = null;
        }
    }

    public boolean isLoadingShow() {
        return mLoadingProgressDialog != null;
    }
}
