/*
 * Shows a patient's pre-consultation summary and prescription lines, loaded through
 * PreInfoViewModel from the launching intent's extras. main() registers the event observer, hands
 * the extras to the model and sets up the list. A load starts when loadData(true) runs or when the
 * user taps the failure message. Each DocInfoEvent switches the screen: status 1 shows the message
 * and arms it for a retry tap, and anything else fills the fields from the model and from the
 * signed-in doctor held in AppUser.
 */
package com.garrotix.doctor.business.chat.page;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.PreMedicAdapter;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.chat.model.PreInfoViewModel;
import com.garrotix.doctor.databinding.ActivityPreInfoBinding;
import com.garrotix.doctor.event.DocInfoEvent;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.WordUtil;

import java.util.Locale;

public class PreInfoActivity extends BaseActivity<ActivityPreInfoBinding> {

    private PreInfoViewModel mModel;
    private PreMedicAdapter mAdapter;

    /**
     * Attached to loadingParent only while the failure message is showing, and showLoading
     * detaches it, so a tap during a load cannot start a second request.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view.getId() == mBinding.loadingParent.getId()){
                showLoading(WordUtil.getString(R.string.loading));
                mModel.loadData();
            }
        }
    };

    private final Observer<DocInfoEvent> mInfoEventObserver = new Observer<DocInfoEvent>() {
        @Override
        public void onChanged(DocInfoEvent docInfoEvent) {
            // Status 1 is failure and any other status counts as success, which reads the model's
            // data directly, so the model must have filled it before posting.
            if(docInfoEvent.getStatus() == 1){
                showFailedStub(docInfoEvent.getMsg());
            }
            else showResult();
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

        setTitle(WordUtil.getString(R.string.ill_pre));

        // The ViewModel is scoped to this activity, so it outlives configuration changes and keeps
        // its loaded data.
        mModel = new ViewModelProvider(PreInfoActivity.this).get(PreInfoViewModel.class);
        mModel.getInfoData().observe(PreInfoActivity.this, mInfoEventObserver);

        // A missing intent stops the screen at once instead of handing null extras to the model.
        if(getIntent() == null) throw new RuntimeException("empty data");
        mModel.setData(getIntent().getExtras());

        initView();
    }

    private void initView(){
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(PreInfoActivity.this,
                LinearLayoutManager.VERTICAL, false));
        // The adapter is created once and reused if initView runs again.
        if(mAdapter == null){
            mAdapter = new PreMedicAdapter(PreInfoActivity.this);
        }
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void showResult(){
        mBinding.loadingParent.setVisibility(View.GONE);
        mBinding.nestParent.setVisibility(View.VISIBLE);

        mBinding.textName.setText(mModel.getUserDesc().getUserName());
        // judgeGender returning 1 shows 男 (male) and any other value shows 女 (female); sex and age
        // are both derived from the ID card number.
        mBinding.textSex.setText(WordUtil.judgeGender(mModel.getUserDesc().getIdCard()) == 1 ? "男" : "女");
        mBinding.textAge.setText(String.format(Locale.getDefault(), "%d岁",
                WordUtil.countAge(mModel.getUserDesc().getIdCard())));
        // Department and doctor name come from the logged-in doctor in AppUser, not from the
        // loaded record.
        mBinding.textDep.setText(AppUser.getInstance().getDocInfoBean().getDeptName());
        mBinding.textResult.setText(mModel.getUserDesc().getImpression());

        mBinding.textDoc.setText(AppUser.getInstance().getDocInfoBean().getName());
        mBinding.textMedicDoc.setVisibility(View.GONE);
        mBinding.textMedicDocTitle.setVisibility(View.GONE);

        mAdapter.setList(mModel.getRecipelBean().getDetailList());
    }

    private void showFailedStub(String text){
        mBinding.loadingParent.setVisibility(View.VISIBLE);
        mBinding.nestParent.setVisibility(View.GONE);
        // The spinner is hidden so only the message remains, working as a tap-to-retry prompt.
        mBinding.progLoading.setVisibility(View.GONE);

        mBinding.textLoading.setText(text);
        mBinding.loadingParent.setOnClickListener(mClickListener);
    }

    private void showLoading(String text){
        mBinding.loadingParent.setOnClickListener(null);
        mBinding.textLoading.setText(text);

        mBinding.loadingParent.setVisibility(View.VISIBLE);
        mBinding.nestParent.setVisibility(View.GONE);
        mBinding.progLoading.setVisibility(View.VISIBLE);
    }

    /**
     * The base class decides when this runs; only refresh == true shows the loading view and asks
     * the model for data.
     */
    @Override
    protected void loadData(boolean refresh) {
        super.loadData(refresh);
        if(refresh){
            showLoading(WordUtil.getString(R.string.loading));
            mModel.loadData();
        }
    }
}
