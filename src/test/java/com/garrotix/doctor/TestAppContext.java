/*
 * Application used by the tests. It first starts or resets the local backend and points the app at
 * its url through a system property. It then clears the static state of libraries and app
 * singletons that would otherwise carry over between tests in one JVM. super.onCreate runs last,
 * so the app starts against fresh seed data and empty singletons.
 */
package com.garrotix.doctor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.garrotix.doctor.custom.dialog.dialogManager.DialogShowManager;
import com.garrotix.doctor.db.sql.ChatSendSqlUtil;
import com.garrotix.doctor.utils.ClickUtils;
import com.garrotix.doctor.utils.SpUtil;
import com.garrotix.doctor.utils.TimerTaskManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.base.TUICallingStatusManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * The app as a test starts it: the backend stand-in runs on this machine and the app is pointed at
 * it; each start begins with the backend's seed data and with the process-wide state a new process
 * would have.
 */
public class TestAppContext extends AppContext {

    /**
     * Shared by all tests: started once, then reset to its seed data on each later app start.
     */
    private static Backend sBackend;

    public static Backend backend() {
        return sBackend;
    }

    @Override
    public void onCreate() {
        try {
            if (sBackend == null) {
                sBackend = new Backend();
            } else {
                sBackend.reset();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Set before super.onCreate starts the app.
        System.setProperty("app.main_url", sBackend.url());
        // A test runs as a new process would: these singletons outlive one test otherwise.
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        // Clears the init flags of both the launcher and its inner class and empties the route
        // warehouse, so ARouter initialises again with this application.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(getClassLoader(), "com.alibaba.android.arouter.core.Warehouse"), "clear");
        // With a null default instance, EventBus builds a new one, dropping subscribers registered
        // during earlier tests.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(SpUtil.class, "sInstance", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(SPUtils.class, "SP_UTILS_MAP")).clear();
        // Rebinds the utility library to this application object.
        ReflectionHelpers.setStaticField(Utils.class, "sApp", this);
        // Cleared so that a test's first click isn't weighed against a click from an earlier test.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(TimerTaskManager.class, "sInstance", null);
        ((List<?>) ReflectionHelpers.getField(DialogShowManager.getInstance(), "mQueue")).clear();
        // Together with the queue emptied just above, this leaves no dialog from an earlier test
        // waiting or counted as showing.
        ReflectionHelpers.setField(DialogShowManager.getInstance(), "mShowing", null);
        ReflectionHelpers.setStaticField(ChatSendSqlUtil.class, "sHelper", null);
        // Call status goes back to None and the IM session is logged out, as after a fresh start.
        TUICallingStatusManager.sharedInstance(this).setCallStatus(TUICallDefine.Status.None);
        V2TIMManager.getInstance().logout(null);
        super.onCreate();
    }
}
