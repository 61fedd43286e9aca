package com.garrotix.doctor.business.main.page;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.ChartFunAdapter;
import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.base.BaseFragment;
import com.garrotix.doctor.bean.WorkBean;
import com.garrotix.doctor.business.main.model.IndexViewModel;
import com.garrotix.doctor.custom.dialog.BaseDialogInterface;
import com.garrotix.doctor.databinding.FragmentHomeBinding;
import com.garrotix.doctor.event.DocVerifyUpdateEvent;
import com.garrotix.doctor.event.IndexCardEvent;
import com.garrotix.doctor.event.UnReadMsgCountEvent;
import com.garrotix.doctor.utils.DialogUtils;
import com.garrotix.doctor.utils.WordUtil;
import com.garrotix.doctor.utils.builder.ItemBuildUtil;
import com.garrotix.doctor.utils.indicator.ViewPagerUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragment extends BaseFragment<FragmentHomeBinding> {
    private IndexViewModel mModel;
    private ChartFunAdapter mFunAdapter;
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == mBinding.inquiryFailedParent.getId()) {
                loadCardData();
            } else if (id == mBinding.btnInquiryMore.getId()) {
                ((MainActivity) mContext).selectPage(MainActivity.TYPE_WARD);
            } else if (id == mBinding.btnMsg.getId()) {
                ((MainActivity) mContext).selectPage(MainActivity.TYPE_MSG);
            }
        }
    };

    private final View.OnClickListener mClickDocSignListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ARouter.getInstance()
                    .build("/my/verify")
                    .navigation();
        }
    };

    private final Observer<IndexCardEvent> mIndexCardObserver = new Observer<IndexCardEvent>() {
        @Override
        public void onChanged(IndexCardEvent indexCardEvent) {
            // status: 2 loading, 1 failed, 0 success, 3 empty
            if (indexCardEvent.getStatus() == IndexCardEvent.STATUS_START) {
                showLoadingPerson();
            } else if (indexCardEvent.getStatus() == 1) {
                showLoadPersonFailed(indexCardEvent.getMsg());
            } else if (indexCardEvent.getStatus() == 0) {
                showInquiryPerson();
                showPersonCard(indexCardEvent);
            } else if (indexCardEvent.getStatus() == IndexCardEvent.STATUS_EMPTY) {
                showLoadPersonEmpty();
            }
        }
    };


    @Override
    protected void main(Bundle savedInstanceState) {
        mModel = new ViewModelProvider(this).get(IndexViewModel.class);
        mModel.getIndexCardData().observe(this, mIndexCardObserver);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
    }

    private void initView() {
        if (mFunAdapter == null) {
            mFunAdapter = new ChartFunAdapter(getContext(), 4);
            mFunAdapter.setList(ItemBuildUtil.getIndexFunctionList());
            mFunAdapter.setSelectInterface(new AdapterClickListener<WorkBean>() {
                @Override
                public void itemClick(WorkBean workBean, int position) {
                    forwardFun(workBean);
                }
            });
        }

        mBinding.recyclerFun.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mBinding.recyclerFun.setAdapter(mFunAdapter);
        ViewPagerUtil.initMagicWidthRoundExIndicator(
                mContext,
                mBinding.indicatorFun,
                mBinding.recyclerFun,
                mFunAdapter.getItemCount()
        );

        mBinding.btnAskMore.setOnClickListener(mClickListener);
        mBinding.btnBbs.setOnClickListener(mClickListener);
        mBinding.btnCheck.setOnClickListener(mClickListener);
        mBinding.btnInquiryMore.setOnClickListener(mClickListener);
        mBinding.btnMsg.setOnClickListener(mClickListener);

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCardData();
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    private void forwardFun(WorkBean workBean) {
        if (workBean.getType() == WorkBean.TYPE_SURGERY) {
            ((MainActivity) mContext).selectPage(MainActivity.TYPE_WARD);
        } else if (workBean.getType() == WorkBean.TYPE_HOME_DOC) {
            if (AppUser.getInstance().getDocInfoBean() == null) {
                new XPopup.Builder(getContext()).asConfirm("提示", "请先进行医生认证后使用", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ARouter.getInstance()
                                        .build("/my/verify")
                                        .navigation();
                            }
                        })
                        .show();
            } else {
                ARouter.getInstance()
                        .build("/my_service/my_service")
                        .withString("current", "2")
                        .navigation();
            }

        } else if (workBean.getType() == WorkBean.TYPE_SLOW_ILL) {
            if (AppUser.getInstance().getDocInfoBean() == null) {
                new XPopup.Builder(getContext()).asConfirm("提示", "请先进行医生认证后使用", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ARouter.getInstance()
                                        .build("/my/verify")
                                        .navigation();
                            }
                        })
                        .show();
            } else {
                ARouter.getInstance()
                        .build("/my_service/my_service")
                        .withString("current", "1")
                        .navigation();
            }
        } else if (workBean.getType() == WorkBean.TYPE_WALLET) {
            if (AppUser.getInstance().getDocInfoBean() == null) {
                new XPopup.Builder(getContext()).asConfirm("提示", "请先进行医生认证后使用", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ARouter.getInstance()
                                        .build("/my/verify")
                                        .navigation();
                            }
                        })
                        .show();
            } else {
                ARouter.getInstance()
                        .build("/my/wallet")
                        .navigation();
            }
        } else {
            ARouter.getInstance()
                    .build("/new_fun/index")
                    .navigation();
        }
    }

    private void loadCardData() {
        if (AppUser.getInstance().getDocInfoBean() != null
                && AppUser.getInstance().getDocInfoBean().getAuthStatus() == 1) {
            mModel.loadIndexCard();
        } else {
            showInquiryDocSign();
        }
    }

    private void checkVerify() {
        if ("0".equals(AppUser.getInstance().getUserInfo().getIsAtt())) {
            DialogUtils.showVerifyDialog(getContext(), getChildFragmentManager(), new BaseDialogInterface() {
                @Override
                public void confirmClick() {
                    ARouter.getInstance()
                            .build("/my/verify")
                            .navigation();
                }

                @Override
                public void cancelClick() {

                }
            });

        } else if (AppUser.getInstance().getDocInfoBean() == null) {
            DialogUtils.showVerifyDocDialog(getContext(), getChildFragmentManager(), new BaseDialogInterface() {
                @Override
                public void confirmClick() {
                    ARouter.getInstance()
                            .build("/my/verify")
                            .navigation();
                }

                @Override
                public void cancelClick() {

                }
            });
        }
    }

    private void showPersonCard(IndexCardEvent event) {
        mBinding.textInquiryPersonName.setText(event.getDescriptionBean().getUserName());
        mBinding.textInquirySex.setText(WordUtil.judgeGender(event.getDescriptionBean().getIdCard()) == 1 ? "男" : "女");
        mBinding.textInquiryAge.setText(String.valueOf(WordUtil.countAge(event.getDescriptionBean().getIdCard())));
        mBinding.textInquiryType.setText(WordUtil.getServiceName(event.getData().getInquiryType()));
        mBinding.textInquiryDesc.setText(event.getDescriptionBean().getDescription());
        mBinding.textInquiryTime.setText(event.getData().getInquiryStartTime());
        mBinding.statusInquiry.setVisibility(event.getData().getInquiryStatus() == 0 ? View.VISIBLE : View.GONE);
    }


    private void showLoadingPerson() {
        mBinding.inquiryProgress.setVisibility(View.VISIBLE);
        mBinding.inquiryFailedParent.setVisibility(View.VISIBLE);
        mBinding.inquiryPersonParent.setVisibility(View.GONE);
        mBinding.inquiryTextFailed.setText(WordUtil.getString(R.string.loading));
        mBinding.imgInquiryCard.setVisibility(View.GONE);

        mBinding.inquiryFailedParent.setOnClickListener(null);
    }

    private void showInquiryDocSign() {
        mBinding.inquiryProgress.setVisibility(View.GONE);
        mBinding.inquiryFailedParent.setVisibility(View.VISIBLE);
        mBinding.inquiryPersonParent.setVisibility(View.GONE);
        mBinding.imgInquiryCard.setVisibility(View.VISIBLE);
        mBinding.imgInquiryCard.setImageResource(R.mipmap.ic_index_verify);
        mBinding.inquiryTextFailed.setText(WordUtil.getString(R.string.doc_verify_first));
        mBinding.inquiryFailedParent.setOnClickListener(mClickDocSignListener);
    }

    private void showLoadPersonFailed(String msg) {
        mBinding.inquiryProgress.setVisibility(View.GONE);
        mBinding.inquiryFailedParent.setVisibility(View.VISIBLE);
        mBinding.inquiryPersonParent.setVisibility(View.GONE);
        mBinding.imgInquiryCard.setVisibility(View.GONE);
        mBinding.inquiryTextFailed.setText(msg);
        mBinding.inquiryFailedParent.setOnClickListener(mClickListener);
    }

    private void showLoadPersonEmpty() {
        mBinding.inquiryProgress.setVisibility(View.GONE);
        mBinding.imgInquiryCard.setVisibility(View.VISIBLE);
        mBinding.inquiryFailedParent.setVisibility(View.VISIBLE);
        mBinding.inquiryPersonParent.setVisibility(View.GONE);
        mBinding.inquiryTextFailed.setText(WordUtil.getString(R.string.empty_data));
        mBinding.imgInquiryCard.setImageResource(R.mipmap.ic_index_empty);
        mBinding.inquiryFailedParent.setOnClickListener(mClickListener);
    }

    private void showInquiryPerson() {
        mBinding.inquiryProgress.setVisibility(View.GONE);
        mBinding.inquiryFailedParent.setVisibility(View.GONE);
        mBinding.inquiryPersonParent.setVisibility(View.VISIBLE);
        mBinding.inquiryFailedParent.setOnClickListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData(boolean isFirstIn) {
        if (isFirstIn) {
            // 刷新
            loadCardData();
            checkVerify();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocVerifyUpdate(DocVerifyUpdateEvent event) {
        // 医生认证更新
        loadCardData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountUpdate(UnReadMsgCountEvent event) {
        if (event.getCount() != 0) {
            mBinding.imgMsgHint.setVisibility(View.VISIBLE);
        } else {
            mBinding.imgMsgHint.setVisibility(View.GONE);
        }
    }
}
