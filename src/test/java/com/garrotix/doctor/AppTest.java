package com.garrotix.doctor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrotix.doctor.net.retrofit.HttpClient;
import com.garrotix.doctor.net.retrofit.manager.RequestManager;
import com.garrotix.doctor.utils.TimerTaskManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Runs the app as Android would, against the backend stand-in: activities start from the intents
 * the app sends, and the main looper runs while answers come in from the network.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;
    protected Backend backend;
    private final List<ActivityController<? extends Activity>> mControllers = new ArrayList<>();

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        backend = TestAppContext.backend();
    }

    @After
    public void stopActivities() {
        // Answers still on their way would reach the next test's app (and its login) otherwise.
        RequestManager.getInstance().cancelAll();
        // and those it no longer tracks, as a later request under the same tag took their place
        dispatcher().cancelAll();
        waitUntil(() -> dispatcher().runningCallsCount() == 0);
        for (ActivityController<? extends Activity> controller : mControllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).create();
            // An activity that finishes in onCreate goes straight to onDestroy, as on a device.
            if (controller.get().isFinishing()) {
                controller.destroy();
            } else {
                controller.start().postCreate(null).resume().visible();
            }
            // The activities that finished go on to onDestroy once the next one shows, as on a device.
            for (ActivityController<? extends Activity> finished : mControllers) {
                if (finished.get().isFinishing() && !finished.get().isDestroyed()) {
                    finished.pause().stop().destroy();
                }
            }
            mControllers.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(app, cls));
    }

    /** The manifest's launcher activity, started as the launcher starts it. */
    protected Activity launcher() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", intent);
        return launch(intent);
    }

    /** Starts the activity the app asked for last, waiting for its request when it is on its way. */
    protected Activity next() {
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return launch(shadowOf(app).getNextStartedActivity());
    }

    /** Logs in as the seed data's certified doctor through the log-in screen; returns the main screen. */
    protected Activity login() {
        return login("13800000001", "Doc12345");
    }

    /** Logs in with phone and password as a user does, from the start; returns the main screen. */
    protected Activity login(String phone, String password) {
        launcher();
        Activity login = next();
        login.findViewById(R.id.btn_login_pass).performClick();
        ((TextView) login.findViewById(R.id.edit_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.edit_pass)).setText(password);
        login.findViewById(R.id.btn_access).performClick();
        login.findViewById(R.id.btn_login).performClick();
        return next();
    }

    /** Runs the main looper until the condition holds, as answers arrive on other threads. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Waits as waitUntil does while time runs on the main looper too: refreshes and animations start late. */
    protected void waitRunning(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Lets the clock run on by the time given; the timers that fall due in it run. */
    protected void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        boolean[] after = {false};
        TimerTaskManager.get().scheduleOnce(0, (task, sequence) -> after[0] = true);
        waitUntil(() -> after[0]);
    }

    /** Waits, the clock running, until no request of the app is on its way: chains of requests have ended. */
    protected void waitForQuiet() {
        waitRunning(() -> dispatcher().runningCallsCount() == 0);
    }

    /** The backend refuses the next request to the path once, before its own route would answer it. */
    protected void refuseOnce(String method, String path) {
        synchronized (backend) {
            List<Object> routes = ReflectionHelpers.getField(backend, "mRoutes");
            backend.route(method, path, r -> {
                routes.remove(0);
                throw new Backend.ApiError(500, "服务繁忙");
            });
            routes.add(0, routes.remove(routes.size() - 1));
        }
    }

    private static Dispatcher dispatcher() {
        return ((OkHttpClient) ReflectionHelpers.getStaticField(HttpClient.class, "mOkHttpClient")).dispatcher();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a user sees in a view tree, in drawing order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                texts.add(text.toString());
            } else if (((TextView) view).getHint() != null) {
                texts.add("[" + ((TextView) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
