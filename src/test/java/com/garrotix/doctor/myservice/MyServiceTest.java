/*
 * Tests the family-doctor services list: which signed families and packages it shows, how it
 * handles an expiry without a time, how tabs and search filter it, and starting a free video
 * inquiry. A free inquiry opens the chat and writes an inquiry, an IM group and a description
 * keyed by the signing's group id. Each test opens the list with familyDoctorServices(), which
 * logs in and waits for the first family. The tests then check both the screen text and the
 * backend store.
 */
package com.garrotix.doctor.myservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.business.chat.page.ChatActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

public class MyServiceTest extends ServiceTesting {

    @Test
    public void familyDoctorServicesShowTheSignedFamiliesWithTheirPackages() {
        Activity services = familyDoctorServices();
        // Waits for the last family, so the whole list has loaded before it is read.
        waitUntil(() -> screen(services).contains("孙丽"));
        List<String> screen = screen(services);
        assertTrue(screen.contains("王芳"));
        assertFalse(screen.contains("赵强"));
        // 王芳's package holds the free video inquiry; 孙丽's signing has run out
        assertTrue(screen.containsAll(List.of("已签约", "已过期", "家庭医生基础包", "2024-03-01-2099-02-28 23:59:59")));
        // Only one listed package offers the free video inquiry, so exactly one start button
        // shows.
        assertEquals(1, Collections.frequency(screen, "发起问诊"));
    }

    @Test
    public void anExpiryWithoutATimeOfDayStillListsItsFamily() {
        // A date-only expiry replaces that signing's full timestamp before the page loads.
        backend.store.find("signings", "id", "3").put("expirationTime", "2024-01-14");
        Activity services = familyDoctorServices();
        waitUntil(() -> screen(services).contains("孙丽"));
        // An expiry without a time of day shows as unknown rather than expired, and the family
        // still appears.
        assertTrue(screen(services).contains("未知"));
        assertFalse(screen(services).contains("已过期"));
    }

    @Test
    public void tabsAndSearchFilterTheServices() {
        Activity services = familyDoctorServices();
        tap(services, "慢病管理");
        // The chronic-disease tab shows that family and drops the first; both conditions must hold
        // before the list is checked.
        waitUntil(() -> screen(services).contains("赵强") && !screen(services).contains("王芳"));
        // 赵强's package has no free video inquiry
        assertFalse(screen(services).contains("发起问诊"));
        tap(services, "全部订单");
        waitUntil(() -> screen(services).containsAll(List.of("王芳", "赵强", "孙丽")));
        // Search matches part of a name: one character keeps only the matching family.
        search(services, "孙");
        waitUntil(() -> !screen(services).contains("王芳"));
        assertTrue(screen(services).contains("孙丽"));
        assertFalse(screen(services).contains("赵强"));
    }

    @Test
    public void aFreeVideoInquiryWithASignedFamilyOpensItsChat() {
        Activity services = familyDoctorServices();
        tap(services, "发起问诊");
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The button starts the chat activity, and its chatId extra is the signing's group id.
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        String groupId = chat.getStringExtra("chatId");
        assertEquals(groupId, backend.store.find("signings", "id", "1").getString("groupId"));
        JSONObject inquiry = backend.store.find("inquiries", "inquiryRoom", groupId);
        assertEquals(101, inquiry.getIntValue("userId"));
        assertEquals(1, inquiry.getIntValue("doctorId"));
        JSONObject group = backend.store.find("imGroups", "groupId", groupId);
        // The group joins the doctor and the patient, doctor 1 and user 101.
        assertEquals(List.of("doc_1", "user_101"), group.getJSONArray("members"));
        assertTrue(group.getString("name").startsWith("SP")); // the chat takes a video inquiry's type from it
        // A description row keyed by the same group id carries the patient's name.
        assertEquals("王芳", backend.store.find("descriptions", "groupId", groupId).getString("userName"));
        int inquiries = backend.store.table("inquiries").size();

        // the family has its free inquiry now
        pull(services, true);
        tap(services, "发起问诊");
        waitForToast("该用户已有免费问诊");
        // The refusal writes no new inquiry.
        assertEquals(inquiries, backend.store.table("inquiries").size());
    }

    @Test
    public void noFreeInquiryStartsWhileTheDoctorsVideoInquiriesAreOff() {
        // Turning off the doctor's video consultation blocks a free inquiry before anything is
        // created.
        backend.store.find("doctorConfigs", "userId", 1).put("videoConsultation", "0");
        int inquiries = backend.store.table("inquiries").size();
        Activity services = familyDoctorServices();
        tap(services, "发起问诊");
        waitForToast("请先开启视频问诊服务");
        // The signing's group id stays empty, so no chat group was made.
        assertEquals("", backend.store.find("signings", "id", "1").getString("groupId"));
        assertEquals(inquiries, backend.store.table("inquiries").size());
    }
}
