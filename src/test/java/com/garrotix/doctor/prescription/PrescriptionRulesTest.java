/*
 * Checks the rules the diagnosis and prescription pages enforce, driving them through the
 * PrescriptionScreens helpers against the test backend's store. The cart caps each medicine at
 * what the pharmacy holds and totals units. Search history keeps one entry per term, latest first.
 * A failed search tells "no match" apart from "no pharmacy delivers". Submitting a prescription or
 * a diagnosis is refused until each required part is given. Each test logs in afresh, reaches its
 * page from a patient's inquiry row, and edits backend records mid-test so the server answers
 * differently on the next call.
 */
package com.garrotix.doctor.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.garrotix.doctor.R;

import org.junit.Test;

import java.util.List;

public class PrescriptionRulesTest extends PrescriptionScreens {

    /**
     * Goes from 赵强's inquiry row to the prescription form, then to its medicine search page, and
     * returns that last page.
     */
    private Activity medicineSearch() {
        Activity form = open(inquiryRow("赵强").findViewById(R.id.btn_pre));
        return open(form.findViewById(R.id.tv_add_medicine));
    }

    @Test
    public void theCartCountsEachMedicineUpToItsStockAndTotalsTheUnits() {
        Activity select = medicineSearch();
        search(select, "感冒灵");
        // Three taps on one medicine. The third asks for more than the pharmacy holds, so it is
        // refused with a toast and the badge stays at 2.
        for (int i = 0; i < 3; i++) {
            tapIn(select, R.id.recyclerView, "感冒灵", R.id.btn_add);
        }
        assertEquals(string(R.string.medic_not_enough), toast());
        assertEquals("2", text(select, R.id.img_count));
        search(select, "布洛芬");
        tapIn(select, R.id.recyclerView, "布洛芬", R.id.btn_add);
        // The badge counts units across medicines, not rows: 2 of 感冒灵 plus 1 of 布洛芬 gives 3.
        assertEquals("3", text(select, R.id.img_count));

        tap(select.findViewById(R.id.img_car));
        waitRunning(() -> select.findViewById(R.id.cart_list_parent).isShown());
        // The cart lists name then count for each row, in the order the medicines were first
        // added.
        assertEquals(List.of("感冒灵颗粒10g*9袋", "2", "布洛芬缓释胶囊0.3g*20粒", "1"), texts(select.findViewById(R.id.recycler_cart)));
        tapIn(select, R.id.recycler_cart, "布洛芬", R.id.btn_add);
        assertEquals("4", text(select, R.id.img_count));
        // 布洛芬 now has 2 units, so two deletes bring it to zero; its row leaves the cart and the
        // badge falls from 4 to 2.
        tapIn(select, R.id.recycler_cart, "布洛芬", R.id.btn_del);
        tapIn(select, R.id.recycler_cart, "布洛芬", R.id.btn_del);
        assertEquals(List.of("感冒灵颗粒10g*9袋", "2"), texts(select.findViewById(R.id.recycler_cart)));
        assertEquals("2", text(select, R.id.img_count));
        // Two deletes empty the last row, leaving no units at all.
        tapIn(select, R.id.recycler_cart, "感冒灵", R.id.btn_del);
        tapIn(select, R.id.recycler_cart, "感冒灵", R.id.btn_del);
        // An empty cart closes, and there is nothing left to confirm.
        waitRunning(() -> !select.findViewById(R.id.cart_list_parent).isShown());
        assertFalse(select.findViewById(R.id.bottom_bar).isShown());
    }

    @Test
    public void searchesAreKeptLatestFirstOnceEachAndCanBeCleared() {
        Activity select = medicineSearch();
        search(select, "胶囊");
        search(select, "颗粒");
        search(select, "胶囊");
        tap(select.findViewById(R.id.btn_clean));
        // 胶囊 was searched twice but is kept once, and its second search put it ahead of 颗粒.
        assertEquals(List.of("胶囊", "颗粒"), texts(select.findViewById(R.id.flow_parent)));
        // A kept search runs again when tapped, and comes first.
        tap(select.findViewById(R.id.flow_parent).findViewWithTag("颗粒"));
        // Tapping the tag looks up the search history entry by its text.
        waitRunning(() -> results(select).contains("感冒灵颗粒10g*9袋"));
        tap(select.findViewById(R.id.btn_clean));
        assertEquals(List.of("颗粒", "胶囊"), texts(select.findViewById(R.id.flow_parent)));
        tap(select.findViewById(R.id.btn_delete));
        assertEquals(string(R.string.search_history_all_clean), toast());
        assertEquals(List.of(), texts(select.findViewById(R.id.flow_parent)));
    }

    @Test
    public void aSearchSaysWhenNothingMatchesAndWhenNoPharmacyDelivers() {
        Activity select = medicineSearch();
        search(select, "维生素");
        // The no-match message is checked as literal text, not as a string resource.
        assertEquals("未搜索到相关药品", text(select, R.id.text_failed));
        // The pharmacy stops delivering that far; a retry looks for a pharmacy again.
        backend.store.find("pharmacies", "id", "1").put("deliveryMile", 0.1);
        tap(select.findViewById(R.id.failed_parent));
        waitRunning(() -> string(R.string.medic_not_find).equals(text(select, R.id.text_failed)));
    }

    @Test
    public void aPrescriptionIsSentOnlyWithMedicinesASignatureAndUsagesAndWhileInStock() {
        Activity form = open(inquiryRow("赵强").findViewById(R.id.btn_pre));
        tap(form.findViewById(R.id.btn_submit_prescription));
        assertEquals(string(R.string.please_choose_pre_medic), toast());
        pick(form, "阿莫西林", "阿莫西林");
        tap(form.findViewById(R.id.btn_submit_prescription));
        assertEquals(string(R.string.please_sign_pre), toast());
        sign(form);
        tap(form.findViewById(R.id.btn_submit_prescription));
        assertEquals("请填写药品用法用量", toast());

        ((TextView) form.findViewById(R.id.et_use)).setText("一次2粒，一日3次");
        // The stock is emptied on the server after 阿莫西林 was picked, so only the check made at
        // submission can catch it.
        backend.store.find("pharmacyMedicines", "id", "101").put("inventory", 0);
        tap(form.findViewById(R.id.btn_submit_prescription));
        // Cards already in the group are counted here, so the test can show that the refused
        // submission sends none.
        int sent = cards("group_2").size();
        Dialog confirm = confirmation();
        // The confirmation shows name, unit count and usage before anything is sent.
        assertTrue(texts(confirm.getWindow().getDecorView()).containsAll(List.of("阿莫西林胶囊", "X1", "一次2粒，一日3次")));
        tap(confirm.findViewById(R.id.btn_confirm));
        waitRunning(() -> "阿莫西林胶囊 库存不足".equals(toast()));
        assertFalse(form.isFinishing());
        // Being out of stock leaves the form open, stores no prescription and adds no card to the
        // chat.
        assertNull(backend.store.find("recipels", "groupId", "group_2"));
        assertEquals(sent, cards("group_2").size());
    }

    @Test
    public void aDiagnosisNeedsBothTextsAndIsSavedOnlyWhenConfirmed() {
        Activity form = open(inquiryRow("王芳").findViewById(R.id.btn_result));
        tap(form.findViewById(R.id.btn_submit_diagnosis));
        assertEquals(string(R.string.please_input_pre_diagnosis), toast());
        type(form, R.id.et_pre_diagnosis, "偏头痛");
        tap(form.findViewById(R.id.btn_submit_diagnosis));
        assertEquals(string(R.string.please_input_doc_suggest), toast());
        type(form, R.id.et_suggest, "规律作息");
        tap(form.findViewById(R.id.btn_submit_diagnosis));
        Dialog confirm = confirmation();
        // The third text is not typed by the test; it comes from the patient's description kept by
        // the backend for this inquiry.
        assertEquals(List.of("偏头痛", "规律作息", "头痛三天，伴有低热，夜间加重"),
                List.of(((TextView) confirm.findViewById(R.id.text_result)).getText().toString(),
                        ((TextView) confirm.findViewById(R.id.text_suggest)).getText().toString(),
                        ((TextView) confirm.findViewById(R.id.text_desc)).getText().toString()));
        tap(confirm.findViewById(R.id.btn_cancel));
        // A condition that holds at once lets any work the cancel posted run before the checks.
        waitRunning(() -> true);
        assertFalse(form.isFinishing());
        // The stored impression stays an empty string, so cancelling saved nothing.
        assertEquals("", backend.store.find("descriptions", "groupId", "group_1").getString("impression"));
    }
}
