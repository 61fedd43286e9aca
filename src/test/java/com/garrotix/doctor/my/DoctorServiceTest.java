/*
 * Tests the pages where a certified doctor edits his profile and consultation settings and handles
 * incoming purchases. Each test reaches its page from the My tab. config() reads the doctor's
 * configuration row from the backend store, so server-side values can be compared with what the
 * pages show. The purchase test locates list rows by their order time through row(). Each row
 * needs a fresh frame and finding it again, because the list is rebuilt after every request.
 */
package com.garrotix.doctor.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.R;
import com.garrotix.doctor.business.my.page.ChangeServiceDataActivity;
import com.garrotix.doctor.business.my.page.DoctorInfoActivity;
import com.garrotix.doctor.business.my.page.MyGoodsInActivity;
import com.garrotix.doctor.business.my.page.ServiceDocActivity;
import com.lxj.xpopup.impl.ImageViewerPopupView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the certified doctor offers: his profile, his consultations and the goods his cabinets receive. */
public class DoctorServiceTest extends MyScreens {

    @Test
    public void theDoctorSavesWhatHeIsGoodAt() {
        Activity info = openFun(myTab("13800000001"), R.string.doc_files);
        assertTrue(info instanceof DoctorInfoActivity);
        assertTrue(shown(info).contains("张明|医院|市第一人民医院|科室|内科|职称|主治医师|擅长|高血压、糖尿病等慢病管理"));
        // An empty field is refused locally with a toast, before any request is made.
        type(info, R.id.edit_good_at, "");
        click(info, R.id.btn_submit);
        assertEquals("请先输入擅长内容", ShadowToast.getTextOfLatestToast());
        type(info, R.id.edit_good_at, "心脑血管病");
        click(info, R.id.btn_submit);
        // The save is asynchronous, so the store is checked only after the success toast.
        waitForToast("修改成功");
        assertEquals("心脑血管病", backend.store.find("doctors", "userId", 1).getString("goodAt"));
    }

    private Activity services() {
        Activity services = openFun(myTab("13800000001"), R.string.service_setting);
        assertTrue(services instanceof ServiceDocActivity);
        // The settings show only after the doctor's configuration has loaded.
        waitUntil(() -> services.findViewById(R.id.data_parent).getVisibility() == View.VISIBLE);
        return services;
    }

    @Test
    public void consultationSwitchesPricesAndTimesAreKeptByTheServer() {
        Activity services = services();
        assertEquals("20.00", text(services, R.id.text_inquiry_price));
        // Switching to the voice consultation shows that service's own price and time.
        click(services, R.id.btn_voice);
        assertEquals("30.00", text(services, R.id.text_inquiry_price));
        assertEquals("15分钟", text(services, R.id.text_inquiry_time));

        click(services, R.id.btn_inquiry_switch);
        // Turning the switch off is confirmed by a toast once the server has answered.
        waitForToast(app.getString(R.string.close_inquiry_voice));
        assertEquals(app.getString(R.string.inquiry_close), text(services, R.id.text_voice_info));
        assertEquals("0", config().getString("audioConsultation"));

        Activity price = open(services, R.id.btn_edit_price);
        assertTrue(price instanceof ChangeServiceDataActivity);
        // The edit page opens with the current price already filled in.
        assertEquals("30.00", text(price, R.id.edit_input));
        type(price, R.id.edit_input, "35");
        click(price, R.id.btn_submit);
        waitUntil(price::isFinishing);
        // Typing 35 stores 35.0, and the settings page shows it with two decimals as 35.00.
        assertEquals(35.0, config().getDoubleValue("audioCharge"), 0);
        assertEquals("35.00", text(services, R.id.text_inquiry_price));

        Activity time = open(services, R.id.btn_edit_time);
        assertEquals("15", text(time, R.id.edit_input));
        type(time, R.id.edit_input, "25");
        click(time, R.id.btn_submit);
        waitUntil(time::isFinishing);
        // The 25 minutes typed reach the server as 1500, sixty times the shown value, and the page
        // shows 25 minutes again.
        assertEquals(1500, config().getIntValue("audioTime"));
        assertEquals("25分钟", text(services, R.id.text_inquiry_time));
        // Editing the price and the time doesn't reopen the consultation that was switched off.
        assertEquals("0", config().getString("audioConsultation"));
    }

    private JSONObject config() {
        return backend.store.find("doctorConfigs", "userId", 1);
    }

    @Test
    public void pricesAndTimesAreTypedAsTheirFormsAllow() {
        Activity services = services();
        Activity price = open(services, R.id.btn_edit_price);
        type(price, R.id.edit_input, "");
        click(price, R.id.btn_submit);
        assertEquals(app.getString(R.string.input_price_hint), ShadowToast.getTextOfLatestToast());
        // A lone decimal point passes the empty check but is refused as an invalid number.
        type(price, R.id.edit_input, ".");
        click(price, R.id.btn_submit);
        assertEquals(app.getString(R.string.input_type_error), ShadowToast.getTextOfLatestToast());
        // The input filter drops digits past two decimals as they are typed: 12.345 becomes 12.34.
        type(price, R.id.edit_input, "12.345");
        assertEquals("12.34", text(price, R.id.edit_input));
        // A leading point gets a zero before it: .5 becomes 0.5.
        type(price, R.id.edit_input, ".5");
        assertEquals("0.5", text(price, R.id.edit_input));

        click(services, R.id.btn_video);
        Activity time = open(services, R.id.btn_edit_time);
        // The time form for this service opens with its own current value.
        assertEquals("20", text(time, R.id.edit_input));
        // The time field takes whole numbers only, so 05. is reduced to 5.
        type(time, R.id.edit_input, "05.");
        assertEquals("5", text(time, R.id.edit_input));
        // None of these forms was submitted, so the stored price is unchanged.
        assertEquals(20.0, config().getDoubleValue("graphicCharge"), 0);
    }

    @Test
    public void aPurchaseOnItsWayIsReceivedAndPhotographed() {
        Activity goods = openFun(myTab("13800000001"), R.string.my_goods_in);
        assertTrue(goods instanceof MyGoodsInActivity);
        waitUntil(() -> shown(goods).contains("派送中"));
        String shown = shown(goods);
        // Each purchase row shows its status, order time, and every item with its code and count.
        assertTrue(shown, shown.contains("已下单|2026-11-28 08:15:00|维生素C片|B02|X20"));
        assertTrue(shown, shown.contains("派送中|2026-11-25 10:00:00|阿莫西林胶囊|A01|X10|布洛芬缓释胶囊|A02|X5"));

        row(goods, "2026-11-28 08:15:00").findViewById(R.id.btn_camera).performClick();
        // toast() reads the text also from a toast that uses its own view.
        idle();
        assertEquals("请先收货后拍照", toast());

        row(goods, "2026-11-25 10:00:00").findViewById(R.id.btn_deliver_goods).performClick();
        // Receiving the goods is confirmed by the purchase's status in the store changing, after
        // which the list is reloaded.
        waitUntil(() -> "2".equals(backend.store.find("purchaseGoods", "id", "1").getString("purchaseStatus")));
        waitRunning(() -> !shown(goods).contains("派送中"));

        pickPhoto(goods, () -> row(goods, "2026-11-25 10:00:00").findViewById(R.id.btn_camera).performClick());
        // The photo is uploaded and its address stored on the purchase.
        waitUntil(() -> !backend.store.find("purchaseGoods", "id", "1").getString("imageUrl").isEmpty());
        assertTrue(backend.store.find("purchaseGoods", "id", "1").getString("imageUrl").startsWith(backend.url() + "/files/"));

        // once the list has come again with the photo, the photo opens in the image viewer
        waitRunning(() -> {
            row(goods, "2026-11-25 10:00:00").findViewById(R.id.btn_camera).performClick();
            Dialog viewer = ShadowDialog.getLatestDialog();
            return viewer.isShowing() && ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageViewerPopupView;
        });
    }

    private View row(Activity goods, String time) {
        // Lets a frame pass first, so that rows rebuilt after a request are laid out before they
        // are searched.
        frame();
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // Only the rows laid out on screen are searched, by their texts; a purchase scrolled out
        // of view isn't found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(time)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no purchase of " + time);
    }
}
