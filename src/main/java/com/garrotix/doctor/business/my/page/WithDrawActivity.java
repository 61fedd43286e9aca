/*
 * Provides a withdrawal form where the user enters an amount and a name. The amount is validated
 * against AppUser's balance before WithDrawViewModel submits it. Two LiveData streams drive the
 * screen. The cash stream switches between the loading stub, the failure stub and the form on
 * statuses 2, 1 and 0. The withdraw stream shows and hides a progress indicator and toasts the
 * outcome. A successful withdrawal reloads the cash data, and showResult then redisplays the
 * balance and clears the form.
 */
package com.garrotix.doctor.business.my.page;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.business.my.model.WithDrawViewModel;
import com.garrotix.doctor.databinding.ActivityWithDrawBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.event.CashLoadEvent;
import com.garrotix.doctor.utils.EditFormatUtil;
import com.garrotix.doctor.utils.KeyboardUtil;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;

import java.util.Locale;

public class WithDrawActivity extends BaseActivity<ActivityWithDrawBinding> {

    private WithDrawViewModel mModel;

    private final View.OnClickListener mClickListener = view -> {
        int id = view.getId();
        // If the balance string is null or not numeric, the exception is swallowed and the field
        // is filled with "0.00". Otherwise the balance is formatted to two decimals, so "100"
        // becomes "100.00". Locale.ROOT keeps the separator a dot, which Double.parseDouble in
        // checkInput requires.
        if (id == mBinding.btnWithdrawAll.getId()) {
            double cash = 0;
            try {
                cash = Double.parseDouble(AppUser.getInstance().getUserInfo().getBalance());
            } catch (Exception ignored) {
            }
            mBinding.editWithdraw.setText(String.format(Locale.ROOT, "%.2f",  cash));
        } else if (id == mBinding.loadingParent.getId()) {
            mModel.loadCash();
        } else if (id == mBinding.btnSubmit.getId()) {
            checkInput();
        }
    };

    /**
     * Only afterTextChanged acts. Each edit, including the programmatic setText calls in this
     * class, passes the Editable to EditFormatUtil.formatEditPrice.
     */
    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            EditFormatUtil.formatEditPrice(editable);
        }
    };

    /**
     * Status 2 means loading, 1 failure and 0 success. Any other value is ignored.
     */
    private final Observer<CashLoadEvent> mLoadEventObserver = new Observer<CashLoadEvent>() {
        @Override
        public void onChanged(CashLoadEvent loadEvent) {
            if (loadEvent.getStatus() == 2) {
                showLoading(WordUtil.getString(R.string.loading));
            } else if (loadEvent.getStatus() == 1) {
                showFailedStub(loadEvent.getMsg());
            } else if (loadEvent.getStatus() == 0) {
                showResult();
            }
        }
    };

    /**
     * After a success toast, loadCash is called again, so the balance is refetched. When status 0
     * arrives, showResult clears both input fields.
     */
    private final Observer<BaseEvent<String>> mWithdrawObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> result) {
            if (result.getStatus() == 2) {
                // loading
                showLoadingProgress(WordUtil.getString(R.string.loading));
            } else if (result.getStatus() == 1) {
                // error
                hideLoadingProgressNoDelay();
                ToastUtil.show(result.getMsg());
            } else if (result.getStatus() == 0) {
                // result
                hideLoadingProgressNoDelay();
                ToastUtil.show(getString(R.string.withdraw_success));
                mModel.loadCash();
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
        setTitle(WordUtil.getString(R.string.withdraw));
        mModel = new ViewModelProvider(this).get(WithDrawViewModel.class);
        mModel.getCashData().observe(this, mLoadEventObserver);
        mModel.getWithdrawData().observe(this, mWithdrawObserver);
        initView();
    }

    private void initView() {
        mBinding.editWithdraw.addTextChangedListener(mWatcher);
        mBinding.btnSubmit.setOnClickListener(mClickListener);
        mBinding.btnWithdrawAll.setOnClickListener(mClickListener);
    }

    /**
     * Checks run in order and stop at the first failure: the amount must parse and be greater than
     * zero, must not exceed the parsed balance, and the name must not be empty. For example, "",
     * "abc" or "0" gets the input error, and "50" against a balance of "30" gets the
     * out-of-balance message.
     */
    private void checkInput() {
        String input = mBinding.editWithdraw.getText().toString();
        double cash;
        try {
            cash = Double.parseDouble(input);
        } catch (Exception e) {
            ToastUtil.show(getString(R.string.input_cash_error));
            return;
        }
        if (cash <= 0d) {
            ToastUtil.show(getString(R.string.input_cash_error));
            return;
        }
        try {
            String max = AppUser.getInstance().getUserInfo().getBalance();
            // A null or unparsable balance also lands in the catch block and shows the generic
            // input error rather than the balance message.
            if (cash > Double.valueOf(Double.parseDouble(max))) {
                ToastUtil.show(getString(R.string.withdraw_out_of_balance));
                return;
            }
        } catch (Exception e) {
            ToastUtil.show(getString(R.string.input_cash_error));
            return;
        }

        if (TextUtils.isEmpty(mBinding.editName.getText())) {
            ToastUtil.show(getString(R.string.please_input_name));
            return;
        }
        String name = mBinding.editName.getText().toString();

        // The keyboard is hidden before submitting. The model receives the parsed amount, the name
        // and this activity.
        KeyboardUtil.hideInput(this);
        mModel.submit(cash, name, this);
    }

    /**
     * Hides the spinner and makes the stub clickable, so a tap reaches mClickListener's
     * loadingParent branch, which calls loadCash again.
     */
    private void showFailedStub(String msg) {
        mBinding.loadingParent.setVisibility(View.VISIBLE);
        mBinding.mainParent.setVisibility(View.GONE);
        mBinding.progLoading.setVisibility(View.GONE);
        mBinding.textLoading.setText(msg);
        mBinding.loadingParent.setOnClickListener(mClickListener);
    }

    /**
     * Clears the stub's listener first, so taps during a load cannot start another one.
     */
    private void showLoading(String msg) {
        mBinding.loadingParent.setOnClickListener(null);
        mBinding.textLoading.setText(msg);
        mBinding.loadingParent.setVisibility(View.VISIBLE);
        mBinding.mainParent.setVisibility(View.GONE);
        mBinding.progLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on every successful cash load, so any typed amount or name is discarded, including
     * right after a successful withdrawal.
     */
    private void showResult() {
        mBinding.loadingParent.setOnClickListener(null);
        mBinding.textLoading.setText("");
        mBinding.loadingParent.setVisibility(View.GONE);
        mBinding.mainParent.setVisibility(View.VISIBLE);
        mBinding.progLoading.setVisibility(View.INVISIBLE);
        mBinding.textCash.setText(String.format(Locale.getDefault(), "%s%s", WordUtil.getString(R.string.rmb), AppUser.getInstance().getUserInfo().getBalance()));
        mBinding.editWithdraw.setText("");
        mBinding.editName.setText("");
    }

    /**
     * Only a true flag triggers loadCash. The loading stub then appears when the model posts
     * status 2, not directly from here.
     */
    @Override
    protected void loadData(boolean load) {
        super.loadData(load);
        if (load) {
            mModel.loadCash();
        }
    }

}
