/*
 * Shows and edits the doctor's settings for the three inquiry kinds named by ServiceDocViewModel.
 * The view model keeps the loaded DocStatusBean and the selected kind, and showData() redraws the
 * whole page from those two, so each change (a tab click, a switch result, an incoming event) only
 * updates the model and calls showData(). Loading is reported through mStatusObserver, which swaps
 * between a loading panel, a retry panel and the data panel, while switch results arrive through
 * mChangeObserver. Price and duration edits open another page, passing the current bean serialized
 * as JSON.
 */
package com.garrotix.doctor.business.my.page;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.DocStatusBean;
import com.garrotix.doctor.business.my.model.ChangeServiceDataViewModel;
import com.garrotix.doctor.business.my.model.ServiceDocViewModel;
import com.garrotix.doctor.databinding.ActivityServiceDocBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.InquiryStatusChangeEvent;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.StringUtils;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

/**
 * 问诊服务设置：图文、语音、视频三种问诊的开关、价格和时长（图文没有时长）。
 */
public class ServiceDocActivity extends BaseActivity<ActivityServiceDocBinding> {

    /**
     * Holds all page state, the loaded bean and the selected kind; the activity keeps none of its
     * own.
     */
    private ServiceDocViewModel mModel;

    private final View.OnClickListener mClickListener = view -> {
        int id = view.getId();
        if (id == mBinding.btnText.getId()) {
            selectType(ServiceDocViewModel.TYPE_TEXT);
        } else if (id == mBinding.btnVoice.getId()) {
            selectType(ServiceDocViewModel.TYPE_VOICE);
        } else if (id == mBinding.btnVideo.getId()) {
            selectType(ServiceDocViewModel.TYPE_VIDEO);
        } else if (id == mBinding.btnInquirySwitch.getId()) {
            // The blocking dialog shown here is hidden in mChangeObserver once a result arrives.
            showLoadingProgress(WordUtil.getString(R.string.loading));
            mModel.loadInquiryStatus();
        } else if (id == mBinding.btnEditPrice.getId()) {
            changeData(ChangeServiceDataViewModel.TYPE_PRICE);
        } else if (id == mBinding.btnEditTime.getId()) {
            changeData(ChangeServiceDataViewModel.TYPE_TIME);
        } else if (id == mBinding.failedParent.getId()) {
            mModel.loadData();
        }
    };

    // 0 成功 1 失败 2 加载中
    private final Observer<BaseEvent<String>> mStatusObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> event) {
            if (event.getStatus() == 2) {
                showLoading();
            } else if (event.getStatus() == 1) {
                showFailedStub(event.getMsg());
            } else if (event.getStatus() == 0) {
                // Status 0 draws from the bean already stored in the model.
                showData();
            }
        }
    };

    private final Observer<InquiryStatusChangeEvent> mChangeObserver = new Observer<InquiryStatusChangeEvent>() {
        @Override
        public void onChanged(InquiryStatusChangeEvent event) {
            // Hidden first for every outcome; status values other than 0 and 1 only hide the
            // dialog.
            hideLoadingProgressNoDelay();
            if (event.getStatus() == 1) {
                ToastUtil.show(event.getMsg());
            } else if (event.getStatus() == 0) {
                showData();
                // The hint reads the model after the change, so an open voice service yields the
                // open_inquiry_voice text.
                ToastUtil.show(getSwitchHint(isOpen(mModel.getBean(), mModel.getSelectType()), mModel.getSelectType()));
            }
        }
    };

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null))
                .setTargetId(R.id.toolbar)
                .create();
        setTitle(WordUtil.getString(R.string.service_setting));
        mModel = new ViewModelProvider(this).get(ServiceDocViewModel.class);
        mModel.getDocStatusData().observe(this, mStatusObserver);
        mModel.getChangeData().observe(this, mChangeObserver);

        mBinding.btnText.setOnClickListener(mClickListener);
        mBinding.btnVoice.setOnClickListener(mClickListener);
        mBinding.btnVideo.setOnClickListener(mClickListener);
        mBinding.btnInquirySwitch.setOnClickListener(mClickListener);
        mBinding.btnEditPrice.setOnClickListener(mClickListener);
        mBinding.btnEditTime.setOnClickListener(mClickListener);
    }

    @Override
    protected void loadData(boolean isFirst) {
        super.loadData(isFirst);
        // Only the first call fetches; later calls keep the data already shown.
        if (isFirst) {
            mModel.loadData();
        }
    }

    /**
     * 价格、时长修改后（ChangeServiceDataActivity）和开关切换后，新的配置从 EventBus 送到这里。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceChange(BaseEvent<?> event) {
        // Events with any payload arrive here; only a DocStatusBean replaces the model's bean, and
        // others are ignored.
        if (event.getData() instanceof DocStatusBean) {
            mModel.setBean((DocStatusBean) event.getData());
            showData();
        }
    }

    private void selectType(int type) {
        mModel.setSelectType(type);
        // Before the first load the bean is null and showData would dereference it, so only the
        // selection is stored until loading finishes.
        if (mModel.getBean() != null) {
            showData();
        }
    }

    private void changeData(int type) {
        // The current bean goes as a JSON string, together with which value is edited (type) and
        // the selected inquiry kind (service).
        ARouter.getInstance().build("/my/change_service_data")
                .withString("data", JSON.toJSONString(mModel.getBean()))
                .withInt("type", type)
                .withInt("service", mModel.getSelectType())
                .navigation();
    }

    private void showData() {
        DocStatusBean bean = mModel.getBean();
        int type = mModel.getSelectType();
        // The retry listener is removed so taps on the hidden failure panel do nothing.
        mBinding.failedParent.setOnClickListener(null);
        mBinding.failedParent.setVisibility(View.GONE);
        mBinding.dataParent.setVisibility(View.VISIBLE);

        // All three row labels are refreshed on every draw, not just the selected one, so any
        // state the bean changed is shown.
        mBinding.textTextInfo.setText(getStatusText(isOpen(bean, ServiceDocViewModel.TYPE_TEXT)));
        mBinding.textVoiceInfo.setText(getStatusText(isOpen(bean, ServiceDocViewModel.TYPE_VOICE)));
        mBinding.textVideoInfo.setText(getStatusText(isOpen(bean, ServiceDocViewModel.TYPE_VIDEO)));
        mBinding.btnText.setSelected(type == ServiceDocViewModel.TYPE_TEXT);
        mBinding.btnVoice.setSelected(type == ServiceDocViewModel.TYPE_VOICE);
        mBinding.btnVideo.setSelected(type == ServiceDocViewModel.TYPE_VIDEO);
        // Unselected markers are INVISIBLE rather than GONE, so the rows keep their layout space.
        mBinding.imgText.setVisibility(type == ServiceDocViewModel.TYPE_TEXT ? View.VISIBLE : View.INVISIBLE);
        mBinding.imgVoice.setVisibility(type == ServiceDocViewModel.TYPE_VOICE ? View.VISIBLE : View.INVISIBLE);
        mBinding.imgVideo.setVisibility(type == ServiceDocViewModel.TYPE_VIDEO ? View.VISIBLE : View.INVISIBLE);

        mBinding.btnInquirySwitch.setSelect(isOpen(bean, type));
        // time stays null for the text kind, which has no duration.
        Long time;
        if (type == ServiceDocViewModel.TYPE_VIDEO) {
            mBinding.textTitle.setText(WordUtil.getString(R.string.text_video_ask));
            mBinding.textTitleInfo.setText(WordUtil.getString(R.string.text_video_ask_info));
            mBinding.textInquiryPrice.setText(StringUtils.saveDoublePoint(bean.getVideoCharge()));
            time = bean.getVideoTime();
        } else if (type == ServiceDocViewModel.TYPE_VOICE) {
            mBinding.textTitle.setText(WordUtil.getString(R.string.text_voice_ask));
            mBinding.textTitleInfo.setText(WordUtil.getString(R.string.text_voice_ask_info));
            mBinding.textInquiryPrice.setText(StringUtils.saveDoublePoint(bean.getAudioCharge()));
            time = bean.getAudioTime();
        } else {
            mBinding.textTitle.setText(WordUtil.getString(R.string.text_img_ask));
            mBinding.textTitleInfo.setText(WordUtil.getString(R.string.text_img_ask_info));
            mBinding.textInquiryPrice.setText(StringUtils.saveDoublePoint(bean.getGraphicCharge()));
            time = null;
        }
        // 时长按秒保存，按分钟显示；图文问诊不限时长
        mBinding.groupTime.setVisibility(type == ServiceDocViewModel.TYPE_TEXT ? View.GONE : View.VISIBLE);
        // Integer division truncates: 1800 seconds shows 30, 90 seconds shows 1, and a null time
        // shows 0.
        mBinding.textInquiryTime.setText(String.format(Locale.getDefault(), "%d%s",
                time == null ? 0 : time / 60, WordUtil.getString(R.string.minute)));
    }

    /**
     * Only the exact string "1" counts as open; null, "0" or any other text reads as closed, and
     * any kind other than video or voice falls to the text flag.
     */
    private boolean isOpen(DocStatusBean bean, int type) {
        if (type == ServiceDocViewModel.TYPE_VIDEO) {
            return "1".equals(bean.getVideoConsultation());
        } else if (type == ServiceDocViewModel.TYPE_VOICE) {
            return "1".equals(bean.getAudioConsultation());
        }
        return "1".equals(bean.getGraphicConsultation());
    }

    private String getStatusText(boolean open) {
        return WordUtil.getString(open ? R.string.inquiry_open : R.string.inquiry_close);
    }

    /**
     * Picks one of six hint texts by kind and state; kinds other than video or voice fall back to
     * the text ones.
     */
    private String getSwitchHint(boolean open, int type) {
        if (type == ServiceDocViewModel.TYPE_VIDEO) {
            return WordUtil.getString(open ? R.string.open_inquiry_video : R.string.close_inquiry_video);
        } else if (type == ServiceDocViewModel.TYPE_VOICE) {
            return WordUtil.getString(open ? R.string.open_inquiry_voice : R.string.close_inquiry_voice);
        }
        return WordUtil.getString(open ? R.string.open_inquiry_text : R.string.close_inquiry_text);
    }

    /**
     * Reuses the failure panel as the loading view: spinner on, failure image off, and no click
     * listener, so a tap cannot start a second load.
     */
    private void showLoading() {
        mBinding.failedParent.setOnClickListener(null);
        mBinding.dataParent.setVisibility(View.GONE);
        mBinding.failedParent.setVisibility(View.VISIBLE);
        mBinding.progLoading.setVisibility(View.VISIBLE);
        mBinding.imgFailed.setVisibility(View.GONE);
        mBinding.textFailed.setText(WordUtil.getString(R.string.loading));
    }

    private void showFailedStub(String msg) {
        mBinding.dataParent.setVisibility(View.GONE);
        mBinding.failedParent.setVisibility(View.VISIBLE);
        mBinding.progLoading.setVisibility(View.GONE);
        mBinding.imgFailed.setVisibility(View.VISIBLE);
        mBinding.textFailed.setText(msg);
        // The listener is attached last, making the whole panel a retry button that calls
        // mModel.loadData().
        mBinding.failedParent.setOnClickListener(mClickListener);
    }
}
