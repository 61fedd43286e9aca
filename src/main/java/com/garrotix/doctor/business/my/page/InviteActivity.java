/*
 * Shows the current user's invite page: hospital, invite code, avatar and nickname from AppUser, a
 * list of invited users, and a wx code image. A pull refresh asks InviteViewModel for both the
 * list and the wx code, and the results come back through two LiveData observers. loadData(true)
 * starts that refresh automatically. The decoded wx code bitmap is held in a field so onDestroy
 * can recycle it.
 */
package com.garrotix.doctor.business.my.page;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.InvitePersonAdapter;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.my.model.InviteViewModel;
import com.garrotix.doctor.databinding.ActivityInviteBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.BaseListEvent;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.ImgLoader;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class InviteActivity extends BaseActivity<ActivityInviteBinding> {
    private InviteViewModel mModel;
    private InvitePersonAdapter mAdapter;
    /**
     * Holds the latest decoded wx code bitmap so onDestroy can recycle it; each successful load
     * replaces it.
     */
    private Bitmap bitmap = null;

    @Override
    protected void main() {
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.transparent, null))
                .setTargetId(R.id.toolbar)
                .create();
        setTitle(WordUtil.getString(R.string.my_invite_code_title));
        mModel = new ViewModelProvider(this).get(InviteViewModel.class);
        mModel.getData().observe(this, mPersonObserver);
        mModel.getWxCodeEvent().observe(this, mWxCodeObserver);
        initView();
    }

    private final Observer<BaseEvent<String>> mWxCodeObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> wx) {
            // Status 0 decodes the Base64 string in data into a bitmap and shows it; any other
            // status hides the image.
            if (wx.getStatus() == 0) {
                mBinding.imgWxCode.setVisibility(View.VISIBLE);
                byte[] decode = Base64.decode(wx.getData(), Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                Glide.with(InviteActivity.this).load(bitmap).into(mBinding.imgWxCode);
            } else {
                mBinding.imgWxCode.setVisibility(View.GONE);
            }
        }
    };

    private void initView() {
        // With no DocInfoBean, the hospital shows not_verify and the invite code text is not set.
        if (AppUser.getInstance().getDocInfoBean() == null) {
            mBinding.textHos.setText(WordUtil.getString(R.string.not_verify));
        } else {
            mBinding.textHos.setText(AppUser.getInstance().getDocInfoBean().getHospitalName());
            mBinding.textInviteCode.setText(AppUser.getInstance().getDocInfoBean().getInvite());
        }
        ImgLoader.display(AppUser.getInstance().getUserInfo().getAvatar(), mBinding.imgThumb);
        mBinding.textName.setText(AppUser.getInstance().getUserInfo().getNickName());
        // Each refresh reloads both the list and the wx code. The refresh indicator is finished
        // only by mPersonObserver, on status 0 or 1.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mModel.loadData();
                mModel.loadWxCode();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (mAdapter == null) {
            mAdapter = new InvitePersonAdapter(this);
        }
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData(boolean show) {
        super.loadData(show);
        // autoRefresh starts the refresh animation and calls the onRefresh listener set in
        // initView, which starts both loads.
        if (show) {
            mBinding.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null) {
            // Recycling frees the pixel memory, and clearing the field stops the bitmap from being
            // recycled twice.
            bitmap.recycle();
            bitmap = null;
        }
    }

    private final Observer<BaseListEvent<UserInfo>> mPersonObserver = new Observer<BaseListEvent<UserInfo>>() {
        @Override
        public void onChanged(BaseListEvent<UserInfo> userInfoBaseListEvent) {
            // Status 2 hides the list and shows the spinner with the loading text. Status 1
            // finishes the refresh, shows the error message and clears the count. Status 0
            // finishes the refresh, shows the list and sets the count. Other statuses change
            // nothing.
            if (userInfoBaseListEvent.getStatus() == 2) {
                mBinding.recyclerView.setVisibility(View.GONE);
                mBinding.loadingParent.setVisibility(View.VISIBLE);
                mBinding.progLoading.setVisibility(View.VISIBLE);
                mBinding.textLoading.setText(WordUtil.getString(R.string.loading));
            } else if (userInfoBaseListEvent.getStatus() == 1) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.recyclerView.setVisibility(View.GONE);
                mBinding.loadingParent.setVisibility(View.VISIBLE);
                mBinding.progLoading.setVisibility(View.GONE);
                mBinding.textLoading.setText(userInfoBaseListEvent.getMsg());
                mBinding.textPersonCount.setText("");
            } else if (userInfoBaseListEvent.getStatus() == 0) {
                mBinding.refreshLayout.finishRefresh();
                mBinding.recyclerView.setVisibility(View.VISIBLE);
                mBinding.loadingParent.setVisibility(View.GONE);
                // The count is the list size followed by "人" (people); for example, three entries
                // give "3人".
                mBinding.textPersonCount.setText(String.format("%d人", userInfoBaseListEvent.getData().size()));
                mAdapter.setList(userInfoBaseListEvent.getData());
            }
        }
    };
}
