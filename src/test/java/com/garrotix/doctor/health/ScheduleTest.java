/*
 * Robolectric tests for the doctor's shift schedule: the month calendar's day marks, listing and
 * deleting a day's shifts, adding shifts over chosen days, the add form's refusals, and editing.
 * shift() writes a row straight into the backend store's doctorClasses table, so the screens see
 * it when they load; schedule() logs in, opens the schedule path and waits until the list shows a
 * given text. Asserts read both the screens and the store rows, so each test checks what the app
 * sent as well as what it shows.
 */
package com.garrotix.doctor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppTest;
import com.garrotix.doctor.R;
import com.garrotix.doctor.business.workforce.AddWorkForceActivity;
import com.garrotix.doctor.business.workforce.EditWorkForceActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The tall screen lets every row and the whole calendar lay out, so lists can be searched by child
 * and days tapped by position.
 */
@Config(qualifiers = "h1000dp")
public class ScheduleTest extends AppTest {

    /**
     * The backend keeps startTime and endTime in this pattern, so expected times are formatted the
     * same way and compared as strings.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Taken once per test instance, so every date a test builds refers to the same day.
     */
    private final LocalDate today = LocalDate.now();

    private JSONObject shift(LocalDateTime start, LocalDateTime end, String remark) {
        // An ordered fastjson object, so the row keeps its fields in insertion order.
        JSONObject shift = new JSONObject(true);
        shift.put("userId", 1);
        shift.put("classesDate", start.toLocalDate().toString());
        shift.put("startTime", start.format(TIME));
        shift.put("endTime", end.format(TIME));
        shift.put("remark", remark);
        // The returned object is the row the store holds; anEditedShiftIsSavedAndListed reads it
        // after the edit to see what the app wrote.
        return backend.store.insert("doctorClasses", "id", shift);
    }

    private JSONObject morningRound(LocalDate day) {
        return shift(day.atTime(6, 0), day.atTime(7, 0), "晨间巡诊");
    }

    /** The schedule as the "my" page opens it, logged in. */
    private Activity schedule(String shows) {
        login();
        ARouter.getInstance().build("/workforce/index").navigation();
        Activity schedule = next();
        // Ui.drawn lets a frame pass before each check, so the list's text is read after the rows
        // are bound.
        waitUntil(Ui.drawn(() -> texts(list(schedule)).contains(shows)));
        return schedule;
    }

    private static RecyclerView list(Activity schedule) {
        return schedule.findViewById(R.id.recyclerView);
    }

    @Test
    public void theMonthMarksDaysWithShiftsAndADaysShiftCanBeDeleted() {
        // one running now, so that the doctor is online after the change
        LocalDateTime now = LocalDateTime.now();
        // Clamped to today's midnight so the shift stays on today's date: at 00:30 the start would
        // fall at 23:30 the day before, and becomes 00:00.
        LocalDateTime start = now.minusHours(1).isBefore(today.atStartOfDay()) ? today.atStartOfDay() : now.minusHours(1);
        // The same clamp at the day's end: at 23:30 the end would fall at 00:30 the next day, and
        // becomes 23:59:59.
        LocalDateTime end = now.plusHours(1).isAfter(today.atTime(23, 59, 59)) ? today.atTime(23, 59, 59) : now.plusHours(1);
        shift(start, end, "值班");
        JSONObject later = morningRound(today.plusDays(3));
        // The doctor starts offline, so the later check that isOnline is "1" shows the delete made
        // the server re-derive the status from the shift running now.
        backend.store.find("doctors", "userId", 1).put("isOnline", "0");

        Activity schedule = schedule("值班");
        // The month's marks come with their own answer, beside the day's shifts.
        waitUntil(() -> !((Map<?, ?>) ReflectionHelpers.getField(schedule.findViewById(R.id.calendarView), "mSchemeDates")).isEmpty());
        Map<String, ?> marks = ReflectionHelpers.getField(schedule.findViewById(R.id.calendarView), "mSchemeDates");
        // Keys are yyyyMMdd strings: three days the backend already holds shifts on, plus today
        // and the day of the later round.
        Set<String> days = new TreeSet<>(List.of("20261215", "20261216", "20261218", key(today), key(today.plusDays(3))));
        assertEquals(days, new TreeSet<>(marks.keySet()));

        Ui.tapDay(schedule.findViewById(R.id.calendarView), today.plusDays(3));
        waitUntil(Ui.drawn(() -> texts(list(schedule)).contains("晨间巡诊")));
        // A row opens with start time, a separator and end time; the remark follows.
        assertEquals(List.of("06:00:00", "至", "07:00:00"), texts(list(schedule)).subList(0, 3));
        Ui.row(list(schedule), "晨间巡诊").findViewById(R.id.btn_delete).performClick();
        // Deleting asks for confirmation in a popup first.
        Ui.clickInPopup("确定");
        waitUntil(Ui.drawn(() -> list(schedule).getChildCount() == 0));
        // The row is gone from the store, so the delete reached the backend and was not only
        // removed from the list.
        assertNull(backend.store.find("doctorClasses", "id", later.get("id")));
        assertEquals("1", backend.store.find("doctors", "userId", 1).getString("isOnline"));
        // The day left without shifts loses its mark.
        days.remove(key(today.plusDays(3)));
        // The marks are re-read after each drawn frame until the day whose only shift was deleted
        // has dropped out.
        waitUntil(Ui.drawn(() -> days.equals(new TreeSet<>(((Map<String, ?>) ReflectionHelpers.getField(schedule.findViewById(R.id.calendarView), "mSchemeDates")).keySet()))));
    }

    private static String key(LocalDate day) {
        // Builds the calendar's mark key as digits: year times 10000, plus month times 100, plus
        // day, so month 3 day 7 adds 307 and the month and day always take two digits each.
        return String.valueOf(day.getYear() * 10000 + day.getMonthValue() * 100 + day.getDayOfMonth());
    }

    @Test
    public void shiftsAddedOverChosenDaysJoinTheSchedule() {
        login();
        ARouter.getInstance().build("/workforce/index").navigation();
        Activity schedule = next();
        // The schedule's submit button opens the add screen; next() returns it.
        schedule.findViewById(R.id.btn_submit).performClick();
        AddWorkForceActivity add = (AddWorkForceActivity) next();
        ((TextView) add.findViewById(R.id.ed_content)).setText("晨间巡诊");
        // Two taps choose a range of days; the store check below finds one shift for each day from
        // the first tap through the second, three in all.
        Ui.tapDay(add.findViewById(R.id.calendarView), today);
        Ui.tapDay(add.findViewById(R.id.calendarView), today.plusDays(2));
        add.findViewById(R.id.con_start_time).performClick();
        // Hour, minute and second are set on the picker's wheels, then confirmed.
        Ui.pickTime(6, 0, 0);
        add.findViewById(R.id.con_end_time).performClick();
        Ui.pickTime(7, 0, 0);
        // The time label shows hours and minutes only.
        assertEquals("07:00", ((TextView) add.findViewById(R.id.tv_end_time)).getText().toString());
        add.findViewById(R.id.btn_submit).performClick();
        waitUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        List<JSONObject> added = backend.store.where("doctorClasses", c -> "晨间巡诊".equals(c.getString("remark")));
        // Three rows, one for each day of the range, in the order the store returns them, today
        // first.
        assertEquals(3, added.size());
        for (int i = 0; i < 3; i++) {
            // Each day's row gets the same 06:00 to 07:00 times on its own date.
            assertEquals(today.plusDays(i).atTime(6, 0).format(TIME), added.get(i).getString("startTime"));
            assertEquals(today.plusDays(i).atTime(7, 0).format(TIME), added.get(i).getString("endTime"));
        }
        // the schedule, told to refresh, lists today's new shift
        waitUntil(Ui.drawn(() -> texts(list(schedule)).contains("晨间巡诊")));
    }

    @Test
    public void aShiftNeedsATitleADayAndAnEndAfterItsStartAndNoOverlap() {
        // A shift from 06:30 to 08:00 already stands today, so a 06:00 to 07:00 shift overlaps it.
        shift(today.atTime(6, 30), today.atTime(8, 0), "查房");
        login();
        ARouter.getInstance().build("/workforce/add").navigation();
        AddWorkForceActivity add = (AddWorkForceActivity) next();
        TextView submit = add.findViewById(R.id.btn_submit);
        List<String> refusals = new ArrayList<>();
        // Each attempt submits, lets the main looper run, and records the newest toast, so the
        // list keeps the refusals in order.
        Runnable submitted = () -> {
            submit.performClick();
            idle();
            refusals.add(ShadowToast.getTextOfLatestToast());
        };
        submitted.run();
        ((TextView) add.findViewById(R.id.ed_content)).setText("晨间巡诊");
        submitted.run();
        Ui.tapDay(add.findViewById(R.id.calendarView), today);
        submitted.run();
        // Asking for an end time before a start time is refused with the same message as a submit
        // without a start, the fourth expected entry.
        add.findViewById(R.id.con_end_time).performClick();
        idle();
        refusals.add(ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.con_start_time).performClick();
        Ui.pickTime(6, 0, 0);
        submitted.run();
        add.findViewById(R.id.con_end_time).performClick();
        Ui.pickTime(6, 0, 0);
        // An end equal to its start is refused too, since the rule refuses ends less than or equal
        // to the start.
        submitted.run();
        assertEquals(List.of("请先输入标题", "请先选择开始日期", "请先选择开始时间", "请先选择开始时间",
                "请先选择结束时间", "结束时间不能小于等于开始时间"), refusals);

        add.findViewById(R.id.con_end_time).performClick();
        Ui.pickTime(7, 0, 0);
        submit.performClick();
        // The overlap is refused by the backend, so the test waits for the toast; the message
        // starts with the day's date.
        waitUntil(() -> (today + " 该时段已有排班").equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // No row with the new title was stored.
        assertTrue(backend.store.where("doctorClasses", c -> "晨间巡诊".equals(c.getString("remark"))).isEmpty());
    }

    @Test
    public void anEditedShiftIsSavedAndListed() {
        JSONObject round = morningRound(today);
        Activity schedule = schedule("晨间巡诊");
        Ui.row(list(schedule), "晨间巡诊").findViewById(R.id.btn_update).performClick();
        EditWorkForceActivity edit = (EditWorkForceActivity) next();
        // The edit screen opens with the shift's start time and day filled in.
        assertEquals("06:00", ((TextView) edit.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals(today.toString(), ((TextView) edit.findViewById(R.id.tv_month_day)).getText().toString());
        ((TextView) edit.findViewById(R.id.ed_content)).setText("晨间查房");
        edit.findViewById(R.id.con_end_time).performClick();
        Ui.pickTime(7, 30, 0);
        edit.findViewById(R.id.btn_submit).performClick();
        waitUntil(edit::isFinishing);

        // round is the store's own row, so the edit's new remark and end time show up in it.
        assertEquals("晨间查房", round.getString("remark"));
        assertEquals(today.atTime(LocalTime.of(7, 30)).format(TIME), round.getString("endTime"));
        waitUntil(Ui.drawn(() -> texts(list(schedule)).contains("晨间查房")));
    }
}
