/*
 * Tests the My tab's profile, its inquiry chart, the free-clinic switch and the entries that open
 * other pages. Chart checks poll the IndexChartEvent live data of the fragment-scoped MyViewModel.
 * They turn its entries into "MM-dd=count" labels through the LineChart's own x-axis formatter.
 * Switch checks read the image's drawable resource and the doctor's doctorConfigs row. Tests edit
 * that row or the inquiries table before or between taps to reach the busy, unset and failed
 * paths.
 */
package com.garrotix.doctor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.R;
import com.garrotix.doctor.business.main.model.MyViewModel;
import com.garrotix.doctor.business.main.page.MainActivity;
import com.garrotix.doctor.business.main.page.MyFragment;
import com.garrotix.doctor.event.IndexChartEvent;
import com.garrotix.doctor.utils.TimeUtil;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class MyTabTest extends MainScreens {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Inserts an inquiry of doctor 1 for user 101, type 0, status 1, whose createTime equals its
     * start, so both fields fall on the same day.
     */
    private void inquiryAt(long id, String start) {
        JSONObject inquiry = new JSONObject();
        inquiry.put("id", id);
        inquiry.put("doctorId", 1);
        inquiry.put("userId", 101);
        inquiry.put("inquiryRoom", "group_" + id);
        inquiry.put("inquiryType", 0);
        inquiry.put("inquiryStatus", 1);
        inquiry.put("inquiryStartTime", start);
        inquiry.put("createTime", start);
        backend.store.insert("inquiries", "id", inquiry);
    }

    /** The chart the My tab last got, once a request has answered. */
    private Supplier<IndexChartEvent> chart(MyFragment my) {
        // The provider with the fragment as owner gives its fragment-scoped MyViewModel. The
        // supplier rereads the live data's current value on each call, so it can be polled.
        MyViewModel model = new ViewModelProvider(my).get(MyViewModel.class);
        return () -> model.getIndexChartData().getValue();
    }

    private List<String> labels(MyFragment my, List<Entry> entries) {
        View chart = my.getView().findViewById(R.id.chart_inquiry);
        // Labels come from the chart's own formatter, so the test checks what the axis displays.
        ValueFormatter x = ((com.github.mikephil.charting.charts.LineChart) chart).getXAxis().getValueFormatter();
        List<String> labels = new ArrayList<>();
        for (Entry entry : entries) {
            // y is cast to int, so a day with two inquiries reads as "<MM-dd>=2".
            labels.add(x.getFormattedValue(entry.getX()) + "=" + (int) entry.getY());
        }
        return labels;
    }

    private static boolean on(View freeClinicSwitch) {
        // The switch is on when its image was created from ic_y_choose.
        return shadowOf(((ImageView) freeClinicSwitch).getDrawable()).getCreatedFromResId() == R.drawable.ic_y_choose;
    }

    @Test
    public void theProfileAndThisWeeksInquiriesShow() {
        // Clears the seeded inquiries so the chart counts only the three added below.
        backend.store.delete("inquiries", i -> true);
        long monday = TimeUtil.getFirstWeekDay();
        // Two inquiries fall on Monday, at 09:00 and 15:00.
        inquiryAt(11, TimeUtil.dateToString(monday + 9 * 3600_000L, TIME));
        inquiryAt(12, TimeUtil.dateToString(monday + 15 * 3600_000L, TIME));
        // One hour before getLastWeekDay() falls on the week's seventh day, as the expected count
        // at index 6 shows.
        inquiryAt(13, TimeUtil.dateToString(TimeUtil.getLastWeekDay() - 3600_000L, TIME));
        MainActivity main = main();
        MyFragment my = tab(main, R.id.btn_personal_center, MyFragment.class);
        View page = my.getView();
        waitUntil(() -> page.findViewById(R.id.chart_inquiry).isShown());

        assertEquals("张医生", text(page, R.id.text_user_name));
        assertEquals("市第一人民医院 内科", text(page, R.id.text_user_info));
        assertEquals("1280.50", text(page, R.id.text_balance));
        List<String> week = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            // Expected labels take each day at 01:00 formatted as MM-dd: 2 on day 0, 1 on day 6, 0
            // elsewhere.
            week.add(TimeUtil.dateToString(monday + day * 86400_000L + 3600_000L, "MM-dd") + "=" + (day == 0 ? 2 : day == 6 ? 1 : 0));
        }
        assertEquals(week, labels(my, chart(my).get().getData()));
    }

    @Test
    public void theChartSwitchesBetweenWeekMonthAndYear() {
        MainActivity main = main();
        MyFragment my = tab(main, R.id.btn_personal_center, MyFragment.class);
        View page = my.getView();
        Supplier<IndexChartEvent> chart = chart(my);
        // In these waits, status 0 means a chart has loaded.
        waitUntil(() -> chart.get() != null && chart.get().getStatus() == 0);

        tap(page.findViewById(R.id.btn_inquiry_data_month));
        // chartType 1 is the month view, and its labels run from the month's first day.
        waitUntil(() -> chart.get().getStatus() == 0 && chart.get().getChartType() == 1);
        List<String> month = labels(my, chart.get().getData());
        assertTrue(month.get(0).startsWith(TimeUtil.dateToString(TimeUtil.getFirstDayOfMonth(), "MM-dd") + "="));
        // There is one label per day of the month, e.g. 31 when the last day formats as "31".
        assertEquals(Integer.parseInt(TimeUtil.dateToString(TimeUtil.getLastDayOfMonth(), "dd")), month.size());
        // The selected range button's text turns white, and the others stay 0xFF222222.
        assertEquals(Color.WHITE, ((TextView) page.findViewById(R.id.btn_inquiry_data_month)).getCurrentTextColor());
        assertEquals(0xFF222222, ((TextView) page.findViewById(R.id.btn_inquiry_data_day)).getCurrentTextColor());

        tap(page.findViewById(R.id.btn_inquiry_data_year));
        waitUntil(() -> chart.get().getStatus() == 0 && chart.get().getChartType() == 2);
        List<String> year = labels(my, chart.get().getData());
        // The year view has 12 points labelled 01 to 12.
        assertEquals(12, year.size());
        assertTrue(year.get(0).startsWith("01=") && year.get(11).startsWith("12="));

        IndexChartEvent shown = chart.get();
        // Tapping the range already selected leaves the very same event object in the live data.
        tap(page.findViewById(R.id.btn_inquiry_data_year));
        assertSame("the tab already shown asks nothing", shown, chart.get());

        // A failed load shows its message there, and a tap on it loads the chart shown again.
        JSONObject broken = new JSONObject();
        // An inquiry with only doctorId makes the month load fail, setting status 1.
        broken.put("doctorId", 1);
        backend.store.insert("inquiries", "id", broken);
        tap(page.findViewById(R.id.btn_inquiry_data_month));
        waitUntil(() -> chart.get().getStatus() == 1);
        // The identity check removes exactly the broken row.
        backend.store.delete("inquiries", i -> i == broken);
        // The tap reloads the month chart, the one last asked for.
        tap(page.findViewById(R.id.inquiry_failed_parent));
        waitUntil(() -> chart.get().getStatus() == 0 && chart.get().getChartType() == 1);
    }

    @Test
    public void theFreeClinicSwitchChangesTheDoctorsSetting() {
        MainActivity main = main();
        View page = tab(main, R.id.btn_personal_center, MyFragment.class).getView();
        View freeClinic = page.findViewById(R.id.btn_inquiry_switch);
        waitUntil(() -> freeClinic.isShown());
        // The switch starts off for the seeded doctor.
        assertTrue(!on(freeClinic));

        // Each tap writes isFreeClinic to the doctor's config, the image follows once the request
        // answers, and a toast names the new state.
        tap(freeClinic);
        waitUntil(() -> on(freeClinic));
        assertEquals("1", backend.store.find("doctorConfigs", "doctorId", 1).getString("isFreeClinic"));
        assertEquals("已开启免费问诊", ShadowToast.getTextOfLatestToast());

        tap(freeClinic);
        waitUntil(() -> !on(freeClinic));
        assertEquals("0", backend.store.find("doctorConfigs", "doctorId", 1).getString("isFreeClinic"));
        assertEquals("已关闭免费问诊", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBusyOrUnsetDoctorCannotSwitchFreeClinic() {
        JSONObject config = backend.store.find("doctorConfigs", "doctorId", 1);
        // isBusy "1" blocks the switch with a toast and leaves isFreeClinic at "0".
        config.put("isBusy", "1");
        MainActivity main = main();
        View page = tab(main, R.id.btn_personal_center, MyFragment.class).getView();
        View freeClinic = page.findViewById(R.id.btn_inquiry_switch);
        waitUntil(() -> freeClinic.isShown());
        tap(freeClinic);
        waitUntil(() -> "当前正在问诊中，请结束问诊后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", config.getString("isFreeClinic"));

        // Not known to be free, with no consultation that can be taken: the service must be set first.
        config.remove("isBusy");
        // All three consultation kinds are off, with audioTime 0. The switch then shows a dialog
        // whose confirm opens ServiceDocActivity, and the setting still stays "0".
        config.put("graphicConsultation", "0");
        config.put("audioTime", 0);
        config.put("videoConsultation", "0");
        tap(freeClinic);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("请先设置问诊服务"));
        tap(dialog.findViewById(R.id.btn_confirm));
        assertEquals("ServiceDocActivity", page(started()));
        assertEquals("0", config.getString("isFreeClinic"));
    }

    @Test
    public void eachEntryOpensItsPage() {
        MainActivity main = main();
        View page = tab(main, R.id.btn_personal_center, MyFragment.class).getView();
        waitUntil(() -> page.findViewById(R.id.chart_inquiry).isShown());
        // Pairs each entry's text with the page it must start. The text is the assertion message,
        // so a failure names the entry.
        String[][] entries = {{"张医生", "InfoActivity"}, {"医生认证", "VerifyActivity"}, {"余额(元)", "WalletActivity"},
                {"我的排班", "WorkforceActivity"}, {"我的随访", "RepeatedVisitIndexActivity"}, {"下单", "PlaceOrderActivity"},
                {"我的入库", "MyGoodsInActivity"}, {"设置", "SettingActivity"}, {"服务设置", "ServiceDocActivity"},
                {"医生档案", "DoctorInfoActivity"}, {"我的邀请码", "InviteActivity"}};
        for (String[] entry : entries) {
            tapText(page, entry[0]);
            assertEquals(entry[0], entry[1], page(started()));
        }
        // The support entry shows a dialog with the phone number instead of starting a page.
        tapText(page, "联系客服");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请拨打客服电话:4000000000"));
    }

    @Test
    public void anUncertifiedDoctorIsAskedToCertifyFirst() {
        // This account's doctor is not certified.
        MainActivity main = (MainActivity) login("13800000002", "Doc12345");
        waitUntil(() -> main.findViewById(R.id.view_pager).isShown());
        View page = tab(main, R.id.btn_personal_center, MyFragment.class).getView();
        // The chart area holds a certification prompt instead of data, and the profile line shows
        // the pending-review status.
        waitUntil(() -> "完成医生认证后查看问诊数据".equals(text(page, R.id.inquiry_text_failed)));
        assertEquals("待审核", text(page, R.id.text_user_info));

        // The balance and archive entries each toast a different prompt instead of opening a page.
        tapText(page, "余额(元)");
        assertEquals("请先填写认证信息", ShadowToast.getTextOfLatestToast());
        tapText(page, "医生档案");
        assertEquals("请先进行医生认证", ShadowToast.getTextOfLatestToast());
        // A tap on the chart's prompt area starts VerifyActivity.
        tap(page.findViewById(R.id.inquiry_failed_parent));
        assertEquals("VerifyActivity", page(started()));
    }
}
