package com.garrotix.doctor.my;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotix.doctor.AppTest;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.business.main.page.MyFragment;
import com.garrotix.doctor.utils.ClickUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** The My tab and the pages it opens, as a user reaches them. */
abstract class MyScreens extends AppTest {

    /** Logs in and shows the My tab; returns the main screen (whose views include the tab's). */
    protected Activity myTab(String phone) {
        Activity main = login(phone, "Doc12345");
        // the tabs answer once the main screen has checked the log-in
        waitUntil(() -> main.findViewById(R.id.btn_personal_center).hasOnClickListeners());
        main.findViewById(R.id.btn_personal_center).performClick();
        waitRunning(() -> main.findViewById(R.id.btn_user) != null);
        // the tab refreshes the doctor's records; a certified doctor's ends with his consultation switch
        waitRunning(() -> AppUser.getInstance().getDocInfoBean() == null
                || main.findViewById(R.id.inquiry_status_parent).getVisibility() == View.VISIBLE);
        // and the login stored again at the end of its chain of requests
        waitForQuiet();
        return main;
    }

    /** Opens the entry of the My tab's function list that shows the text. */
    protected Activity openFun(Activity main, int title) {
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                clickRow(fragment.requireView().findViewById(R.id.recycler_fun), app.getString(title));
            }
        }
        return next();
    }

    /** Logs out, then logs in on the log-in screen that opens; returns the screen after it. */
    protected Activity logInAgain(String phone, String password) {
        AppUser.getInstance().updateLogin(null);
        idle();
        Intent started = null;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started = next;
        }
        Activity login = launch(started);
        login.findViewById(R.id.btn_login_pass).performClick();
        type(login, R.id.edit_phone, phone);
        type(login, R.id.edit_pass, password);
        login.findViewById(R.id.btn_access).performClick();
        login.findViewById(R.id.btn_login).performClick();
        return next();
    }

    /** Clicks a view, as a user does, and lets what it posts run. */
    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks a view and returns the page it opens. */
    protected Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        return next();
    }

    /** Clicks the row of a list that shows the text, as a user does: not twice within a moment. */
    protected void clickRow(View root, String text) {
        frame();
        View row = findRow(root, text);
        assertTrue("a row shows " + text, row != null);
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        row.performClick();
    }

    /** Waits for the refresh that a list has been asked for to start and end. */
    protected void refreshed(SmartRefreshLayout list) {
        waitRunning(() -> list.getState() != RefreshState.None);
        waitRunning(() -> list.getState() == RefreshState.None);
    }

    /** Lets a frame pass, so that changed lists are laid out again. */
    protected void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static View findRow(View view, String text) {
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = findRow(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The text views of a tree, as they are shown. */
    protected static String shown(Activity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the button with that text in the dialog shown last. */
    protected void clickInDialog(String text) {
        frame();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        assertTrue("the dialog shows " + text, clickRowOrButton(dialog.getWindow().getDecorView(), text));
        // a chosen row closes its dialog a moment later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static boolean clickRowOrButton(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickRowOrButton(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of the toast shown last, also when it is a toast with its own view. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    protected void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Answers the captcha the backend drew and returns the code it then texted. */
    protected String smsCode(Activity activity, int button) {
        int sent = backend.log.size();
        activity.findViewById(button).performClick();
        waitRunning(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edit_content) != null);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((TextView) captcha.findViewById(R.id.edit_content)).setText(backend.captchas.values().iterator().next());
        captcha.findViewById(R.id.btn_confirm).performClick();
        waitUntil(() -> backend.log.size() > sent);
        String sms = backend.log.get(backend.log.size() - 1);
        return sms.substring(sms.lastIndexOf(' ') + 1);
    }

    /**
     * With the camera and media permissions held, a photo in the app's Pictures folder is chosen
     * in the picker that the page opened; the picker's answer goes back to the page.
     */
    protected void pickPhoto(Activity page, Runnable opensPicker) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        opensPicker.run();
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        Activity picker = launch(request.intent);
        pickFirst(picker.getWindow().getDecorView());
        shadowOf(page).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    private static boolean pickFirst(View view) {
        if (view instanceof GridView) {
            ((GridView) view).performItemClick(null, 0, 0);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pickFirst(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Hands a page's answer back to the page that asked for it. */
    protected void answer(Activity page, Activity asked) {
        Intent request = shadowOf(asked).getNextStartedActivityForResult().intent;
        shadowOf(asked).receiveResult(request, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        idle();
    }
}
