/*
 * Lets the user search a store's medicines, add them to a cart, and return the chosen items to the
 * caller. A query from the keyboard's search action or from a tapped history label is stored in
 * the view model, and refreshLayout.autoRefresh then triggers loadData. Results come back through
 * mObserver. Three panes take turns on screen: the history labels, the result list and the failure
 * panel. The cart contents live in the view model; after each add or change they are copied into
 * the badge, the bottom bar and a slide-up panel. Confirm serializes the cart and store as JSON
 * into result code 2.
 */
package com.garrotix.doctor.business.chat.page;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.garrotix.doctor.R;
import com.garrotix.doctor.adapter.MedicCartAdapter;
import com.garrotix.doctor.adapter.MedicSelectAdapter;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.StoreMedicBean;
import com.garrotix.doctor.business.chat.model.MedicSelectViewModel;
import com.garrotix.doctor.databinding.ActivityMedicSelectBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.utils.DpUtils;
import com.garrotix.doctor.utils.KeyboardUtil;
import com.garrotix.doctor.utils.SpUtil;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MedicSelectActivity extends BaseActivity<ActivityMedicSelectBinding> {

    /**
     * Working copy of the saved history, cleared and refilled on every updateHistory call.
     */
    private List<String> mSearchList = new ArrayList<>();

    private MedicSelectViewModel mModel;

    private MedicSelectAdapter mAdapter;
    private MedicCartAdapter mCartAdapter;

    /**
     * Intended panel state; it is flipped when an animation starts, not when it ends, so repeated
     * taps are judged by where the panel is heading.
     */
    private boolean mShowCart = false;

    /**
     * Created lazily on the first show or hide and reused after that; both are ended and dropped
     * in onDestroy.
     */
    private ValueAnimator mShowAnim;
    private ValueAnimator mHideAnim;

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == mBinding.btnDelete.getId()) {
                // Wipes the stored history by saving an empty list, then rebuilds the labels so
                // none remain on screen.
                SpUtil.getInstance().setSearchHistory(new ArrayList<>());
                updateHistory();
                ToastUtil.show(getString(R.string.search_history_all_clean));
            } else if (id == mBinding.btnClean.getId()) {
                cleanSearch();
            } else if (id == mBinding.failedParent.getId()) {
                // Tapping the failure panel acts as a retry: the list is shown again and
                // autoRefresh leads to loadData through the refresh listener.
                KeyboardUtil.hideInput(MedicSelectActivity.this);
                mBinding.failedParent.setVisibility(View.GONE);
                mBinding.refreshLayout.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.autoRefresh();
            } else if (id == mBinding.imgCar.getId()) {
                // The cart icon toggles the panel; it opens only when something is selected, and
                // the close button or a tap on the background closes it.
                if (!mShowCart) {
                    // 有数据才打开界面
                    if (!mModel.getSelectItem().isEmpty())
                        showCartList();
                } else {
                    hideCartList();
                }
            } else if (id == mBinding.btnClose.getId()) {
                hideCartList();
            } else if (id == mBinding.cartListParent.getId()) {
                hideCartList();
            } else if (id == mBinding.btnConfirm.getId()) {
                checkMedicList();
            }
        }
    };

    private final View.OnClickListener mLabelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag was set to the label's text in createLabel.
            final String content = (String) v.getTag();
            if (!TextUtils.isEmpty(content)) {
                mBinding.editSearch.setText(content);
                // Puts the cursor at the end of the filled-in text.
                mBinding.editSearch.setSelection(content.length());
                // Follows the same steps as the keyboard search: record history, set the query,
                // show the list, then refresh.
                mModel.insertHistory(content);
                mModel.setSearchText(content);
                mBinding.refreshLayout.setVisibility(View.VISIBLE);
                mBinding.failedParent.setVisibility(View.GONE);
                mBinding.groupHistory.setVisibility(View.GONE);
                mBinding.refreshLayout.autoRefresh();
                KeyboardUtil.hideInput(MedicSelectActivity.this);
            }
        }
    };

    private final TextView.OnEditorActionListener mActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is handled and consumed; other actions return false and keep
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtil.closeKeyboard(mBinding.editSearch, MedicSelectActivity.this);
                String txt = v.getText().toString();
                // An empty query clears the results and goes back to the history pane instead of
                // searching.
                if (TextUtils.isEmpty(txt)) {
                    mAdapter.setList(null);
                    mBinding.failedParent.setVisibility(View.GONE);
                    mBinding.refreshLayout.setVisibility(View.GONE);
                    mBinding.groupHistory.setVisibility(View.VISIBLE);
                    mModel.setSearchText("");
                    updateHistory();
                } else {
                    mModel.insertHistory(txt);
                    mModel.setSearchText(txt);
                    mBinding.refreshLayout.setVisibility(View.VISIBLE);
                    mBinding.failedParent.setVisibility(View.GONE);
                    mBinding.groupHistory.setVisibility(View.GONE);
                    mBinding.refreshLayout.autoRefresh();
                }
                return true;
            }
            return false;
        }
    };

    private final Observer<BaseEvent<List<StoreMedicBean>>> mObserver = new Observer<BaseEvent<List<StoreMedicBean>>>() {
        @Override
        public void onChanged(BaseEvent<List<StoreMedicBean>> listBaseEvent) {
            // Stops the refresh indicator first so that it ends on both failure and success.
            mBinding.refreshLayout.finishRefresh();
            // Status 1 shows the failure panel with the message; any other status is treated as a
            // result list.
            if (listBaseEvent.getStatus() == 1) {
                showFailed(listBaseEvent.getMsg());
            } else {
                mAdapter.setList(listBaseEvent.getData());
                // An empty result also shows the failure panel, with a "no related medicine found"
                // message.
                if (listBaseEvent.getData().isEmpty()) {
                    showFailed("未搜索到相关药品");
                } else {
                    mBinding.failedParent.setVisibility(View.GONE);
                    mBinding.groupHistory.setVisibility(View.GONE);
                }
            }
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
            // The clear button is visible only while the search box has text.
            if (TextUtils.isEmpty(s)) {
                mBinding.btnClean.setVisibility(View.GONE);
            } else {
                mBinding.btnClean.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void main() {
        //状态栏边距适配
        new StatusBarExUtil(this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.white, null))
                .setTargetId(R.id.toolbar)
                .create();
        setTitle(WordUtil.getString(R.string.search_medic_title));
        mModel = new ViewModelProvider(this).get(MedicSelectViewModel.class);
        // Registered before the extras are parsed, and tied to this activity's lifecycle.
        mModel.getMedicData().observe(this, mObserver);
        final Intent intent = getIntent();
        // Without an intent, initView never runs, so no adapters or click listeners are set.
        if (intent == null) {
            return;
        }
        final Bundle bundle = intent.getExtras();
        mModel.setData(bundle);
        //UI
        initView();
        //标签
        updateHistory();
        // Must come after initView because it writes to mCartAdapter.
        updateCartList();
    }

    private void initView() {
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every search, retry and pull-down goes through this single load call, which
                // reads the query last set on the model.
                mModel.loadData();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The null checks keep the existing adapters and listeners if initView runs again.
        if (mAdapter == null) {
            mAdapter = new MedicSelectAdapter(this);
            mAdapter.setListener(new MedicSelectAdapter.MedicAddListener() {
                @Override
                public void onAdd(StoreMedicBean bean, int pos) {
                    addOneMedic(bean);
                }
            });
        }
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerCart.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        if (mCartAdapter == null) {
            mCartAdapter = new MedicCartAdapter(this);
            mCartAdapter.setListener(new MedicCartAdapter.StoreItemSelectListener() {
                @Override
                public void onSelectItemChange(StoreMedicBean bean, int pos) {
                    // A change made in the cart goes to the model first, and the cart view is then
                    // rebuilt from it; this may close the panel if the cart is now empty.
                    mModel.updateSelect(bean);
                    updateCartList();
                }
            });
        }
        mBinding.recyclerCart.setAdapter(mCartAdapter);
        //搜索框
        mBinding.editSearch.addTextChangedListener(mWatcher);
        //搜索失败按钮
        mBinding.failedParent.setOnClickListener(mClickListener);
        //删除历史
        mBinding.btnDelete.setOnClickListener(mClickListener);
        //确定选择
        mBinding.btnConfirm.setOnClickListener(mClickListener);
        //关闭购物车列表
        mBinding.btnClose.setOnClickListener(mClickListener);
        //背景点击关闭
        mBinding.cartListParent.setOnClickListener(mClickListener);
        //使用软键盘搜索
        mBinding.editSearch.setOnEditorActionListener(mActionListener);
        mBinding.btnClean.setOnClickListener(mClickListener);
        //显示购物车数据
        mBinding.imgCar.setOnClickListener(mClickListener);
        //关闭购物车数据
        mBinding.cartListParent.setOnClickListener(mClickListener);
    }

    /**
     * Puts the screen back in its starting state: empty query, no results, history pane visible.
     */
    private void cleanSearch() {
        mBinding.editSearch.setText("");
        mAdapter.setList(null);
        mBinding.failedParent.setVisibility(View.GONE);
        mBinding.refreshLayout.setVisibility(View.GONE);
        mBinding.groupHistory.setVisibility(View.VISIBLE);
        mModel.setSearchText("");
        updateHistory();
    }

    private void updateHistory() {
        // 清空标签
        mBinding.flowParent.removeAllViews();
        mSearchList.clear();
        mSearchList.addAll(mModel.getSearchHistory());
        for (String txt : mSearchList) {
            View view = createLabel(txt);
            mBinding.flowParent.addView(view);
        }
    }

    /**
     * Builds one clickable history chip: 12sp, a single line cut with an ellipsis, and 10dp by 6dp
     * padding.
     */
    private View createLabel(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setSingleLine(true);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        tv.setBackgroundResource(R.drawable.ripple_tag_round_20);
        tv.setPadding((int) DpUtils.dp2px(10), (int) DpUtils.dp2px(6),
                (int) DpUtils.dp2px(10), (int) DpUtils.dp2px(6));
        tv.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.color.text_black_secondary, null));
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        // The text is also stored as the tag, which the label click listener reads back.
        tv.setTag(text);
        tv.setOnClickListener(mLabelClickListener);
        return tv;
    }

    private void addOneMedic(StoreMedicBean bean) {
        // A false result from the model means the add was refused; the cart is left unchanged and
        // the not-enough toast is shown.
        final boolean suc = mModel.addOnceMedic(bean);
        if (suc) {
            updateCartList();
        } else {
            ToastUtil.show(getString(R.string.medic_not_enough));
        }
    }

    private void updateCartList() {
        if (mModel.getSelectItem().isEmpty()) {
            mBinding.imgCount.setVisibility(View.GONE);
            mBinding.bottomBar.setVisibility(View.GONE);
        } else {
            mBinding.imgCount.setVisibility(View.VISIBLE);
            mBinding.bottomBar.setVisibility(View.VISIBLE);
            // The badge shows the total quantity, not the number of items; for example, 2 of one
            // medicine and 3 of another shows 5.
            int cnt = 0;
            for (StoreMedicBean bean : mModel.getSelectItem()) {
                cnt += bean.getMedicalCount();
            }
            mBinding.imgCount.setText(String.valueOf(cnt));
        }
        // Runs in both branches so the panel list always matches the model.
        mCartAdapter.setList(mModel.getSelectItem());
        // Removing the last item while the panel is open closes it automatically.
        if (mModel.getSelectItem().isEmpty() && mShowCart) {
            //列表是空的, 且还打开着, 则关闭
            hideCartList();
        }
    }

    /**
     * Makes the failure panel the only visible pane and shows the given message in it.
     */
    private void showFailed(String msg) {
        mBinding.failedParent.setVisibility(View.VISIBLE);
        mBinding.textFailed.setText(msg);
        mBinding.groupHistory.setVisibility(View.GONE);
        mBinding.refreshLayout.setVisibility(View.GONE);
    }

    private void hideCartList() {
        // Returns at once if the panel is already closed or closing.
        if (!mShowCart) {
            // 已经关闭了
            return;
        }
        // Ending the show animation snaps the translation to 0, so the hide starts from the fully
        // open position.
        if (mShowAnim != null && mShowAnim.isStarted()) {
            mShowAnim.end();
        }
        if (mHideAnim == null) {
            // The values given here are replaced before every start, because the list height can
            // change with the number of items.
            mHideAnim = ObjectAnimator.ofFloat(0F, mBinding.cartList.getHeight());
            mHideAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            mHideAnim.setDuration(333L);
            mHideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float val = (float) animation.getAnimatedValue();
                    mBinding.cartList.setTranslationY(val);
                }
            });
            mHideAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The background is hidden only when the slide-down finishes, so it keeps
                    // catching taps while the panel moves.
                    mBinding.cartListParent.setVisibility(View.GONE);
                }
            });
        }
        if (mHideAnim.isRunning()) {
            mHideAnim.end();
        }
        mHideAnim.setFloatValues(0F, mBinding.cartList.getHeight());
        // Cleared before the animation starts, so a second hide during the slide returns early.
        mShowCart = false;
        mHideAnim.start();
    }

    private void showCartList() {
        // Opening is skipped only when the flag is set and the background is already visible.
        if (mShowCart && mBinding.cartListParent.getVisibility() == View.VISIBLE) {
            // 不能重复打开
            return;
        }
        // Ending the hide animation runs its end listener, which hides the background; that is why
        // the background is set visible further down, after this call.
        if (mHideAnim != null && mHideAnim.isStarted()) {
            mHideAnim.end();
        }
        if (mShowAnim == null) {
            mShowAnim = ObjectAnimator.ofFloat(mBinding.cartList.getHeight(), 0F);
            mShowAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            mShowAnim.setDuration(333L);
            mShowAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float val = (float) animation.getAnimatedValue();
                    mBinding.cartList.setTranslationY(val);
                }
            });
        }
        if (mShowAnim.isRunning()) {
            mShowAnim.end();
        }
        // The panel slides from its current height to 0; for a 600px list it travels 600px upward
        // in 333ms.
        mShowAnim.setFloatValues(mBinding.cartList.getHeight(), 0F);
        mBinding.cartListParent.setVisibility(View.VISIBLE);
        // Moves the panel off-screen before the animation starts so that it does not appear in
        // place for a frame.
        mBinding.cartList.setTranslationY(mBinding.cartList.getHeight());
        mShowCart = true;
        mShowAnim.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any running animation so no more updates or end callbacks reach the views after
        // destroy; the hide animation's end listener still runs once during this call.
        if (mShowAnim != null && mShowAnim.isStarted()) {
            mShowAnim.end();
        }
        if (mHideAnim != null && mHideAnim.isStarted()) {
            mHideAnim.end();
        }
        mShowAnim = null;
        mHideAnim = null;
        mShowCart = false;
    }

    private void checkMedicList() {
        // 把数据回传, 判断非空
        if (mModel.getSelectItem().isEmpty()) {
            ToastUtil.show(WordUtil.getString(R.string.please_choose_medical));
            return;
        }
        Bundle bundle = new Bundle();
        // Under the keys "medic" and "store" the caller receives the fastjson strings of the
        // selected list and the store bean.
        bundle.putString("medic", JSON.toJSONString(mModel.getSelectItem()));
        bundle.putString("store", JSON.toJSONString(mModel.getStoreBean()));
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // Result code 2, not RESULT_OK, marks a completed selection for the caller.
        setResult(2, intent);
        onBackPressed();
    }

}
