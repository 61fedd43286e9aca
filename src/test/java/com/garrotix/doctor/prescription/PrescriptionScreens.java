package com.garrotix.doctor.prescription;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppTest;
import com.garrotix.doctor.R;
import com.garrotix.doctor.business.main.page.InquiryFragment;
import com.garrotix.doctor.business.main.page.MainActivity;
import com.garrotix.doctor.utils.ClickUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The diagnosis and prescription pages reached as a doctor reaches them: logged in, from a
 * patient's row in the inquiry list, and from there through the pages that each one opens.
 */
@Config(qualifiers = "w360dp-h1600dp")
abstract class PrescriptionScreens extends AppTest {

    /** Taps a view, then lets what it posted run. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Logs in, opens the inquiry tab and returns the row of the patient's inquiry. */
    protected View inquiryRow(String patient) {
        MainActivity main = (MainActivity) login();
        waitUntil(() -> main.findViewById(R.id.view_pager).isShown());
        // The bottom bar drops taps that come within 300 ms of the last one.
        waitUntil(() -> System.currentTimeMillis() - (long) ReflectionHelpers.getStaticField(ClickUtils.class, "lastClickTime") > 350);
        tap(main.findViewById(R.id.btn_my_consulting_room));
        View[] row = new View[1];
        waitRunning(() -> (row[0] = row(list(main), patient)) != null);
        return row[0];
    }

    private static RecyclerView list(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InquiryFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    /** The row of a list that shows a text starting with the given one. */
    protected static View row(RecyclerView list, String start) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            for (String text : texts(list.getChildAt(i))) {
                if (text.startsWith(start)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    protected Activity open(View view) {
        tap(view);
        return next();
    }

    /** Hands what a page set as its result back to the page that started it. */
    protected static void back(Activity caller, Activity page) {
        shadowOf(caller).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected String string(int id) {
        return app.getString(id);
    }

    /** The dialog that asks to confirm, once it shows. */
    protected Dialog confirmation() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        return ShadowDialog.getLatestDialog();
    }

    protected void search(Activity select, String name) {
        TextView edit = select.findViewById(R.id.edit_search);
        edit.setText(name);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Found, or not, once the refresh is over: a refresh starts only from rest.
        waitRunning(() -> (results(select).stream().anyMatch(title -> title.contains(name))
                || select.findViewById(R.id.failed_parent).isShown())
                && ((RefreshLayout) select.findViewById(R.id.refreshLayout)).getState() == RefreshState.None);
    }

    protected static List<String> results(Activity select) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = select.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.addAll(texts(list.getChildAt(i)));
        }
        return titles;
    }

    /** Taps a row's button in a list, by the text the row starts with. */
    protected void tapIn(Activity page, int list, String row, int button) {
        View found = row(page.findViewById(list), row);
        assertNotNull(row + " is listed", found);
        tap(found.findViewById(button));
    }

    /** Picks medicines from the prescription form: one search, one tap a unit; back on the form. */
    protected void pick(Activity form, String search, String... units) {
        Activity select = open(form.findViewById(R.id.tv_add_medicine));
        search(select, search);
        for (String medicine : units) {
            tapIn(select, R.id.recyclerView, medicine, R.id.btn_add);
        }
        tap(select.findViewById(R.id.btn_confirm));
        back(form, select);
        waitRunning(() -> true);
    }

    /** Signs from the prescription form: a stroke on the pad, confirmed; back on the form. */
    protected void sign(Activity form) {
        sign(form, open(form.findViewById(R.id.btn_sign)));
    }

    protected void sign(Activity form, Activity sign) {
        View pad = sign.findViewById(R.id.view_sign);
        long t = SystemClock.uptimeMillis();
        int w = pad.getWidth();
        int h = pad.getHeight();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * .2f, h * .3f, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, w * .5f, h * .7f, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, w * .8f, h * .4f, 0));
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE");
        tap(sign.findViewById(R.id.btn_confirm));
        waitRunning(sign::isFinishing);
        back(form, sign);
    }

    /** The custom messages the server put into a group, oldest first. */
    protected List<JSONObject> cards(String groupId) {
        List<JSONObject> cards = new ArrayList<>();
        for (JSONObject message : backend.store.where("imMessages", m -> groupId.equals(m.getString("groupID")) && m.get("data") != null)) {
            cards.add(JSON.parseObject(message.getString("data")));
        }
        return cards;
    }
}
