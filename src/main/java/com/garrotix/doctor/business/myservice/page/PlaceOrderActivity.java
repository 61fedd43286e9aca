/*
 * Hosts two fragment pages, a main page and an order list, in a ViewPager2 that cannot be swiped,
 * so pages change only through the two buttons, selectPage or the back key. Each page change
 * reaches selectType through the page change callback. selectType records mCurrentType, rebuilds
 * the status bar in a page-specific color and marks the matching button as selected. Pressing back
 * on the list page returns to the main page instead of closing the screen.
 */
package com.garrotix.doctor.business.myservice.page;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.FragmentExAdapter;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.myservice.page.placeorder.FragmentPlaceOrderList;
import com.garrotix.doctor.business.myservice.page.placeorder.FragmentPlaceOrderMain;
import com.garrotix.doctor.databinding.ActivityPlaceOrderBinding;
import com.garrotix.doctor.utils.ClickUtils;
import com.garrotix.doctor.utils.StatusBarExUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务中心-下单
 */

public class PlaceOrderActivity extends BaseActivity<ActivityPlaceOrderBinding> {
    /**
     * Both constants double as ViewPager2 positions, matching the order in which initView adds the
     * fragments.
     */
    private static final int TYPE_MAIN = 0;
    public static final int TYPE_LIST = 1;
    /**
     * 当前页
     */
    private int mCurrentType = TYPE_MAIN;

    // viewpager适配器
    private FragmentExAdapter mAdapter;

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // ClickUtils.canClick gates repeated taps before any page switch.
            if (!ClickUtils.canClick()) {
                return;
            }
            int id = view.getId();
            int pos = -1;
            if (id == mBinding.btnIndex.getId()) {
                pos = TYPE_MAIN;
            } else if (id == mBinding.btnList.getId()) {
                pos = TYPE_LIST;
            }
            if (pos != -1) {
                // Tapping the button of the page already shown does nothing.
                if (pos != mCurrentType) {
                    mBinding.viewpager.setCurrentItem(pos, false);
                }
            }
        }
    };

    /**
     * viewpager 切换页面监听
     */
    private ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            selectType(position);
        }
    };

    @Override
    protected void main() {
        // blue_index_top is only the starting color; selectType replaces it with green_main_bg or
        // background once a page is selected.
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.blue_index_top, null))
                .setTargetId(mBinding.viewpager.getId())
                .create();

        // Swiping is disabled, so the buttons, selectPage and back are the only ways to change
        // page.
        mBinding.viewpager.setUserInputEnabled(false);
        mBinding.viewpager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The callback is unregistered again in onDestroy.
        mBinding.viewpager.registerOnPageChangeCallback(mPageChangeCallback);

        initView();
    }

    private void initView() {
        mAdapter = new FragmentExAdapter(getSupportFragmentManager(), getLifecycle());
        // List order defines the positions: index 0 is the main fragment and index 1 is the order
        // list.
        List<Class> list = new ArrayList<>();
        list.add(FragmentPlaceOrderMain.class);
        list.add(FragmentPlaceOrderList.class);
        mAdapter.setList(list);
        mBinding.viewpager.setAdapter(mAdapter);
        mBinding.btnIndex.setOnClickListener(mClickListener);
        mBinding.btnList.setOnClickListener(mClickListener);
    }

    /**
     * 切换到指定页面
     */
    public void selectPage(int pos) {
        // Follows the same path as the buttons but without the click throttle; the page callback
        // then updates the state.
        if (pos != mCurrentType) {
            mBinding.viewpager.setCurrentItem(pos, false);
        }
    }

    @Override
    protected void onDestroy() {
        // The callback is removed before super.onDestroy, so no page event reaches selectType
        // during teardown.
        mBinding.viewpager.unregisterOnPageChangeCallback(mPageChangeCallback);
        super.onDestroy();
    }

    /**
     * 页面选择不同的视觉显示
     */
    private void selectType(int type) {
        mCurrentType = type;
        int statusBarColor = R.color.green_main_bg;
        // Any page other than the main page uses the common background color.
        if (type != TYPE_MAIN) {
            //顶部栏也使用统一背景色
            statusBarColor = R.color.background;
        }
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), statusBarColor, null))
                .setTargetId(mBinding.viewpager.getId())
                .create();

        // A position other than 0 or 1 leaves both buttons unchanged.
        switch (type) {
            case TYPE_MAIN:
                // 首页
                mBinding.btnIndex.setSelected(true);
                mBinding.btnList.setSelected(false);
                break;
            case TYPE_LIST:
                // 订单
                mBinding.btnIndex.setSelected(false);
                mBinding.btnList.setSelected(true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Switching through the pager rather than setting fields directly lets the callback run
        // selectType, which updates mCurrentType and the buttons.
        if (mCurrentType != TYPE_MAIN) {
            // 当前不是首页，则调用viewpager方法切换到首页
            mBinding.viewpager.setCurrentItem(TYPE_MAIN, false);
        } else {
            super.onBackPressed();
        }
    }
}
