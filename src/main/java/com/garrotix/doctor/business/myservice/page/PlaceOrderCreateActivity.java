/*
 * Order-placing screen for two item types: "1", a package with a start date and a price
 * calculation, and "2", a consumable with a count. All choices live in PlaceOrderCreateViewModel.
 * Clicks, picker callbacks, activity results and LiveData observers change that model and then
 * call updateView, which redraws every field from it. Package, consumable and service-person picks
 * come back in onActivityResult under request codes 1, 2 and 3, as JSON in the "data" extra.
 * Picking a package or a person starts calcUserPrice, whose result arrives in mObserver.
 * Submitting reports through mOrderObserver, which closes the screen on success.
 */
package com.garrotix.doctor.business.myservice.page;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.R;
import com.garrotix.doctor.base.BaseActivity;
import com.garrotix.doctor.bean.AvailableIntegralBean;
import com.garrotix.doctor.bean.ConsumablesBean;
import com.garrotix.doctor.bean.HealthPackageBean;
import com.garrotix.doctor.bean.field.FieldItemBean;
import com.garrotix.doctor.business.myservice.model.PlaceOrderCreateViewModel;
import com.garrotix.doctor.custom.picker.timePicker.TimePickUtil;
import com.garrotix.doctor.custom.picker.timePicker.TimePicker;
import com.garrotix.doctor.databinding.ActivityPlaceOrderCreateBinding;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.DialogUtils;
import com.garrotix.doctor.utils.ImgLoader;
import com.garrotix.doctor.utils.StatusBarExUtil;
import com.garrotix.doctor.utils.StringUtils;
import com.garrotix.doctor.utils.TimeUtil;
import com.garrotix.doctor.utils.ToastUtil;
import com.garrotix.doctor.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderCreateActivity extends BaseActivity<ActivityPlaceOrderCreateBinding> {
    /**
     * One listener serves all seven views wired in initView and dispatches on the clicked view's
     * id. Ids that match none of these branches are ignored.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();

            if(id == mBinding.typeParent.getId()) {

                showCreateDialog();

            } else if(id == mBinding.itemNameParent.getId()) {

                forwardSelectItem();

            } else if(id == mBinding.serviceParent.getId()) {

                // Request code 3 routes the picked service person back to the requestCode == 3
                // branch of onActivityResult.
                ARouter.getInstance()
                        .build("/service/person_serch")
                        .navigation(PlaceOrderCreateActivity.this, 3);

            } else if(id == mBinding.btnAdd.getId()) {

                changeCount(1);

            } else if(id == mBinding.btnDel.getId()) {

                changeCount(2);

            } else if(id == mBinding.btnSubscribe.getId()) {

                checkInput();

            } else if(id == mBinding.timeParent.getId()) {

                showTimeSelectDialog();

            }
        }

        // Type 1 adds one to the count and type 2 subtracts one. Any other type does nothing, and
        // each change redraws the screen.
        private void changeCount(int type) {
            if(type == 1) {
                mModel.setCount(mModel.getCount() + 1);
                updateView();
            } else  if(type == 2) {
                // The count never drops below 1. For example, at count 1 a delete click returns
                // without changing the model or the view.
                if(mModel.getCount() <= 1) return;
                else {
                    mModel.setCount(mModel.getCount() - 1);
                    updateView();
                }
            }
        }
    };

    private PlaceOrderCreateViewModel mModel;
    
    /**
     * Handles the price-calculation result. Status 2 shows a loading indicator, status 0 applies
     * the returned amounts and status 1 reports the failure.
     */
    private final Observer<BaseEvent<AvailableIntegralBean>> mObserver = new Observer<BaseEvent<AvailableIntegralBean>>() {
        @Override
        public void onChanged(BaseEvent<AvailableIntegralBean> event) {
            if(event.getStatus() == 2) {

                showLoadingProgress("加载中");

            } else if(event.getStatus() == 0) {

                hideLoadingProgress();

                final AvailableIntegralBean bean = event.getData();

                // A null or zero pre-amount means no deduction, so the payable amount falls back
                // to the package price. For example, a price of 120 with preAmount 0 gives
                // dedAmount 0 and realAmount 120. Setting dedAmount to 0 rather than -1 lets
                // updateView show the amount.
                if(bean.getPreAmount() == null || bean.getPreAmount() == 0D) {
                    mModel.setDedAmount(0D);
                    mModel.setRealAmount(mModel.getHealthPackageBean().getPrice());
                } else {
                    mModel.setDedAmount(bean.getPreAmount());
                    mModel.setRealAmount(bean.getRealAmount());
                }
                updateView();

            } else if(event.getStatus() == 1) {

                hideLoadingProgress();
                // A failed calculation clears the chosen service person, so checkInput blocks
                // submission until a person is picked again.
                mModel.setUserInfo(null);
                updateView();
                ToastUtil.show(event.getMsg());
                ToastUtil.show(WordUtil.getString(R.string.calc_user_amount_failed));

            }
        }
    };

    /**
     * Status 2 shows loading and status 1 shows the error and keeps the screen open. Every other
     * status counts as success and finishes the activity.
     */
    private final Observer<BaseEvent<String>> mOrderObserver = new Observer<BaseEvent<String>>() {
        @Override
        public void onChanged(BaseEvent<String> event) {
            if(event.getStatus() == 2) {

                showLoadingProgress(WordUtil.getString(R.string.create_order_loading));

            } else if(event.getStatus() == 1) {

                hideLoadingProgressNoDelay();
                ToastUtil.show(event.getMsg());
            } else {
                hideLoadingProgressNoDelay();
                ToastUtil.show(WordUtil.getString(R.string.create_order_success));
                finish();
            }
        }
    };

    /**
     * Read only once in main and handed to the model. After that the model's item type is
     * authoritative, and showCreateDialog changes only the model's copy.
     */
    @Autowired
    public String itemType;

    @Override
    protected void main() {
        new StatusBarExUtil(PlaceOrderCreateActivity.this, mRootView)
                .setDark(true)
                .setNavigationTrans(true)
                .addMargin(true)
                .setFakeBarColor(ResourcesCompat.getColor(getResources(), R.color.background, null))
                .setTargetId(mBinding.toolbar.getId())
                .create();
        setTitle(WordUtil.getString(R.string.place_order));
        // The ViewModel is scoped to this activity, and both observers are tied to its lifecycle.
        mModel = new ViewModelProvider(this).get(PlaceOrderCreateViewModel.class);
        mModel.getAvailableIntegralData().observe(this, mObserver);
        mModel.getOrderData().observe(this, mOrderObserver);
        // The item type must be on the model before updateView runs, since every branch below keys
        // on it. A null or unknown type renders only the service-person name.
        mModel.setItemType(itemType);
        initView();
        updateView();
    }


    private void initView() {
        mBinding.typeParent.setOnClickListener(mClickListener);
        mBinding.itemNameParent.setOnClickListener(mClickListener);
        mBinding.serviceParent.setOnClickListener(mClickListener);
        mBinding.btnAdd.setOnClickListener(mClickListener);
        mBinding.btnDel.setOnClickListener(mClickListener);
        mBinding.timeParent.setOnClickListener(mClickListener);
        mBinding.btnSubscribe.setOnClickListener(mClickListener);
    }

    private void updateView() {
        if("1".equals(mModel.getItemType())) {

            mBinding.textType.setText(WordUtil.getString(R.string.check));
            mBinding.countParent.setVisibility(View.GONE);
            mBinding.timeParent.setVisibility(View.VISIBLE);
            mBinding.itemDetailParent.setVisibility(View.VISIBLE);

            if(mModel.getHealthPackageBean() != null) {
                mBinding.textName.setText(mModel.getHealthPackageBean().getServiceName());
                mBinding.textPrice.setText(StringUtils.saveDoublePoint(mModel.getHealthPackageBean().getPrice()));
                ImgLoader.display(mModel.getHealthPackageBean().getPic(), mBinding.imgDetail);
            } else {
                mBinding.textName.setText("");
                mBinding.textPrice.setText("");
                mBinding.imgDetail.setImageDrawable(null);
            }

            // -1 is the "no start date chosen" marker, set by cleanSelect and after a new package
            // is picked.
            if(mModel.getStartTime() != -1L) {
                mBinding.textTime.setText(TimeUtil.dateToString(mModel.getStartTime(), "yyyy-MM-dd"));
            } else {
                mBinding.textTime.setText("");
            }

            // dedAmount -1 means no calculation result is held yet. After a package is picked, the
            // amount stays blank until mObserver receives status 0 and sets a real value.
            if(mModel.getDedAmount() != -1) {
                mBinding.textAmount.setText("￥" + StringUtils.saveDoublePoint(mModel.getRealAmount()));
            } else {
                mBinding.textAmount.setText("");
            }

        } else if("2".equals(mModel.getItemType())) {

            mBinding.textType.setText(WordUtil.getString(R.string.use_thing));
            mBinding.countParent.setVisibility(View.VISIBLE);
            mBinding.timeParent.setVisibility(View.GONE);
            mBinding.itemDetailParent.setVisibility(View.GONE);

            if(mModel.getConsumablesBean() != null) {
                mBinding.textName.setText(mModel.getConsumablesBean().getName());
                mBinding.textPrice.setText(StringUtils.saveDoublePoint(mModel.getConsumablesBean().getPrice()));
                // The total is unit price times count. For example, 12.5 × 3 = 37.5 before
                // formatting by saveDoublePoint.
                double totalPrice = mModel.getConsumablesBean().getPrice() * mModel.getCount();
                mBinding.textAmount.setText(StringUtils.saveDoublePoint(totalPrice));
            } else {
                mBinding.textName.setText("");
                mBinding.textPrice.setText("");
                mBinding.textAmount.setText("");
            }

            mBinding.textCount.setText(String.valueOf(mModel.getCount()));
        }

        // The service person is shown for both item types.
        if(mModel.getUserInfo() != null) {
            mBinding.textServiceName.setText(mModel.getUserInfo().getNickName());
        } else {
            mBinding.textServiceName.setText("");
        }
    }

    /**
     * The checks run in order, and the first failure shows a toast and stops. Type "1" needs a
     * package and a start date, and type "2" needs only a consumable. Every type then needs a
     * service person and non-empty proof text.
     */
    private void checkInput() {

        if("1".equals(mModel.getItemType())) {
            if(mModel.getHealthPackageBean() == null) {
                ToastUtil.show(WordUtil.getString(R.string.please_choose_item));
                return;
            }

            if(mModel.getStartTime() == -1L) {
                ToastUtil.show(WordUtil.getString(R.string.please_choose_start_time));
                return;
            }
        } else if("2".equals(mModel.getItemType())) {
            if(mModel.getConsumablesBean() == null) {
                ToastUtil.show(WordUtil.getString(R.string.please_choose_item));
                return;
            }
        }

        if(mModel.getUserInfo() == null) {
            ToastUtil.show(WordUtil.getString(R.string.please_choose_service_person));
            return;
        }

        if(TextUtils.isEmpty(mBinding.editProve.getText())) {
            ToastUtil.show(WordUtil.getString(R.string.please_input_prove));
            return;
        }

        String prove = mBinding.editProve.getText().toString();
        // Only the proof text is passed. Every other order field is already held in the model.
        mModel.submit(prove);
    }

    /**
     * Request codes 1 and 2 pair with the matching branches of onActivityResult. Any type other
     * than "1" or "2" opens nothing.
     */
    private void forwardSelectItem() {

        if("1".equals(mModel.getItemType())) {
            ARouter.getInstance()
                    .build("/service/search")
                    .navigation(this, 1);
        } else if("2".equals(mModel.getItemType())) {
            ARouter.getInstance()
                    .build("/service/use/search")
                    .navigation(this, 2);
        }
    }

    private void showTimeSelectDialog() {
        // The picker opens at the current time. The chosen timestamp becomes the start date shown
        // as yyyy-MM-dd.
        TimePickUtil.showTimeDayPicker(this, WordUtil.getString(R.string.choose_start_time), System.currentTimeMillis(), new TimePicker.TimeSelectListener() {
            @Override
            public void onSelect(String text, long timestamp) {
                mModel.setStartTime(timestamp);
                updateView();
            }
        });
    }

    /**
     * Offers the two item types. Each option's field value is the type code stored in the model.
     */
    private void showCreateDialog() {
        final List<FieldItemBean> data = new ArrayList<>();

        FieldItemBean check = new FieldItemBean();
        check.setFieldKey(WordUtil.getString(R.string.check_package));
        check.setFieldValue("1");
        data.add(check);

        FieldItemBean useThing = new FieldItemBean();
        useThing.setFieldKey(WordUtil.getString(R.string.use_thing));
        useThing.setFieldValue("2");
        data.add(useThing);

        DialogUtils.showSelectDialog(this, data, new DialogUtils.SelectSingleDialogInterface<FieldItemBean>() {
            @Override
            public void onSelect(FieldItemBean bean) {
                mModel.setItemType(bean.getFieldValue());
                // Switching type drops every selection tied to the old type, so no stale package
                // or consumable can be submitted.
                cleanSelect();
            }

            @Override
            public void confirmClick() {

            }

            @Override
            public void cancelClick() {

            }
        });
    }

    /**
     * Resets the item-specific state to its "nothing chosen" markers. The chosen service person is
     * kept.
     */
    private void cleanSelect() {
        mModel.setHealthPackageBean(null);
        mModel.setConsumablesBean(null);
        mModel.setCount(1);
        mModel.setStartTime(-1L);
        mModel.setDedAmount(-1D);
        updateView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without data or extras are ignored. resultCode is not checked, so any returned
        // extras are applied.
        if(data != null && data.getExtras() != null) {
            if(requestCode == 1) {
                final HealthPackageBean healthPackageBean
                        = JSONObject.parseObject(data.getExtras().getString("data"), HealthPackageBean.class);
                mModel.setHealthPackageBean(healthPackageBean);
                // A new package invalidates the old start date and deduction. The amount stays
                // blank until calcUserPrice reports back through mObserver.
                mModel.setStartTime(-1L);
                mModel.setDedAmount(-1D);
                mModel.calcUserPrice();
            } else if(requestCode == 2) {
                final ConsumablesBean bean = JSONObject.parseObject(data.getExtras().getString("data"), ConsumablesBean.class);
                mModel.setConsumablesBean(bean);
                // A new consumable restarts the count at 1.
                mModel.setCount(1);
            } else if(requestCode == 3) {
                final UserInfo userInfo = JSONObject.parseObject(data.getExtras().getString("data"), UserInfo.class);
                mModel.setUserInfo(userInfo);
                // Changing the service person starts a new price calculation for the current
                // selection.
                mModel.calcUserPrice();
            }
            // Redraws the screen after any result that carried extras, including an unrecognised
            // request code.
            updateView();
        }
    }
}
