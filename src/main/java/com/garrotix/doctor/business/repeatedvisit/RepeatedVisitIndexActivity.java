/*
 * Hosts the follow-up visit screen. After a login check, it sets up a ViewPager2 that cannot be
 * swiped, with two fragment pages and a two-button bottom bar. Button clicks only move the pager.
 * The pager's page-selected callback is the one place that records the current type and updates
 * which button is selected, which keeps clicks and page changes in step. Page positions double as
 * type values: position 0 is the main list (TYPE_MAIN) and 1 is the user's own list (TYPE_MY).
 */
package com.garrotix.doctor.business.repeatedvisit;

import android.content.Intent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.FragmentExAdapter;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.databinding.ActivityRepeatedVisitBinding;
import com.garrotix.doctor.utils.ClickUtils;
import com.garrotix.doctor.utils.StatusBarExUtil;

import java.util.ArrayList;
import java.util.List;

public class RepeatedVisitIndexActivity extends BaseActivity<ActivityRepeatedVisitBinding> {

    private static final int TYPE_MAIN = 0;

    public static final int TYPE_MY = 1;

    /**
     * Written only by selectType, which runs from onPageSelected; the click listener reads it to
     * ignore taps on the page already shown.
     */
    private int mCurrentType = TYPE_MAIN;

    private FragmentExAdapter mAdapter;

    private ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            selectType(position);
        }
    };

    /**
     * The type is the pager position; any value other than 0 or 1 still updates mCurrentType but
     * leaves both buttons unchanged.
     */
    private void selectType(int type) {
        mCurrentType = type;

        switch (type) {
            case TYPE_MAIN:
                mBinding.btnHome.setSelected(true);
                mBinding.btnMy.setSelected(false);
                break;
            case TYPE_MY:
                mBinding.btnHome.setSelected(false);
                mBinding.btnMy.setSelected(true);
                break;
            default:
                break;
        }
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!ClickUtils.canClick()) {
                return;
            }

            // -1 marks a click from a view other than the two buttons, which is then ignored.
            int type = -1;

            int id = v.getId();
            if (id == mBinding.btnHome.getId()) {
                type = TYPE_MAIN;
            } else if (id == mBinding.btnMy.getId()) {
                type = TYPE_MY;
            }

            if (type == -1 || type == mCurrentType) {
                return;
            }

            // Switches pages without animation; the page callback then runs selectType, so the
            // button state is not changed here.
            mBinding.viewPager.setCurrentItem(type, false);
        }
    };

    @Override
    protected void main() {
        // Without a login, the login route is opened with the task cleared, and return skips the
        // rest of the setup for this finishing activity.
        if (!AppUser.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(this);
            finish();
            return;
        }

        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.blue_index_top, null))
                .setTargetId(R.id.view_pager)
                .create();

        // 设置显示方式，横向，禁止滑动
        mBinding.viewPager.setUserInputEnabled(false);
        mBinding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Registered before showView sets the adapter, so page selections from then on reach
        // selectType.
        mBinding.viewPager.registerOnPageChangeCallback(mPageChangeCallback);

        // 显示界面
        showView();
    }

    private void showView() {
        // 隐藏显示
        mBinding.failedParent.setVisibility(View.GONE);
        mBinding.bottomNavBar.setVisibility(View.VISIBLE);
        mBinding.viewPager.setVisibility(View.VISIBLE);

        // init view
        mAdapter = new FragmentExAdapter(getSupportFragmentManager(), getLifecycle());
        // The order of this list fixes the page positions: index 0 is RepeatedVisitIndexFragment
        // (TYPE_MAIN) and index 1 is RepeatedVisitMyFragment (TYPE_MY). Reordering it would make
        // the buttons open the wrong page.
        List<Class> list = new ArrayList<>();
        list.add(RepeatedVisitIndexFragment.class);
        list.add(RepeatedVisitMyFragment.class);
        mAdapter.setList(list);

        mBinding.viewPager.setAdapter(mAdapter);

        mBinding.btnMy.setOnClickListener(mClickListener);
        mBinding.btnHome.setOnClickListener(mClickListener);
    }
}
