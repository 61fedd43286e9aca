package com.garrotix.doctor.myservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.AppTest;
import com.garrotix.doctor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** What the family-doctor services' tests share: a tall screen, opening a page, tapping what shows. */
@Config(qualifiers = "w360dp-h1400dp")
abstract class ServiceTesting extends AppTest {

    /** The fake clock runs along: refresh layouts start after a delay and animate. */
    @Override
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Logs in as the seed's certified doctor, then opens a page by the route the app uses. */
    protected Activity open(Postcard route) {
        login();
        route.navigation();
        return next();
    }

    /** My services on the family-doctor tab, as the main screen's 家庭医生 entry opens them. */
    protected Activity familyDoctorServices() {
        Activity services = open(ARouter.getInstance().build("/my_service/my_service").withString("current", "2"));
        waitUntil(() -> screen(services).contains("王芳"));
        return services;
    }

    /** The shown text view whose text is text, or null. */
    protected static TextView find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps what shows text: the view itself or the nearest parent that takes taps. */
    protected void tap(View root, String text) {
        waitUntil(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** A list row's tap passes a guard against double taps: the one before must be 300 ms old. */
    protected void tapRow(View root, String text) {
        long start = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - start > 300);
        tap(root, text);
    }

    /** Pulls a list down to refresh, or up to load more, once it has settled; waits for the answer. */
    protected void pull(Activity activity, boolean down) {
        SmartRefreshLayout layout = activity.findViewById(R.id.refreshLayout);
        waitUntil(() -> layout.getState() == RefreshState.None);
        if (down) {
            layout.autoRefresh();
        } else {
            layout.autoLoadMore();
        }
        waitUntil(() -> layout.getState() == RefreshState.None);
    }

    /** Types into a search box and presses the keyboard's search key. */
    protected void search(Activity activity, String text) {
        TextView box = activity.findViewById(R.id.edit_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** Hands what a picking page chose back to the page that opened it, as the system does on its finish. */
    protected void handBack(Activity caller, Activity picker) {
        waitUntil(picker::isFinishing);
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** The shown dialog that holds text, once it shows. */
    protected Dialog dialogWith(String text) {
        waitUntil(() -> shownDialogWith(text) != null);
        return shownDialogWith(text);
    }

    private static Dialog shownDialogWith(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && find(dialogs.get(i).getWindow().getDecorView(), text) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    protected void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
