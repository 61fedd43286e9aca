/*
 * Robolectric tests of the follow-up visit pages, reached through ARouter routes after login. They
 * cover the to-do list and the doctor's own tab, search by patient name, recording a visit, and
 * the record page that shows a saved visit. A visit is recorded with a remark, a type box, a date
 * confirmed in a popup and photos. The photos are files written into the app's pictures folder and
 * chosen in the picker activity, whose result is handed back to the visit page with receiveResult.
 * Saved fields are read from the backend store's hisRevisitRecord table by id.
 */
package com.garrotix.doctor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppTest;
import com.garrotix.doctor.R;
import com.garrotix.doctor.business.repeatedvisit.RepeatedVisitMyFragment;
import com.garrotix.doctor.business.repeatedvisit.VisitActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

/**
 * The screen height set here bounds what getGlobalVisibleRect reports in the record page's
 * on-screen checks.
 */
@Config(qualifiers = "h1000dp")
public class FollowUpVisitTest extends AppTest {

    /** The follow-up visits as the "my" page opens them, logged in. */
    private FragmentActivity visits() {
        login();
        // The list opens by its route, and next returns the activity that was started.
        ARouter.getInstance().build("/repeated/visit").navigation();
        FragmentActivity visits = (FragmentActivity) next();
        // Waits for a known patient's name, which shows that the list has loaded.
        waitUntil(Ui.drawn(() -> texts(visits.getWindow().getDecorView()).contains("王芳")));
        return visits;
    }

    @Test
    public void visitsToDoAndTheDoctorsOwnAreListedApart() {
        FragmentActivity visits = visits();
        List<String> toDo = texts(visits.getWindow().getDecorView());
        assertTrue(toDo.containsAll(List.of("王芳", "赵强", "高血压", "2026年12月01日", "市第一人民医院")));
        // 孙丽's visit is done, and her open one is another doctor's
        assertFalse(toDo.contains("孙丽"));

        Ui.click(visits.findViewById(R.id.btn_my));
        Ui.settle();
        // The own tab's fragment and its list load after the click, so mine is polled until it has
        // a view holding the finished visit.
        waitUntil(Ui.drawn(() -> mine(visits) != null && texts(mine(visits).getView()).contains("孙丽")));
        List<String> done = texts(mine(visits).getView());
        assertTrue(done.containsAll(List.of("孙丽", "冠心病", "查看记录")));
        assertFalse(done.contains("王芳"));
    }

    @Test
    public void aSearchedNameListsOnlyThatPatientsVisits() {
        FragmentActivity visits = visits();
        TextView search = visits.findViewById(R.id.edit_search);
        search.setText("王芳");
        // Firing IME_ACTION_SEARCH on the field starts the search as the keyboard's search key
        // would; the list then drops the other patient.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(Ui.drawn(() -> !texts(visits.getWindow().getDecorView()).contains("赵强")));
        assertNotNull(Ui.row(visits.findViewById(R.id.recyclerView), "王芳"));
    }

    /**
     * Returns null until the own tab's fragment exists and has created its view.
     */
    private static Fragment mine(FragmentActivity visits) {
        for (Fragment fragment : visits.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RepeatedVisitMyFragment && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Opens the add screen of the visit with this id and waits until the patient's name has been
     * filled in.
     */
    private VisitActivity visit(String id) {
        login();
        ARouter.getInstance().build("/repeated/visit/add").withString("id", id).navigation();
        VisitActivity visit = (VisitActivity) next();
        waitUntil(() -> ((TextView) visit.findViewById(R.id.tv_name)).length() > 0);
        return visit;
    }

    /**
     * The nine-photo layout; while it can take more photos, its last child is the add tile that
     * choose taps.
     */
    private static BGASortableNinePhotoLayout photos(Activity activity) {
        return activity.findViewById(R.id.snpl_moment_add_photos);
    }

    /** Photos in the phone's picture folder. */
    private void takePhotos(int count) {
        // Camera and media read permissions are granted so the picker can list the folder. The
        // files hold short text, and the test finds them only by name.
        File folder = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        try {
            for (int i = 1; i <= count; i++) {
                // Numbering starts at 1, matching the photo numbers that choose is given.
                Files.write(new File(folder, "photo" + i + ".jpg").toPath(), ("photo " + i).getBytes());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the add tile and chooses these photos in the picker, then its done button. */
    private void choose(Activity visit, int... photos) {
        ViewGroup layout = photos(visit);
        // The last child is the add tile, which opens the picker activity.
        layout.getChildAt(layout.getChildCount() - 1).performClick();
        Activity picker = next();
        GridView grid = (GridView) find(picker.getWindow().getDecorView(), GridView.class);
        for (int photo : photos) {
            for (int i = 0; i < grid.getCount(); i++) {
                // Matching the end together with the slash keeps the numbers apart: for photo 1,
                // "/photo1.jpg" does not match a path ending in "/photo10.jpg".
                if (grid.getItemAtPosition(i).toString().endsWith("/photo" + photo + ".jpg")) {
                    grid.performItemClick(null, i, i);
                }
            }
        }
        for (String text : texts(picker.getWindow().getDecorView())) {
            // The done button is matched by the start of its text rather than the whole text.
            if (text.startsWith("完成")) {
                Ui.find(picker.getWindow().getDecorView(), text).performClick();
            }
        }
        // Robolectric does not deliver an activity's result on its own, so the picker's result
        // code and intent are passed to the visit page by hand.
        shadowOf(visit).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Depth-first search, the view itself included, for the first view of the type; returns null
     * when there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aRecordedVisitIsSavedWithItsPhotosAndTheRecordShowsIt() {
        FragmentActivity visits = visits();
        RecyclerView list = visits.findViewById(R.id.recyclerView);
        // Opening from the row's record button passes that visit, so the page shows its patient's
        // name and address.
        Ui.row(list, "王芳").findViewById(R.id.btn_visit_record).performClick();
        VisitActivity visit = (VisitActivity) next();
        waitUntil(() -> ((TextView) visit.findViewById(R.id.tv_name)).getText().toString().equals("王芳"));
        assertEquals("人民路18号3单元502", ((TextView) visit.findViewById(R.id.tv_address)).getText().toString());

        ((TextView) visit.findViewById(R.id.ed_remark)).setText("电话回访，血压控制良好");
        // The type box, the date popup confirmed with 确定 and two chosen photos fill the remaining
        // required fields.
        visit.findViewById(R.id.cb_home).performClick();
        visit.findViewById(R.id.con_date).performClick();
        Ui.clickInPopup("确定");
        takePhotos(2);
        choose(visit, 1, 2);
        assertEquals(2, photos(visit).getData().size());
        visit.findViewById(R.id.btn_record).performClick();
        // Saving finishes the page, and the toast confirms the save.
        waitUntil(visit::isFinishing);
        assertEquals("回访成功", ShadowToast.getTextOfLatestToast());

        // The saved visit is id 1; its status becomes "1", and its images are stored
        // comma-separated, two of them here.
        JSONObject saved = backend.store.find("hisRevisitRecord", "id", 1);
        assertEquals("1", saved.getString("status"));
        assertEquals(3, saved.getIntValue("revisitType"));
        assertEquals(2, saved.getString("imgs").split(",").length);
        // No other date was picked, so the saved visit time starts with today's date.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertTrue(saved.getString("revisitTime").startsWith(today));

        // The record page opens by route with the id as a string extra, and its photos load from
        // the saved record.
        ARouter.getInstance().build("/repeated/visit/record").withString("id", "1").navigation();
        Activity record = next();
        waitUntil(() -> photos(record).getData().size() == 2);
        assertEquals("电话回访，血压控制良好", ((TextView) record.findViewById(R.id.ed_remark)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(new Date()),
                ((TextView) record.findViewById(R.id.tv_visit_date)).getText().toString());
        // shown, not editable: no add tile
        assertEquals(2, photos(record).getChildCount());
        // on the screen, below the toolbar
        for (int id : new int[]{R.id.ed_remark, R.id.tv_visit_date}) {
            waitUntil(Ui.drawn(() -> record.findViewById(id).getGlobalVisibleRect(new Rect())));
        }
        // The second photo, which is the last child, must also be on screen.
        assertTrue(photos(record).getChildAt(1).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void aVisitNeedsARemarkPhotosAndADate() {
        // Validation stops at the first missing field, in the order remark, photos, date, each
        // with its own toast.
        VisitActivity visit = visit("2");
        View record = visit.findViewById(R.id.btn_record);
        record.performClick();
        idle();
        assertEquals("请添加备注", ShadowToast.getTextOfLatestToast());
        ((TextView) visit.findViewById(R.id.ed_remark)).setText("上门回访");
        record.performClick();
        idle();
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        takePhotos(1);
        choose(visit, 1);
        record.performClick();
        idle();
        assertEquals("请选择回访时间", ShadowToast.getTextOfLatestToast());
        // Nothing was saved, so visit 2 keeps status "0".
        assertEquals("0", backend.store.find("hisRevisitRecord", "id", 2).getString("status"));
    }

    @Test
    public void photosChosenAgainAreNotDoubledAndStopAtNine() {
        VisitActivity visit = visit("2");
        // Ten files, one more than the layout takes.
        takePhotos(10);
        choose(visit, 1, 2);
        // the picker starts with the two chosen; a third is added once
        choose(visit, 3);
        assertEquals(3, photos(visit).getData().size());
        // Seven more on top of three would make ten; the page keeps nine and toasts the limit.
        choose(visit, 4, 5, 6, 7, 8, 9, 10);
        idle();
        assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(9, photos(visit).getData().size());
        // nine photos and no add tile
        assertEquals(9, photos(visit).getChildCount());
    }
}
