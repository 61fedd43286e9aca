/*
 * Walks the doctor's main paths end to end against the test backend. A diagnosis is saved and sent
 * to the chat group. Medicines are picked at the patient's nearby pharmacy and carried back to the
 * form. A drawn signature is uploaded as a picture. A prescription is issued, after which the
 * inquiry list and the chat open it instead of offering a new one, and a stored prescription is
 * shown once the server returns it. Each test checks both what the screens show and what the
 * backend's store, uploaded files and group messages hold afterwards.
 */
package com.garrotix.doctor.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.GraphicsMode.Mode.NATIVE;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.R;
import com.garrotix.doctor.business.chat.model.IllPreViewModel;
import com.garrotix.doctor.business.chat.page.PreInfoActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

public class PrescriptionTest extends PrescriptionScreens {

    @Test
    public void aDiagnosisIsSavedToTheDescriptionAndSentToTheGroup() {
        Activity form = open(inquiryRow("王芳").findViewById(R.id.btn_result));
        // The form starts filled with the patient's own description from the backend, before the
        // doctor types anything.
        assertEquals("头痛三天，伴有低热，夜间加重", text(form, R.id.tv_sick_description));
        type(form, R.id.et_pre_diagnosis, "偏头痛");
        type(form, R.id.et_suggest, "规律作息，疼痛时服布洛芬");
        tap(form.findViewById(R.id.btn_submit_diagnosis));
        tap(confirmation().findViewById(R.id.btn_confirm));
        waitUntil(form::isFinishing);
        assertEquals(string(R.string.add_ill_result_success), toast());
        JSONObject description = backend.store.find("descriptions", "groupId", "group_1");
        assertEquals("偏头痛", description.getString("impression"));
        assertEquals("规律作息，疼痛时服布洛芬", description.getString("diagnoseInfo"));
        // Confirming also marks the description as diagnosed with status 1.
        assertEquals(1, description.getIntValue("diagnoseStatus"));
        // The last card in the group is the one just sent, since cards come oldest first.
        JSONObject card = cards("group_1").get(cards("group_1").size() - 1);
        assertEquals("DiagnosticMessageID", card.getString("businessID"));
        assertEquals("偏头痛", card.getJSONObject("info").getString("impression"));
        // The card's holder shows its description as the doctor's advice.
        assertEquals("规律作息，疼痛时服布洛芬", card.getJSONObject("info").getString("description"));
    }

    @Test
    public void medicinesArePickedAtThePharmacyNearThePatientAndBroughtToThePrescription() {
        Activity form = open(inquiryRow("赵强").findViewById(R.id.btn_pre));
        Activity select = open(form.findViewById(R.id.tv_add_medicine));
        search(select, "胶囊");
        // Only the two medicines whose titles contain 胶囊 are listed, in this order.
        assertEquals(List.of("阿莫西林胶囊0.25g*24粒", "布洛芬缓释胶囊0.3g*20粒"), results(select));
        tapIn(select, R.id.recyclerView, "阿莫西林", R.id.btn_add);
        tapIn(select, R.id.recyclerView, "阿莫西林", R.id.btn_add);
        tapIn(select, R.id.recyclerView, "布洛芬", R.id.btn_add);
        assertEquals("3", text(select, R.id.img_count));
        tap(select.findViewById(R.id.btn_confirm));
        back(form, select);
        // Three taps made two rows, one per medicine, with the count shown as X2 and X1 and the
        // usage still to be filled in.
        waitRunning(() -> ((RecyclerView) form.findViewById(R.id.recycler_view)).getChildCount() == 2);
        assertEquals(List.of("阿莫西林胶囊", "X2", "用法用量：", "[请输入用法用量]", "布洛芬缓释胶囊", "X1", "用法用量：", "[请输入用法用量]"),
                texts(form.findViewById(R.id.recycler_view)));
        // The chosen pharmacy, id "1", is kept in the form's view model, so the prescription is
        // issued against it.
        assertEquals("1", new ViewModelProvider((FragmentActivity) form).get(IllPreViewModel.class).getStoreBean().getId());
        // The search is kept: the next search page offers it.
        Activity again = open(form.findViewById(R.id.tv_add_medicine));
        assertEquals(List.of("胶囊"), texts(again.findViewById(R.id.flow_parent)));
    }

    @Test
    @GraphicsMode(NATIVE)
    public void theSignatureIsDrawnSavedAsAPictureAndUploaded() throws IOException {
        Activity form = open(inquiryRow("赵强").findViewById(R.id.btn_pre));
        Activity sign = open(form.findViewById(R.id.btn_sign));
        // Nothing is saved before the pad is drawn on.
        tap(sign.findViewById(R.id.btn_confirm));
        assertEquals(string(R.string.please_sign), toast());
        sign(form, sign);
        View pad = sign.findViewById(R.id.view_sign);
        // Exactly one file reaches the backend, and it is the saved signature.
        assertEquals(1, backend.files.size());
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(backend.files.values().iterator().next()));
        // Drawn on a pad held sideways, it is turned upright.
        assertEquals(pad.getHeight(), picture.getWidth());
        assertEquals(pad.getWidth(), picture.getHeight());
        // A pixel counts as dark when its lowest byte, the blue channel, is below 0x80; more than
        // 50 of them show that the stroke was drawn into the file.
        int dark = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                dark += (picture.getRGB(x, y) & 0xff) < 0x80 ? 1 : 0;
            }
        }
        assertTrue("the stroke is in the picture", dark > 50);
        String uploaded = new ViewModelProvider((FragmentActivity) form).get(IllPreViewModel.class).getSignImgPath();
        // The view model holds the backend's URL for the uploaded file, built from the server
        // address, "/files/" and the file's key.
        assertEquals(backend.url() + "/files/" + backend.files.keySet().iterator().next(), uploaded);
        // The form shows the signature in place of the placeholder.
        waitRunning(() -> ((ImageView) form.findViewById(R.id.iv_doc_sign)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aPrescriptionIsIssuedSentToTheGroupAndThenShownInsteadOfWrittenAgain() {
        View row = inquiryRow("赵强");
        Activity form = open(row.findViewById(R.id.btn_pre));
        // Tapping the same medicine twice gives one row with two units, which is why one row is
        // awaited below.
        pick(form, "胶囊", "阿莫西林", "阿莫西林");
        sign(form);
        waitRunning(() -> ((RecyclerView) form.findViewById(R.id.recycler_view)).getChildCount() == 1);
        ((TextView) form.findViewById(R.id.et_use)).setText("一次2粒，一日3次");
        tap(form.findViewById(R.id.btn_submit_prescription));
        tap(confirmation().findViewById(R.id.btn_confirm));
        waitUntil(form::isFinishing);
        assertEquals(string(R.string.create_pre_success), toast());
        JSONObject recipel = backend.store.find("recipels", "groupId", "group_2");
        assertEquals("1", recipel.getString("pharmacyId"));
        // The diagnosis result is not entered on this page; it comes from the backend's data for
        // this inquiry.
        assertEquals("上呼吸道感染", recipel.getString("diagnoseResult"));
        JSONObject medicine = recipel.getJSONArray("detailList").getJSONObject(0);
        assertEquals(List.of("阿莫西林胶囊", "2", "一次2粒，一日3次"),
                List.of(medicine.getString("medicalName"), medicine.getString("medicalCount"), medicine.getString("medicalConsum")));
        // The inquiry record is flagged as having a prescription, and the list relies on that
        // flag.
        assertEquals("1", backend.store.find("inquiries", "inquiryRoom", "group_2").getString("isRecipel"));
        JSONObject card = cards("group_2").get(cards("group_2").size() - 1);
        assertEquals("PrescriptionMessageID", card.getString("businessID"));
        // The card refers to the stored prescription by its id, so the chat can open that exact
        // record.
        assertEquals(recipel.getLongValue("id"), card.getJSONObject("info").getLongValue("recipelId"));
        // The list, told of the change, now opens the prescription written.
        TextView button = row.findViewById(R.id.btn_pre);
        waitRunning(() -> string(R.string.look_pre).contentEquals(button.getText()));
        Activity info = open(button);
        assertTrue(info instanceof PreInfoActivity);
        waitRunning(() -> info.findViewById(R.id.nest_parent).isShown());
        assertTrue(texts(info.findViewById(R.id.recycler_view)).contains("一次2粒，一日3次"));
        // The chat finds it too, sent, and writes no second one.
        Activity chat = open(row.findViewById(R.id.btn_room));
        waitRunning(() -> chat.findViewById(com.tencent.qcloud.tuichat.R.id.chat_layout).isShown());
        // Toasts are counted first, so a new toast can be told apart from the earlier success
        // message.
        int toasts = ShadowToast.shownToastCount();
        tap(chat.findViewById(com.tencent.qcloud.tuichat.R.id.btn_write_pre));
        waitRunning(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(string(R.string.create_pre_success), toast());
        // The chat answers with the success toast and starts no page, so no second prescription is
        // begun.
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void aPrescriptionIsShownWithItsMedicinesOnceTheServerHasIt() {
        // The record is removed but kept in hand, so the same object can be put back later.
        JSONObject recipel = backend.store.find("recipels", "groupId", "group_3");
        backend.store.delete("recipels", r -> r == recipel);
        Activity info = open(inquiryRow("孙丽").findViewById(R.id.btn_pre));
        // While the server has no prescription, the page stays on its loading view with a
        // not-found message.
        waitRunning(() -> string(R.string.user_pre_not_find).equals(text(info, R.id.text_loading)));
        backend.store.insert("recipels", "id", recipel);
        // Tapping the loading view asks the server again, and this time it finds the reinserted
        // record.
        tap(info.findViewById(R.id.loading_parent));
        waitRunning(() -> info.findViewById(R.id.nest_parent).isShown());
        List<String> shown = texts(info.findViewById(R.id.nest_parent));
        assertTrue(shown.toString(), shown.containsAll(List.of("孙丽", "女", "原发性高血压", "张明", "硝苯地平控释片", "X1", "口服，一次30mg，一日1次")));
    }
}
