/*
 * Tests guidance records attached to a family-doctor signing: writing one from the services page
 * and reading it back, filtering the list by type tabs, and refusing an incomplete form. Some
 * tests open pages straight by ARouter route. They pass the signing from signing() as the data
 * parcelable, so the page gets the same object the services list would pass.
 */
package com.garrotix.doctor.myservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.MyServiceBean;

import org.junit.Test;

import java.util.List;

public class GuidanceTest extends ServiceTesting {

    /** 王芳's family-doctor signing, as the services list hands it on. */
    private MyServiceBean signing() {
        // Serialises the store's signing row to JSON and parses it back as the bean the pages
        // expect.
        return JSON.parseObject(backend.store.find("signings", "id", "1").toJSONString(), MyServiceBean.class);
    }

    @Test
    public void writeAGuidanceThenReadItInTheList() {
        Activity services = familyDoctorServices();
        tap(services, "我的指导");
        Activity list = next();
        // The list first shows the signing's two existing guidances by time.
        waitUntil(() -> screen(list).containsAll(List.of("2024-06-15 15:30:00", "2024-06-01 10:00:00")));
        tap(list, "添加");
        Activity add = next();
        // The add form is prefilled from the signing: patient, team and hospital.
        assertTrue(screen(add).containsAll(List.of("王芳", "张明家庭医生团队", "市第一人民医院")));
        add.findViewById(R.id.lin_type).performClick();
        // The type is picked from a dialog, found by the option text it shows.
        tap(dialogWith("运动指导").getWindow().getDecorView(), "运动指导");
        ((TextView) add.findViewById(R.id.ed_record_title)).setText("饭后散步");
        ((TextView) add.findViewById(R.id.ed_record_content)).setText("每天饭后散步三十分钟。");
        add.findViewById(R.id.btn_submit).performClick();
        waitUntil(add::isFinishing);
        JSONObject written = backend.store.find("guidances", "title", "饭后散步");
        // The chosen type is stored as its code, 16. The signing, patient and the doctor as
        // service personnel come from the signing.
        assertEquals("16", written.getString("guidanceType"));
        assertEquals("1", written.getString("signingId"));
        assertEquals("101", written.getString("userId"));
        assertEquals("张明", written.getString("servicePersonnel"));
        assertEquals("1", written.getString("servicePersonnelId"));
        // The service time is set by the app, so the test reads it back to find the new row.
        String time = written.getString("serviceTime");

        pull(list, true);
        // tapRow waits out the list's double-tap guard before opening the row.
        tapRow(list.getWindow().getDecorView(), time);
        Activity detail = next();
        assertTrue(screen(detail).containsAll(List.of("王芳", time, "张明", "饭后散步", "每天饭后散步三十分钟。")));
    }

    @Test
    public void tabsFilterTheGuidanceByType() {
        Activity list = open(ARouter.getInstance().build("/my_service/my_guidance").withParcelable("data", signing()));
        waitUntil(() -> screen(list).contains("2024-06-01 10:00:00"));
        tap(list, "饮食指导");
        // Waiting for the older guidance to disappear proves the diet tab's answer has arrived
        // before the newer one is checked.
        waitUntil(() -> !screen(list).contains("2024-06-01 10:00:00"));
        assertTrue(screen(list).contains("2024-06-15 15:30:00"));
        tap(list, "运动指导");
        // No guidance of this type exists, so the list shows its empty text.
        waitUntil(() -> screen(list).contains("暂无数据"));
    }

    @Test
    public void aGuidanceWithoutTypeTitleOrContentIsNotSent() {
        Activity add = open(ARouter.getInstance().build("/my_service/add_guidance").withParcelable("data", signing()));
        add.findViewById(R.id.btn_submit).performClick();
        waitForToast("请选择指导记录类型");
        add.findViewById(R.id.lin_type).performClick();
        tap(dialogWith("随访记录").getWindow().getDecorView(), "随访记录");
        add.findViewById(R.id.btn_submit).performClick();
        waitForToast("请输入标题");
        ((TextView) add.findViewById(R.id.ed_record_title)).setText("随访");
        add.findViewById(R.id.btn_submit).performClick();
        waitForToast("请输入内容");
        // Each missing field is refused in turn, with type, title and content checked in that
        // order. The page stays open.
        assertFalse(add.isFinishing());
        // The table still holds only the three guidances it had, so nothing was sent.
        assertEquals(3, backend.store.table("guidances").size());
    }
}
