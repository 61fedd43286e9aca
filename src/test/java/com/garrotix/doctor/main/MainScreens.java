package com.garrotix.doctor.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrotix.doctor.AppTest;
import com.garrotix.doctor.R;
import com.garrotix.doctor.business.main.page.MainActivity;

import java.time.Duration;

/** The main screen reached as a user reaches it: logged in, tabs opened from the bottom bar. */
abstract class MainScreens extends AppTest {

    /** Logs in and waits for the token check to put up the tabs. */
    protected MainActivity main() {
        MainActivity main = (MainActivity) login();
        waitUntil(() -> main.findViewById(R.id.view_pager).isShown());
        return main;
    }

    private long mLastTap;

    /** Taps a view as a user does, a moment after the last tap: ClickUtils drops taps within 300 ms. */
    protected void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitUntil(() -> System.currentTimeMillis() - mLastTap > 350);
        view.performClick();
        mLastTap = System.currentTimeMillis();
        idle();
    }

    /** Opens a tab from the bottom bar and returns its page once it is resumed. */
    protected <F extends Fragment> F tab(MainActivity main, int button, Class<F> page) {
        tap(main.findViewById(button));
        waitUntil(() -> fragment(main, page) != null && fragment(main, page).isResumed());
        return fragment(main, page);
    }

    protected static <F extends Fragment> F fragment(MainActivity main, Class<F> page) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return page.cast(fragment);
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the entry that shows a text: the nearest clickable view around it. */
    protected void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The intent of the page the app asked Android to open last. */
    protected Intent started() {
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    protected static String page(Intent intent) {
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
