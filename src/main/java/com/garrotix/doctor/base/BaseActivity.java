/*
 * Base for screens. onCreate builds the view binding from the subclass's generic type, uses
 * getContentView when none is found, lets generateContentView wrap the view, and then wires the
 * toolbar, registers with EventBus and calls main. onResume sizes or hides a bottom placeholder
 * for the navigation bar, then calls loadData, passing true only on the first resume. The
 * toolbar's more button opens a popup menu of mMenuBeanList while the window dims, and a menu
 * click closes it and calls onMenuItemClick. One shared loading dialog is shown on demand and
 * hidden after a delay that a new show cancels.
 */
package com.garrotix.doctor.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.AppContext;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.MenuAdapter;
import com.garrotix.doctor.adapter.clickInterface.AdapterClickListener;
import com.garrotix.doctor.bean.MenuBean;
import com.garrotix.doctor.custom.AnimToolBar;
import com.garrotix.doctor.custom.dialog.AbsDialog;
import com.garrotix.doctor.utils.DialogUtils;
import com.garrotix.doctor.utils.DpUtils;
import com.garrotix.doctor.utils.StatusBarExUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements AdapterClickListener<MenuBean> {

    protected VB mBinding;
    /**
     * Read by onResume to tell loadData whether this is the first resume; it is cleared right
     * after, so later resumes pass false.
     */
    protected volatile boolean mFirstLoad = true;////防止多次进入时重复加载数据
    protected View mRootView;
    private Context mContext;
    /**
     * toolbar菜单单击事件接口
     */
    private AnimToolBar.ToolBarClickListener mToolBarClickListener = new AnimToolBar.ToolBarClickListener() {
        @Override
        public void onBackClick() {
            onToolBarBackClick();
        }

        @Override
        public void onCancelClick() {
            onToolBarCancelClick();
        }

        @Override
        public void onSelectAllClick() {
            onToolBarSelectAllClick();
        }

        @Override
        public void onMoreClick() {
            // With no menu entries, no popup is built and the hook runs instead; a list set to
            // null through setMenuBeanList also ends here.
            if (mMenuBeanList == null || mMenuBeanList.size() == 0) {
                onMenuNoItemClick();
                return;
            }

            // Posted to the decor view, so the popup is built and shown in a later pass of the
            // main thread rather than inside the click callback.
            getWindow().getDecorView().post(() -> {
                View view = LayoutInflater.from(mContext).inflate(R.layout.menu_radius, null);
                RecyclerView menu = view.findViewById(R.id.recyclerview);
                menu.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                // The popup is 160 dp wide, and its height wraps the menu rows.
                mPopupWindow = new PopupWindow(view, (int) DpUtils.dp2px(160), ViewGroup.LayoutParams.WRAP_CONTENT);

                // Both animators are created together on first need, so checking either one is
                // enough.
                if (mDarkAnim == null) {
                    setAnim();
                }
                // A brighten animation that is still running is cancelled, so the two animators
                // never both drive the window alpha.
                if (mLightAnim != null && mLightAnim.isRunning()) {
                    mLightAnim.cancel();
                }

                mDarkAnim.start();

                mPopupWindow.setTouchable(true);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setOutsideTouchable(true);//设置外部手势是否可用

                View anchorView = mToolbar.findViewById(R.id.btn_more);
                // Anchored under the more button, shifted 10 dp left and 4 dp up, and aligned to
                // the button's end edge.
                mPopupWindow.showAsDropDown(anchorView, (int) (-DpUtils.dp2px(10)), (int) (-DpUtils.dp2px(4)), Gravity.END);
                mPopupWindow.update();

                // Any dismissal, by an outside touch or by a menu click, runs the reverse
                // animation back to full opacity.
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (mLightAnim == null) {
                            setAnim();
                        }
                        if (mDarkAnim != null && mDarkAnim.isRunning()) {
                            mDarkAnim.cancel();
                        }

                        mLightAnim.start();
                    }
                });

                // A new adapter is made each time. This activity is its selection callback, so a
                // row click reaches itemClick.
                MenuAdapter adapter = new MenuAdapter(mContext);
                menu.setAdapter(adapter);
                adapter.setList(mMenuBeanList);
                adapter.setSelectInterface(BaseActivity.this);
                adapter.notifyDataSetChanged();
            });
        }
    };
    protected AnimToolBar mToolbar;
    protected PopupWindow mPopupWindow;
    protected List<MenuBean> mMenuBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens first, so routed fields are filled before main runs.
        ARouter.getInstance().inject(this);

        mBinding = ViewBindingCreator.createViewBinding(getClass(), getLayoutInflater());

        // Subclasses without a binding type argument must supply their view through
        // getContentView.
        View contentView = mBinding == null ? getContentView() : mBinding.getRoot();

        // mRootView holds the view that actually became the content, which may be a wrapper.
        setContentView(mRootView = generateContentView(contentView));

        mContext = this;
        // A default empty list with room for two entries; setMenuBeanList replaces the reference.
        mMenuBeanList = new ArrayList<>(2);
        // Layouts without this id give a null toolbar, and every toolbar setter below then does
        // nothing.
        mToolbar = findViewById(getToolbarId());
        if (mToolbar != null) {
            mToolbar.setListener(mToolBarClickListener);
        }

        // The check avoids registering twice. onDefault gives every subclass a subscriber method,
        // which EventBus needs before it accepts a registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // main runs last, after the binding, toolbar and EventBus are ready.
        main(savedInstanceState);
    }

    /**
     * Overridable entry point; the default ignores the saved state and calls the no-argument main.
     */
    protected void main(Bundle savedInstanceState) {
        main();
    }

    protected void onToolBarBackClick() {
        onBackPressed();
    }

    /**
     * toolbar 取消按钮点击
     */
    protected void onToolBarCancelClick() {

    }

    /**
     * toolbar 全选按钮点击
     */
    protected void onToolBarSelectAllClick() {

    }

    protected void onMenuNoItemClick() {
    }

    protected int getToolbarId() {
        return R.id.toolbar;
    }

    protected void setMenuBeanList(List<MenuBean> menuBeanList) {
        mMenuBeanList = menuBeanList;
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        //有底部导航栏时设置占位高度，否则隐藏占位
        if (findViewById(getBottomBarId()) != null) {
            boolean isNav = StatusBarExUtil.getHeightOfNavigationBar(this) != 0;
            if (StatusBarExUtil.checkDeviceHasNavigationBar(this) && isNav) {
                findViewById(getBottomBarId()).getLayoutParams().height = StatusBarExUtil.getHeightOfNavigationBar(this);
                findViewById(getBottomBarId()).setVisibility(View.VISIBLE);
            } else {
                findViewById(getBottomBarId()).setVisibility(View.GONE);
            }
        }
        // loadData runs after the placeholder is set up, and the first-load flag is cleared only
        // afterwards.
        loadData(mFirstLoad);
        mFirstLoad = false;
    }

    protected int getBottomBarId() {
        return R.id.bottom_stub;
    }

    protected abstract void main();

    protected void loadData(boolean isFirst) {
    }

    protected View generateContentView(View contentView) {
        return contentView;
    }

    /**
     * 根据vb构建获取不到时，直接使用contentView
     *
     * @return
     */
    protected View getContentView() {
        return null;
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed and dropped here so it does not outlive the activity;
        // one that super.onDestroy() already took down is only dropped.
        super.onDestroy();
        // Undoes the registration made in onCreate.
        EventBus.getDefault().unregister(this);
        if (mLoadingProgressDialog != null && mLoadingProgressDialog.isAdded()) {
            mLoadingProgressDialog.dismiss();
        }
        mLoadingProgressDialog = null;
    }

    /**
     * Receives any String event on the main thread and does nothing by default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDefault(String msg) {
    }

    /**
     * 显示加载进度框
     *
     * @param msg
     */
    public void showLoadingProgress(String msg) {
        showLoadingProgress(msg, null);
    }

    /**
     * 显示加载进度框
     *
     * @param msg
     * @param listener
     */
    public void showLoadingProgress(String msg, AbsDialog.DestroyListener listener) {
        showLoadingProgress(msg, listener, false);
    }

    /**
     * 显示加载进度框
     *
     * @param msg
     * @param listener
     */
    public void showLoadingProgress(String msg, AbsDialog.DestroyListener listener, Boolean isBack) {
        // A pending delayed hide is cancelled so it does not dismiss the dialog for this load.
        AppContext.sInstance.getMainHandler().removeCallbacks(mHideLoadingRunnable);
        // Only one dialog exists at a time. A listener passed while a dialog already exists is not
        // attached to it.
        if (mLoadingProgressDialog == null) {
            mLoadingProgressDialog = DialogUtils.showLoadingDialog(mContext, getSupportFragmentManager(), msg, isBack);
            if (listener != null) {
                mLoadingProgressDialog.setDestroyListener(listener);
            }
        }
        // The isAdded check stops the same dialog from being added to the fragment manager twice.
        if (!mLoadingProgressDialog.isAdded()) {
            mLoadingProgressDialog.show(getSupportFragmentManager(), "loadingDialog");
        }
    }

    /**
     * 隐藏加载进度框
     */
    public void hideLoadingProgress() {
        // The hide waits 600 ms. A showLoadingProgress call within that window cancels it, so
        // back-to-back loads keep one dialog on screen.
        AppContext.sInstance.getMainHandler().postDelayed(mHideLoadingRunnable, 600);
    }

    /**
     * 延迟隐藏加载进度框
     */
    private final Runnable mHideLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            hideLoadingProgressNoDelay();
        }
    };

    public void hideLoadingProgressNoDelay() {
        if (mLoadingProgressDialog != null) {
            mLoadingProgressDialog.setDestroyListener(null);//防止回调
            if (mLoadingProgressDialog.isAdded()) {
                mLoadingProgressDialog.dismiss();
            }
            // Dropping the reference lets the next show create a fresh dialog.
            mLoadingProgressDialog = null;
        }
    }

    /**
     * 当前加载框是否显示
     *
     * @return
     */
    public boolean isLoadingShow() {
        // True while a dialog reference is held, which includes the 600 ms before a delayed hide
        // runs.
        return mLoadingProgressDialog != null;
    }

    /**
     * 加载进度框
     */
    private AbsDialog mLoadingProgressDialog;

    /**
     * 设置工具栏
     *
     * @param style 工具栏样式
     */
    protected void setToolbarStyle(int style) {
        if (mToolbar == null) {
            return;
        }
        mToolbar.setStyle(style);
    }

    /**
     * 设置标题，toolbar不存在时不起作用
     *
     * @param title
     */
    public void setTitle(String title) {
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    @Override
    public void setTitleColor(int color) {
        if (mToolbar != null)
            mToolbar.setTitleColor(color);

    }

    public void setRightTitle(String title) {
        if (mToolbar != null) {
            mToolbar.setRightTitle(title);
        }
    }

    public void setRightTitleColor(int color) {
        if (mToolbar != null) {
            mToolbar.setRightTitleColor(color);
        }
    }

    /***
     * 设置副标题
     * @param subtitle
     */
    public void setSubtitle(String subtitle) {
        if (mToolbar != null) {
            mToolbar.setSubTitle(subtitle);
        }
    }

    /***
     * 当前状态，隐藏菜单按钮
     * @param isHide
     */
    public void hideMenu(boolean isHide) {
        if (mToolbar != null) {
            mToolbar.hideMenu(isHide);
        }
    }

    public void setMenuIcon(int resId) {
        if (mToolbar != null) {
            mToolbar.setMenuIcon(resId);
        }
    }

    public void setBtnBackVisibility(int visibility) {
        if (mToolbar != null)
            mToolbar.setBtnBackVisibility(visibility);
    }

    public void setSubtitleVisibility(int visibility) {
        if (mToolbar != null)
            mToolbar.setSubtitleVisibility(visibility);
    }

    /**
     * 将窗口变暗的动画
     */
    private ValueAnimator mDarkAnim;

    /**
     * 恢复窗口亮度的动画
     */
    private ValueAnimator mLightAnim;

    /**
     * 展示弹窗动画
     */
    private void setAnim() {
        // Dimming runs the alpha from 1 to 0.7 over 200 ms, and brightening runs the reverse. Both
        // are linear, so they follow the same curve.
        mDarkAnim = ValueAnimator.ofFloat(1f, 0.7f);
        mDarkAnim.setDuration(200);
        mDarkAnim.setInterpolator(new LinearInterpolator());
        mDarkAnim.addUpdateListener(animation -> setWindowAlpha((Float) animation.getAnimatedValue()));
        mLightAnim = ValueAnimator.ofFloat(0.7f, 1.0f);
        mLightAnim.setDuration(200);
        mLightAnim.setInterpolator(new LinearInterpolator());
        mLightAnim.addUpdateListener(animation -> setWindowAlpha((Float) animation.getAnimatedValue()));
    }

    /**
     * 改变窗口的透明度
     *
     * @param alpha
     */
    public void setWindowAlpha(float alpha) {
        // mContext is set to this activity in onCreate, so the cast reaches this activity's own
        // window.
        WindowManager.LayoutParams params = ((BaseActivity) mContext).getWindow().getAttributes();
        params.alpha = alpha;
        ((BaseActivity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((BaseActivity) mContext).getWindow().setAttributes(params);
    }

    protected void onMenuItemClick(MenuBean menuBean, int position) {
    }

    @Override
    public void itemClick(MenuBean menuBean, int position) {
        // The popup is closed first, which starts the brighten animation through its dismiss
        // listener, and then the subclass hook runs.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        onMenuItemClick(menuBean, position);
    }


}
