/*
 * Covers real-name and doctor certification and the paged hospital list. verify() logs in an
 * uncertified doctor and takes the dialog's path to the certification page. The doctor form test
 * submits once after each field is filled. Each submit must be refused with the hint for the next
 * missing field, until the final submit goes to review. Hospital choice runs through a second page
 * whose result answer() hands back to the form. Results are checked both on screen and in the
 * backend's store.
 */
package com.garrotix.doctor.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.business.my.page.DocVerifyActivity;
import com.garrotix.doctor.business.my.page.HospitalSelectActivity;
import com.garrotix.doctor.business.my.page.PersonVerifyActivity;
import com.garrotix.doctor.business.my.page.VerifyActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Real-name and doctor certification, and the hospital that the doctor chooses. */
public class CertificationTest extends MyScreens {

    /**
     * Submits the form and expects the latest toast to be the given hint; the submit itself leaves
     * the form open.
     */
    private void refused(Activity form, int hint) {
        click(form, R.id.btn_submit);
        assertEquals(app.getString(hint), ShadowToast.getTextOfLatestToast());
    }

    /** Logs in as a doctor not yet certified, who is asked to certify first; opens that page. */
    private Activity verify(String phone) {
        login(phone, "Doc12345");
        // An uncertified doctor is asked to certify right after logging in; the dialog button
        // leads to the certification page.
        clickInDialog(app.getString(R.string.verify_quickly));
        Activity verify = next();
        assertTrue(verify instanceof VerifyActivity);
        return verify;
    }

    @Test
    public void theCertificationFormRefusesEachMissingFieldThenGoesToReview() {
        Activity verify = verify("13800000003");
        // This doctor's real name is already verified, so the page marks that step done and the
        // doctor form can be opened.
        assertEquals(app.getString(R.string.has_verify), text(verify, R.id.btn_verify_person));
        Activity form = open(verify, R.id.btn_verify_doc);
        assertTrue(form instanceof DocVerifyActivity);
        // The form shows its main group only after loading the doctor's data, so the name is read
        // only once it is visible.
        waitUntil(() -> form.findViewById(R.id.group_main).getVisibility() == View.VISIBLE);
        assertEquals("王伟", text(form, R.id.text_name));

        refused(form, R.string.please_choose_sex);
        click(form, R.id.btn_sex);
        clickInDialog("男");
        refused(form, R.string.please_choose_his);
        click(form, R.id.btn_his);
        Activity hospitals = next();
        // The hospital list loads by refreshing; a row can be clicked only after the first page
        // has arrived.
        refreshed(hospitals.findViewById(R.id.refreshLayout));
        clickRow(hospitals.findViewById(R.id.recyclerView), "市中医医院");
        // The hospital page returns its choice as an activity result, which answer() delivers to
        // the form.
        answer(hospitals, form);
        assertEquals("市中医医院", text(form, R.id.text_his));
        refused(form, R.string.please_choose_dep);
        click(form, R.id.btn_dep);
        // The department choices come from a request, so the test waits until the dialog shows
        // them before picking one.
        waitUntil(() -> shown(form).contains("科室"));
        clickInDialog("外科");
        refused(form, R.string.please_choose_level);
        click(form, R.id.btn_level);
        clickInDialog("主治医师");
        refused(form, R.string.please_input_good_at);
        type(form, R.id.edit_good_at, "骨折康复");
        refused(form, R.string.please_upload_doc_cet);
        pickPhoto(form, () -> click(form, R.id.img_upload));
        // The certificate photo is uploaded as soon as it is picked, before the form is submitted.
        waitUntil(() -> !backend.files.isEmpty());

        click(form, R.id.btn_submit);
        waitUntil(() -> form.findViewById(R.id.result_parent).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.verify_doc_wait), text(form, R.id.text_verify_success));
        JSONObject doctor = backend.store.find("doctors", "userId", 3);
        // The record is updated from the form; the chosen hospital is kept by its id and the title
        // by its level number.
        assertEquals(2, doctor.getIntValue("authStatus"));
        assertEquals(2, doctor.getIntValue("hospitalId"));
        assertEquals("外科", doctor.getString("deptName"));
        assertEquals(2, doctor.getIntValue("level"));
        assertEquals("骨折康复", doctor.getString("goodAt"));
        assertTrue(doctor.getString("vocatCertiUrl").startsWith(backend.url() + "/files/"));
    }

    @Test
    public void theFaceCheckVerifiesTheRealNameBeforeTheDoctorCertification() {
        Activity verify = verify("13800000004");
        click(verify, R.id.btn_verify_doc);
        // Doctor certification is refused until the real name has been verified.
        assertEquals(app.getString(R.string.att_verify_first), ShadowToast.getTextOfLatestToast());
        Activity face = open(verify, R.id.btn_verify_person);
        assertTrue(face instanceof PersonVerifyActivity);
        assertEquals(View.VISIBLE, face.findViewById(R.id.group_verify).getVisibility());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        type(face, R.id.edit_name, "李华");
        // A card number of only 14 characters is rejected by the format check, and the button
        // stays enabled for another try.
        type(face, R.id.edit_card, "11010119900101");
        click(face, R.id.btn_submit);
        waitForToast("身份证号格式不正确");
        assertTrue(face.findViewById(R.id.btn_submit).isEnabled());

        // Eighteen characters, the last one X, pass the check and the face verification completes.
        type(face, R.id.edit_card, "11010119900101123X");
        click(face, R.id.btn_submit);
        waitUntil(() -> face.findViewById(R.id.group_finish).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.face_verify_success), ShadowToast.getTextOfLatestToast());
        JSONObject user = backend.store.find("users", "userId", 4);
        assertEquals("1", user.getString("isAtt"));
        assertEquals("李华", user.getString("realName"));
        assertEquals("11010119900101123X", backend.store.find("attInfo", "userId", 4).getString("idCard"));
        // The app's signed-in user is marked as verified too, not only the server records.
        assertEquals("1", AppUser.getInstance().getUserInfo().getIsAtt());
        assertTrue(backend.store.table("faceOrders").isEmpty());
        // the IM, which he is logged into as a doctor, names him by his verified name
        waitUntil(() -> backend.store.find("imUsers", "imId", "doc_4") != null);
        assertEquals("李华", backend.store.find("imUsers", "imId", "doc_4").getString("nickName"));
    }

    @Test
    public void hospitalsComeTwentyAPageAndBySearchedName() {
        login("13800000003", "Doc12345");
        Activity hospitals = launch(HospitalSelectActivity.class);
        SmartRefreshLayout list = hospitals.findViewById(R.id.refreshLayout);
        RecyclerView rows = hospitals.findViewById(R.id.recyclerView);
        refreshed(list);
        // The first page holds 20 hospitals.
        assertEquals(20, rows.getAdapter().getItemCount());
        list.autoLoadMore();
        // Loading more adds the remaining 5, for 25 in all; because 5 is fewer than a page of 20,
        // the list knows it has reached the end.
        waitRunning(() -> rows.getAdapter().getItemCount() == 25);
        waitRunning(() -> list.getState() == RefreshState.None);
        // autoLoadMore returns false when the layout won't start another load.
        assertFalse("a short page ends the list", list.autoLoadMore());

        search(hospitals, "中医");
        // A search returns only the hospitals whose names match, here three, in the order shown.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(shown(hospitals).contains("市中医医院|东城区中医医院|西城区中医医院"));
        search(hospitals, "牙科");
        // A search with no match shows the empty-data text in place of rows.
        assertEquals(app.getString(R.string.empty_data), text(hospitals, R.id.text_failed));
        // Clearing the search reloads the unfiltered list from its first page of 20.
        click(hospitals, R.id.btn_clean);
        refreshed(list);
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    private void search(Activity hospitals, String name) {
        TextView search = hospitals.findViewById(R.id.edit_search);
        search.setText(name);
        // The search starts from the keyboard's search action, not from a button, and ends when
        // the list's refresh does.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        refreshed(hospitals.findViewById(R.id.refreshLayout));
    }
}
