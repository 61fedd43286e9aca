/*
 * Builds one order for the item the user picked, submits it, and reports each request's progress
 * to observers through LiveData events. The caller fills the state through the setters: the item
 * type, the user the order is for, and either a health package with its time and amounts or a
 * consumable with a count. It may then call calcUserPrice, and finally submit. submit chooses the
 * request by itemType: "1" sends an appointment order built from the health package, and "2" sends
 * a consumable order built from the consumable and count. Every callback posts a BaseEvent with
 * status 2 when the request starts, 0 on success, and 1 with a message on failure.
 */
package com.garrotix.doctor.business.myservice.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.AvailableIntegralBean;
import com.garrotix.doctor.bean.CheckOrderBean;
import com.garrotix.doctor.bean.CheckSubmitOrderBean;
import com.garrotix.doctor.bean.ConsumablesBean;
import com.garrotix.doctor.bean.HealthPackageBean;
import com.garrotix.doctor.bean.OrderInfoBean;
import com.garrotix.doctor.event.BaseEvent;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.retrofit.callback.RetrofitCallback;
import com.garrotix.doctor.net.retrofit.callback.RetrofitRawCallback;
import com.garrotix.doctor.user.UserInfo;
import com.garrotix.doctor.utils.TimeUtil;
import com.garrotix.doctor.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderCreateViewModel extends ViewModel {

    //1：检查；2：耗材
    private String itemType;
    /**
     * Supplies the order's user id and, for appointments, the user name. Both submit paths read
     * it, so it must be set before submit.
     */
    private UserInfo mUserInfo;
    /**
     * Read only on the consumable path ("2"), together with mCount.
     */
    private ConsumablesBean mConsumablesBean;
    //健康服务
    private HealthPackageBean mHealthPackageBean;
    /**
     * Quantity of the consumable. Every amount in a consumable order is the price times this
     * value.
     */
    private int mCount;
    /**
     * Service time of an appointment order, formatted by TimeUtil when the order is built. It
     * stays -1 unless setStartTime is called.
     */
    private long mStartTime = -1;
    //抵扣金额
    private double mDedAmount = -1;
    //实收金额
    private double mRealAmount = -1;

    /**
     * Holds the results of calcUserPrice. It is created lazily by its getter.
     */
    private MutableLiveData<BaseEvent<AvailableIntegralBean>> mAvailableIntegralData;
    /**
     * Holds the results of submit for both order kinds. The submit callbacks post to this field
     * directly, so getOrderData must be called before submit.
     */
    private MutableLiveData<BaseEvent<String>> mOrderData;

    /**
     * Created on the first call and then reused, so observers and the calcUserPrice callbacks
     * share one instance.
     */
    public MutableLiveData<BaseEvent<AvailableIntegralBean>> getAvailableIntegralData() {
        if (mAvailableIntegralData == null) {
            mAvailableIntegralData = new MutableLiveData<>();
        }
        return mAvailableIntegralData;
    }

    public MutableLiveData<BaseEvent<String>> getOrderData() {
        if (mOrderData == null) {
            mOrderData = new MutableLiveData<>();
        }
        return mOrderData;
    }

    /**
     * Requests the available integral for the package price and posts the outcome to
     * getAvailableIntegralData. Nothing is requested for consumable orders or before a health
     * package is set.
     */
    public void calcUserPrice() {
        if ("2".equals(itemType)) {
            return;
        }
        if (mHealthPackageBean == null) {
            return;
        }
        // The id sent belongs to the logged-in app user, not to mUserInfo.
        HttpUtil.getAvailableIntegral(String.valueOf(AppUser.getInstance().getUserInfo().getUserId()),
                mHealthPackageBean.getPrice(), new RetrofitCallback<AvailableIntegralBean>(AvailableIntegralBean.class) {
                @Override
                public void onSuccess(int code, String msg, AvailableIntegralBean integralBean) {
                    // A null body is reported as a failure (status 1) with a message, not as a
                    // success without data.
                    if (integralBean != null) {
                        BaseEvent<AvailableIntegralBean> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(0);
                        baseEvent.setData(integralBean);
                        getAvailableIntegralData().postValue(baseEvent);
                    } else {
                        BaseEvent<AvailableIntegralBean> baseEvent = new BaseEvent<>();
                        baseEvent.setStatus(1);
                        baseEvent.setMsg("数据为空");
                        getAvailableIntegralData().postValue(baseEvent);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    BaseEvent<AvailableIntegralBean> baseEvent = new BaseEvent<>();
                    baseEvent.setStatus(1);
                    baseEvent.setMsg(msg);
                    getAvailableIntegralData().postValue(baseEvent);
                }

                // Status 2 is posted before any result arrives, so observers can react to the
                // request starting.
                @Override
                public void onStart() {
                    super.onStart();
                    BaseEvent<AvailableIntegralBean> baseEvent = new BaseEvent<>();
                    baseEvent.setStatus(2);
                    getAvailableIntegralData().postValue(baseEvent);
                }
            });
    }

    /**
     * Dispatches on itemType. Any other value, including null, sends nothing and posts no event.
     */
    public void submit(String remark) {
        if ("1".equals(itemType)) {
            submitCheck(remark);
        } else if ("2".equals(itemType)) {
            submitUse(remark);
        }
    }

    /**
     * Builds a consumable order with one detail line. Its price, real pay and all three order
     * totals equal price times mCount; for example, price 12.5 and count 3 give 37.5 everywhere.
     * There is no deduction (preAmount 0). mConsumablesBean and mUserInfo must be set first.
     */
    private void submitUse(String remark) {
        CheckSubmitOrderBean submitOrderBean = new CheckSubmitOrderBean();
        OrderInfoBean orderInfoBean = new OrderInfoBean();
        orderInfoBean.setGoodsSpecs(mConsumablesBean.getSpecifications());
        orderInfoBean.setGoodsType(0L);
        orderInfoBean.setRealPay(mConsumablesBean.getPrice() * mCount);
        orderInfoBean.setNum((long) mCount);
        orderInfoBean.setGoodsName(mConsumablesBean.getName());
        orderInfoBean.setPrice(mConsumablesBean.getPrice() * mCount);
        List<OrderInfoBean> orderInfoBeans = new ArrayList<>();
        orderInfoBeans.add(orderInfoBean);
        submitOrderBean.setDetailList(orderInfoBeans);
        submitOrderBean.setOrderAmount(mConsumablesBean.getPrice() * mCount);
        submitOrderBean.setPayAmount(mConsumablesBean.getPrice() * mCount);
        submitOrderBean.setRealAmount(mConsumablesBean.getPrice() * mCount);
        submitOrderBean.setPreAmount(0.0);
        // Both the owning and the selling party are the logged-in doctor's hospital.
        submitOrderBean.setBelongId(AppUser.getInstance().getDocInfoBean().getHospitalId());
        submitOrderBean.setOrderStatus("0");
        submitOrderBean.setOrderType(3L);
        submitOrderBean.setUserId(mUserInfo.getUserId());
        submitOrderBean.setSellerId(AppUser.getInstance().getDocInfoBean().getHospitalId());
        submitOrderBean.setOrderSource("3");
        submitOrderBean.setDistributionType("1");
        submitOrderBean.setOrderKey("NotNeedValid");
        // The delivery fields name the logged-in user and doctor, not the order's user.
        submitOrderBean.setDeliveryBoyId(AppUser.getInstance().getUserInfo().getUserId());
        submitOrderBean.setDeliveryBoyName(AppUser.getInstance().getDocInfoBean().getName());
        submitOrderBean.setDeliveryBoyPhone(AppUser.getInstance().getUserInfo().getPhonenumber());
        submitOrderBean.setOrderRemark(remark);
        HttpUtil.submitUseOrder(submitOrderBean, new RetrofitRawCallback() {

            @Override
            public void onSuccess(int code, String msg, String s) {
                // A non-empty raw body is the only sign of a created order. An empty body goes
                // through onError with code -1 and a localized message, so observers receive
                // status 1.
                if (!TextUtils.isEmpty(s)) {
                    BaseEvent<String> baseEvent = new BaseEvent<>();
                    baseEvent.setStatus(0);
                    mOrderData.postValue(baseEvent);
                } else {
                    onError(-1, WordUtil.getString(R.string.create_order_error));
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> baseEvent = new BaseEvent<>();
                baseEvent.setStatus(1);
                baseEvent.setMsg(msg);
                mOrderData.postValue(baseEvent);
            }

            @Override
            public void onStart() {
                super.onStart();
                BaseEvent<String> baseEvent = new BaseEvent<>();
                baseEvent.setStatus(2);
                mOrderData.postValue(baseEvent);
            }
        });
    }

    /**
     * Builds an appointment order for the health package. The order amount is the package price,
     * the paid and real amounts come from mRealAmount, and the deduction comes from mDedAmount;
     * for example, price 200, real 150 and deduction 50 are sent as they stand.
     * mHealthPackageBean, mUserInfo, mStartTime and both amounts must be set first.
     */
    private void submitCheck(String remark) {
        CheckSubmitOrderBean submitOrderBean = new CheckSubmitOrderBean();
        CheckOrderBean checkOrderBean = new CheckOrderBean();
        checkOrderBean.setUserId(mUserInfo.getUserId());
        checkOrderBean.setUserName(mUserInfo.getUserName());
        checkOrderBean.setServiceName(mHealthPackageBean.getServiceName());
        checkOrderBean.setServiceId(mHealthPackageBean.getId());
        // If setStartTime was never called, the -1 default is what gets formatted here.
        checkOrderBean.setServiceTime(TimeUtil.dateToString(mStartTime, "yyyy-MM-dd HH:mm:ss"));
        checkOrderBean.setPic(mHealthPackageBean.getPic());
        checkOrderBean.setPrice(mHealthPackageBean.getPrice());
        checkOrderBean.setServiceInstitutionId(mHealthPackageBean.getServiceInstitutionId());
        checkOrderBean.setServiceInstitutionName(mHealthPackageBean.getServiceInstitutionName());
        checkOrderBean.setServiceStatus(6L);

        // The detail line always has a quantity of 1, and its real pay matches the order's real
        // amount.
        OrderInfoBean orderInfoBean = new OrderInfoBean();
        orderInfoBean.setGoodsSpecs(mHealthPackageBean.getServiceContent());
        orderInfoBean.setGoodsType(0L);
        orderInfoBean.setRealPay(mRealAmount);
        orderInfoBean.setNum(1L);
        orderInfoBean.setRemark(mHealthPackageBean.getRemark());
        orderInfoBean.setGoodsImageUrl(mHealthPackageBean.getPic());
        orderInfoBean.setGoodsName(mHealthPackageBean.getServiceName());
        orderInfoBean.setPrice(mHealthPackageBean.getPrice());
        List<OrderInfoBean> orderInfoBeans = new ArrayList<>();
        orderInfoBeans.add(orderInfoBean);
        submitOrderBean.setDetailList(orderInfoBeans);
        submitOrderBean.setOrderAmount(mHealthPackageBean.getPrice());
        submitOrderBean.setPayAmount(mRealAmount);
        submitOrderBean.setRealAmount(mRealAmount);
        submitOrderBean.setPreAmount(mDedAmount);
        // The owner and the seller are the package's service institution, unlike consumable
        // orders, which use the doctor's hospital.
        submitOrderBean.setBelongId(mHealthPackageBean.getServiceInstitutionId());
        submitOrderBean.setOrderStatus("0");

        //检查
        submitOrderBean.setOrderType(6L);
        submitOrderBean.setUserId(mUserInfo.getUserId());
        submitOrderBean.setSellerId(mHealthPackageBean.getServiceInstitutionId());
        submitOrderBean.setOrderSource("3");
        // Appointments send an empty distribution type, while consumable orders send "1".
        submitOrderBean.setDistributionType("");
        submitOrderBean.setDeliveryBoyId(AppUser.getInstance().getUserInfo().getUserId());
        submitOrderBean.setDeliveryBoyName(AppUser.getInstance().getDocInfoBean().getName());
        submitOrderBean.setDeliveryBoyPhone(AppUser.getInstance().getUserInfo().getPhonenumber());
        submitOrderBean.setOrderRemark(remark);
        // The appointment details travel in the same request body as the order.
        submitOrderBean.setAppointmentOrderBo(checkOrderBean);
        HttpUtil.submitCheckOrder(submitOrderBean, new RetrofitCallback<CheckSubmitOrderBean>(CheckSubmitOrderBean.class) {
            @Override
            public void onSuccess(int code, String msg, CheckSubmitOrderBean submitOrderBean) {
                // Success requires a non-null parsed body. A null body takes the same error path
                // as a failed request, with code -1.
                if (submitOrderBean != null) {
                    BaseEvent<String> baseEvent = new BaseEvent<>();
                    baseEvent.setStatus(0);
                    mOrderData.postValue(baseEvent);
                } else {
                    onError(-1, WordUtil.getString(R.string.create_order_error));
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                BaseEvent<String> baseEvent = new BaseEvent<>();
                baseEvent.setStatus(1);
                baseEvent.setMsg(msg);
                mOrderData.postValue(baseEvent);
            }

            @Override
            public void onStart() {
                super.onStart();
                BaseEvent<String> baseEvent = new BaseEvent<>();
                baseEvent.setStatus(2);
                mOrderData.postValue(baseEvent);
            }
        });
    }

    public String getItemType() {
        return itemType;
    }

    /**
     * Decides which submit path runs and whether calcUserPrice sends a request.
     */
    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    public ConsumablesBean getConsumablesBean() {
        return mConsumablesBean;
    }

    public void setConsumablesBean(ConsumablesBean consumablesBean) {
        mConsumablesBean = consumablesBean;
    }

    public HealthPackageBean getHealthPackageBean() {
        return mHealthPackageBean;
    }

    public void setHealthPackageBean(HealthPackageBean healthPackageBean) {
        mHealthPackageBean = healthPackageBean;
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public double getDedAmount() {
        return mDedAmount;
    }

    public void setDedAmount(double dedAmount) {
        mDedAmount = dedAmount;
    }

    public double getRealAmount() {
        return mRealAmount;
    }

    public void setRealAmount(double realAmount) {
        mRealAmount = realAmount;
    }
}
