/*
 * Runs process-wide start-up and tracks whether any activity is visible. attachBaseContext
 * installs multidex and publishes the instance in sInstance. onCreate then sets up, in order,
 * routing, the refresh header and footer, a main-thread Handler, the lifecycle callbacks, error
 * handling, the HTTP base URL, AppUser registration, crash reporting and the update checker. The
 * lifecycle callbacks count started activities and report to the Tencent IM offline push manager
 * when the app moves to the foreground or the background. The old database version and the update
 * flag are only stored here and returned to callers.
 */
package com.garrotix.doctor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.custom.refresh.EmptyFooter;
import com.garrotix.doctor.custom.refresh.EmptyHeader;
import com.garrotix.doctor.net.retrofit.HttpUtil;
import com.garrotix.doctor.net.update.UpdateParser;
import com.garrotix.doctor.net.update.UpdateService;
import com.garrotix.doctor.utils.ErrorHandlerUtil;
import com.garrotix.doctor.utils.L;
import com.garrotix.doctor.utils.SystemUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

public class AppContext extends MultiDexApplication {

    /**
     * Assigned in attachBaseContext, which runs before onCreate, so it is non-null from then on
     * for the rest of the process.
     */
    public static AppContext sInstance;
    public static final String TAG = "APP CONTEXT";
    private Handler mHandler;

    /**
     * Counts activities that have passed onActivityStarted but not yet onActivityStopped, and a
     * drop to 0 marks the move to the background.
     */
    private final AtomicInteger mCount = new AtomicInteger(0);
    /**
     * Raised on each activity start and lowered on each destroy, and read only through
     * getRunActivityCount.
     */
    private final AtomicInteger mRunActivityCount = new AtomicInteger(0);

    /**
     * Holds the most recently started activity weakly, so this object never keeps it from being
     * collected, and get() may return null.
     */
    private WeakReference<Activity> mActivityWeakReference;

    /**
     * Changed only in lifecycle callbacks, which the framework calls on the main thread, so a
     * plain boolean is used.
     */
    private boolean mFront;
    /**
     * Stays true until the first move to the foreground, then stays false for the life of the
     * process.
     */
    private boolean isFirstStart = true;
    /**
     * Like mOldDbVersion below, this changes only through its setter, and this class never sets it
     * itself.
     */
    private boolean mNeedUpdate = false;
    private int mOldDbVersion = 0;

    /**
     * An instance field that stays false unless a caller sets it.
     */
    public boolean sDebug;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files before onCreate or any other code can need a class from
        // them.
        MultiDex.install(base);
        sInstance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化路由组件
        ARouter.init(this);
        // 下拉刷新、上拉加载的头部和底部: without them a refresh layout never refreshes or loads more
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new EmptyHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new EmptyFooter(context));

        // Work posted through getMainHandler or getHandler runs on the UI thread. Both methods
        // return this same Handler, which is null until this line runs.
        mHandler = new Handler(getMainLooper());
        // 注册回调函数进行必要的处理
        registerActivityLifecycleCallbacks();
        // 初始化异常处理器
        ErrorHandlerUtil.getInstance(getApplicationContext());
        // 当前版本
        L.e("当前版本", "version: " + SystemUtils.getVersion(getApplicationContext()));

        // The base URL is configured here, before AppUser registers and the update check is set
        // up. The system property app.main_url, when set, points the app at another server.
        HttpUtil.init(System.getProperty("app.main_url", AppConfig.MAIN_URL));
        AppUser.getInstance().register();

        // The third argument turns Bugly's debug mode off.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // Runs last, after HttpUtil.init has already set the base URL.
        initUpdate();
    }

    public Handler getMainHandler() {
        return mHandler;
    }

    private void registerActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                mActivityWeakReference = new WeakReference<>(activity);
                mCount.getAndIncrement();
                mRunActivityCount.getAndIncrement();
                // Example trace: A starts (count 1, moves to the foreground, doForeground is
                // sent), B starts (count 2), A stops (count 1, still in the foreground), then B
                // stops (count 0, moves to the background, doBackground is sent).
                if (!mFront) {
                    mFront = true;
                    L.i("AppContext------->处于前台");
                    // Clears the flag only on the first move to the foreground, because later
                    // moves find it already false.
                    if (isFirstStart()) {
                        isFirstStart = false;
                    }
                    // Both IM callbacks are empty, so a failed foreground or background report is
                    // dropped silently.
                    V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                mCount.getAndDecrement();
                // When one activity is recreated for a configuration change, the old instance
                // stops before the new one starts. The count briefly reaches 0, so a background
                // report and then a foreground report are both sent.
                if (mCount.get() == 0) {
                    mFront = false;
                    L.i("AppContext------->处于后台");
                    // The first argument, 0, is the unread count handed to the push service.
                    V2TIMManager.getOfflinePushManager().doBackground(0, new V2TIMCallback() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mRunActivityCount.getAndDecrement();
                // Clears the reference only when no activity is started, so a still-visible
                // activity stays reachable after a different one is destroyed.
                if (mCount.get() == 0 && mActivityWeakReference != null) {
                    mActivityWeakReference.clear();
                }
            }
        });
    }

    public boolean isFirstStart() {
        return isFirstStart;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public int getOldDbVersion() {
        return mOldDbVersion;
    }

    public void setOldDbVersion(int oldDbVersion) {
        this.mOldDbVersion = oldDbVersion;
    }

    public boolean isNeedUpdate() {
        return mNeedUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.mNeedUpdate = needUpdate;
    }

    public AtomicInteger getRunActivityCount() {
        return mRunActivityCount;
    }

    public WeakReference<Activity> getActivityWeakReference() {
        return mActivityWeakReference;
    }

    /**
     * 初始化更新配置
     */
    private void initUpdate() {
        // These settings apply to every later check: Wi-Fi only, a GET request, and not automatic
        // mode. UpdateService performs the request and UpdateParser reads the reply, and init must
        // come last so that all of these are in place first.
        XUpdate.get()
                .debug(false)
                .isWifiOnly(true)               //默认设置只在wifi下检查版本更新
                .isGet(true)                    //默认设置使用get请求检查版本
                .isAutoMode(false)              //默认设置非自动模式，可根据具体使用配置
                .setOnUpdateFailureListener(new OnUpdateFailureListener() { //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        // A failure is logged here and is not shown or retried.
                        L.e("更新错误", error.getDetailMsg());
                    }
                })
                .setIUpdateHttpService(new UpdateService())
                .setIUpdateParser(new UpdateParser())
                .init(this);   //这个必须初始化

    }
}
