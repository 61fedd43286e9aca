/*
 * Runs one location fix through the AMap location client behind a lazily created, process-wide
 * singleton. location first requests permissions through XXPermissions. When both location
 * permissions are granted, init builds and configures the client once and start requests a fix.
 * mListener then hands the result to the single LocationCallback set by setCallback. Both
 * permission denial and location errors end in onFailed. release destroys the client and drops the
 * callback, so the next location call builds a fresh client and a callback must be set again.
 */
package com.garrotix.doctor.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.garrotix.doctor.AppContext;
import com.garrotix.doctor.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.Date;
import java.util.List;

public class LocationUtil {

    public static final String TAG = "LocationUtil";

    public interface LocationCallback {
        void onSuccess(AMapLocation location);

        void onFailed(String erroInfo);
    }

    /**
     * volatile is required for the double-checked locking in getInstance.
     */
    public static volatile LocationUtil sInstance;
    /**
     * Only one callback is held. A later setCallback replaces the earlier one, even while a
     * request is still in progress.
     */
    private LocationCallback mCallback;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    public static LocationUtil getInstance() {
        if (sInstance == null)
            synchronized (LocationUtil.class) {
                if (sInstance == null) {
                    sInstance = new LocationUtil();
                }
            }
        return sInstance;
    }

    /**
     * 把定位的回调设置在这个位置
     */
    public void setCallback(LocationCallback callback) {
        mCallback = callback;
    }

    public void location(Context context) {
        // 先检查权限是否授予, 在进行下一步的操作
        preCheck(context);
    }

    /**
     * Uses the fragment's host activity as the context, so call this only while the fragment is
     * attached.
     */
    public void location(Fragment fragment) {
        location(fragment.getActivity());
    }

    /**
     * 检查是否授予权限
     */
    private void preCheck(Context context) {
        // All four permissions are requested together, but only the two location permissions
        // decide whether location starts or fails.
        XXPermissions.with(context)
                .permission(Permission.ACCESS_COARSE_LOCATION) // 获取位置权限
                .permission(Permission.ACCESS_FINE_LOCATION) // 获取位置权限
                .permission(Permission.READ_PHONE_STATE) // 获取手机信息权限
                .permission(Permission.WRITE_EXTERNAL_STORAGE) // 获取存储权限
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The all flag is ignored. Location starts when both location permissions
                        // appear in the granted list, even if phone state or storage was refused.
                        if (permissions.contains(Permission.ACCESS_FINE_LOCATION) &&
                                permissions.contains(Permission.ACCESS_COARSE_LOCATION)) {
                            // 授予获取位置权限
                            startLocation();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        OnPermissionCallback.super.onDenied(permissions, never);
                        // Returns without any callback when only non-location permissions were
                        // denied, for example storage alone.
                        if (!permissions.contains(Permission.ACCESS_FINE_LOCATION) &&
                                !permissions.contains(Permission.ACCESS_COARSE_LOCATION)) {
                            return;
                        }
                        // A permanent denial also opens the app's permission settings page. In
                        // both branches the callback then receives the same failure text.
                        if (never) {
                            ToastUtil.show(WordUtil.getString(R.string.get_location_permission_failed_all));
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(context, permissions);
                        } else {
                            ToastUtil.show(WordUtil.getString(R.string.get_location_permission_failed));
                        }
                        if (mCallback != null) {
                            mCallback.onFailed(WordUtil.getString(R.string.get_location_permission_failed));
                        }
                    }
                });
    }

    /**
     * 真实的定位方法
     */
    private void startLocation() {
        init();
        start();
    }

    /**
     * 定位初始化
     */
    private void init() {
        // This guard makes the configuration run only on the first call after construction or
        // release; later calls reuse the existing client and options.
        if (mLocationClient != null) return;
        // Privacy consent is reported before the client is built. Any exception during setup is
        // only logged, and the fields keep whatever was assigned before it.
        try {
            // 隐私隐私同意
            AMapLocationClient.updatePrivacyShow(AppContext.sInstance, true, true);
            AMapLocationClient.updatePrivacyAgree(AppContext.sInstance, true);
            //初始化client
            mLocationClient = new AMapLocationClient(AppContext.sInstance);
            mLocationClient.setLocationListener(mListener);
            //设置定位参数
            mLocationOption = new AMapLocationClientOption();
            // 设置是否优先返回GPS定位结果，如果30秒内GPS没有返回定位结果则进行网络定位
            // 注意：只有在高精度模式下的单次定位有效，其他方式无效
            mLocationOption.setGpsFirst(false);
            // 设置是否开启wifi扫描，默认为true，更新位置更及时
            // 设置为false会省电，降低耗电量
            mLocationOption.setWifiScan(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位场景
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            mLocationOption.setSensorEnable(true);
            // Single-shot mode: each start delivers one result, so another fix needs another start
            // call.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setMockEnable(false);
            mLocationOption.setLocationCacheEnable(true);

            // The timeout is in milliseconds, so 20000 is 20 seconds.
            mLocationOption.setHttpTimeOut(20000);
            // 设置是否开启缓存
            mLocationOption.setLocationCacheEnable(true);
            // 设置是否只定位一次,默认为false
            // 关键点
            mLocationOption.setOnceLocation(true);
            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            e.printStackTrace();
            L.e(TAG, "定位配置出错 " + e.toString());
        }
    }

    /**
     * 开启定位
     */
    private void start() {
        // Reuses the configured client; each call requests one new fix.
        mLocationClient.startLocation();
    }

    private final AMapLocationListener mListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Error code 0 means success. Any other code sends the client's error text to
            // onFailed.
            if (location.getErrorCode() == 0) {
                // 定位成功回调信息，设置相关消息
                L.i(TAG, "-----------定位信息---------------");
                L.i(TAG, " ");
                L.i(TAG, "locationType: " + location.getLocationType());//获取当前定位结果来源，如网络定位结果，详见定位类型表
                L.i(TAG, "locationDetail: " + location.getLocationDetail());
                L.i(TAG, "time: " + location.getTime());
                // getTime is in epoch milliseconds and is logged both raw and as a Date.
                L.i(TAG, "time: " + new Date(location.getTime()).toString());
                L.i(TAG, "lat: " + location.getLatitude() + " lng: " + location.getLongitude());
                L.i(TAG, "address: " + location.getAddress());
                L.i(TAG, " ");
                L.i(TAG, "-----------定位信息---------------");
                if (mCallback != null) {
                    mCallback.onSuccess(location);
                }
            } else {
                L.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
                if (mCallback != null) {
                    mCallback.onFailed(location.getErrorInfo());
                }
            }
        }
    };

    public void release() {
        //销毁定位客户端，同时销毁本地定位服务。
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            // Nulling the field lets init configure a new client on the next location call.
            mLocationClient = null;
            L.e(TAG, "client destroy");
        }
        mCallback = null;
    }


}
