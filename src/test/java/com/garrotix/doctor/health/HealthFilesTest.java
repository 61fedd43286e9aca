/*
 * Robolectric tests that open the health file through its router path and check the patient, the
 * newest readings and the family list it shows, then follow a reading into the daily device
 * screen. healthFile logs in, opens the path for a user id and waits for family rows, because the
 * data arrives asynchronously. deviceData builds on it by tapping a reading row and waiting until
 * the daily list has rows. The lists are read through texts and Ui helpers; the backend they query
 * comes from AppTest.
 */
package com.garrotix.doctor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrotix.doctor.AppTest;
import com.garrotix.doctor.R;
import com.garrotix.doctor.business.health.page.DeviceDailyActivity;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * A tall screen lets the lists lay out every row as a child view; RecyclerView only makes children
 * for rows that fit, and these tests count and search children.
 */
@Config(qualifiers = "h1000dp")
public class HealthFilesTest extends AppTest {

    /** The health file as the inquiry list opens it, logged in. */
    private Activity healthFile(long userId) {
        login();
        Activity file = open(userId);
        // The family list fills only once the load answers, so the asserts would otherwise see an
        // empty list.
        waitUntil(() -> family(file).getChildCount() > 0);
        return file;
    }

    private Activity open(long userId) {
        // The user id goes as a long extra; next() then hands back the activity the router
        // started.
        ARouter.getInstance().build("/family/health_files").withLong("userId", userId).navigation();
        return next();
    }

    private static RecyclerView family(Activity file) {
        return file.findViewById(R.id.recycler_family);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String name(Activity file) {
        return ((TextView) file.findViewById(R.id.info_parent).findViewById(R.id.text_name)).getText().toString();
    }

    @Test
    public void healthFileShowsThePatientHisNewestReadingsAndFamily() {
        Activity file = healthFile(101);
        assertEquals("王芳", name(file));
        assertEquals("女", text(file, R.id.text_sex));
        assertEquals("A", text(file, R.id.text_abo));
        assertEquals("李军", text(file, R.id.text_contact));
        // the newest reading of each kind: blood pressure and pulse of the 15th's evening
        List<String> readings = texts(file.findViewById(R.id.recycler_data));
        // containsAll rather than equals, since the reading rows also carry labels and units; the
        // list is the failure message.
        assertTrue(readings.toString(), readings.containsAll(List.of("129", "83", "75", "98", "36.6", "5.4", "356")));
        // the doctor himself and the other members; the patient shown is not among them
        assertEquals(List.of("张明", "赵强", "孙丽"), texts(family(file)));

        // Ui.click resets the double-tap guard so this tap is not dropped; settle lets the refresh
        // animation finish before the wait.
        Ui.click(Ui.row(family(file), "赵强"));
        Ui.settle();
        waitUntil(() -> name(file).equals("赵强"));
        assertTrue(texts(file.findViewById(R.id.recycler_data)).contains("145"));
        // After a switch the patient shown before moves into the family list and the one now shown
        // leaves it.
        assertEquals(List.of("张明", "王芳", "孙丽"), texts(family(file)));
    }

    @Test
    public void withoutADeviceEveryReadingIsEmptyAndOpensNothing() {
        Activity file = healthFile(103);
        RecyclerView data = file.findViewById(R.id.recycler_data);
        for (int i = 0; i < data.getChildCount(); i++) {
            assertEquals(View.VISIBLE, data.getChildAt(i).findViewById(R.id.text_no_data).getVisibility());
        }
        // A reading with no device behind it opens no screen; the tap only shows the not-bound
        // toast.
        Ui.click(data.getChildAt(0));
        idle();
        assertEquals("用户未绑定", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedFirstLoadShowsWhyAndAFailedSwitchKeepsThePage() {
        Activity file = healthFile(101);
        // Opened without healthFile, because a missing user never fills the family list and that
        // wait would not end; the loading layer stays visible with the server's message.
        Activity missing = open(999);
        waitUntil(() -> text(missing, R.id.text_loading).equals("用户不存在"));
        assertEquals(View.VISIBLE, missing.findViewById(R.id.loading_parent).getVisibility());

        // the doctor's own entry has no patient file behind it
        Ui.click(Ui.row(family(file), "张明"));
        Ui.settle();
        waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("王芳", name(file));
        assertEquals(View.GONE, file.findViewById(R.id.loading_parent).getVisibility());
        // the readings shown still open under 王芳
        Ui.click(Ui.row(file.findViewById(R.id.recycler_data), "129"));
        // The userId extra arrives as a String; "101" shows the failed switch left the first
        // patient loaded.
        assertEquals("101", next().getIntent().getStringExtra("userId"));
    }

    private DeviceDailyActivity deviceData(String reading) {
        Activity file = healthFile(101);
        Ui.click(Ui.row(file.findViewById(R.id.recycler_data), reading));
        DeviceDailyActivity daily = (DeviceDailyActivity) next();
        // The daily list loads on its own after the screen opens, so the asserts wait for its
        // first rows.
        waitUntil(() -> ((RecyclerView) daily.findViewById(R.id.recycler)).getChildCount() > 0);
        return daily;
    }

    private static List<LineDataSet> lines(Activity daily) {
        // The chart's data is read from its mData field by reflection.
        LineData data = ReflectionHelpers.getField(daily.findViewById(R.id.chart), "mData");
        return data.getDataSets();
    }

    @Test
    public void bloodPressureShowsEachDaysLastReadingInTheListAndTwoLines() {
        DeviceDailyActivity daily = deviceData("129");
        RecyclerView list = daily.findViewById(R.id.recycler);
        assertEquals(4, list.getChildCount());
        assertEquals(List.of("2026-12-12 20:30:00", "86-135", "mmHg"), texts(list.getChildAt(0)).subList(1, 4));
        // Each row shows low and high joined as "low-high"; the last row holds the newest reading
        // seen on the health file.
        assertEquals("83-129", texts(list.getChildAt(3)).get(2));
        // the newest high and low
        assertEquals("129", text(daily, R.id.text_data));
        assertEquals("83", text(daily, R.id.text_data_average));
        // Blood pressure draws two lines, one per value, each with one point per day, so four
        // points for the four rows.
        assertEquals(2, lines(daily).size());
        assertEquals(4, lines(daily).get(0).getEntries().size());
    }

    @Test
    public void otherReadingsShowTheirRangeAndAverage() {
        DeviceDailyActivity daily = deviceData("36.6");
        assertEquals("36.40-36.70", text(daily, R.id.text_data));
        // Parsed and compared within 0.001, so the check does not depend on how many decimals the
        // text shows.
        assertEquals(36.55f, Float.parseFloat(text(daily, R.id.text_data_average)), 0.001f);
        assertEquals(1, lines(daily).size());
        assertEquals(4, lines(daily).get(0).getEntries().size());
    }
}
