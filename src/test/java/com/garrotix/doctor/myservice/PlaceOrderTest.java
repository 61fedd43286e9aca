/*
 * Tests service orders that a doctor places for signed patients. It covers the order list with its
 * type and status badges, newest first and paged, and the create form for checks and consumables.
 * It also covers switching item type and refusing incomplete orders. pick() opens a search page
 * from the form, taps a row and passes the picker's result back through handBack(). Orders are
 * verified in the backend store and then in the list.
 */
package com.garrotix.doctor.myservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.R;
import com.garrotix.doctor.health.Ui;

import org.junit.Test;

import java.util.List;

public class PlaceOrderTest extends ServiceTesting {

    /** The service orders page, as the My tab's entry opens it. */
    private Activity placeOrder() {
        // Opens the orders page by its ARouter route, after logging in through open().
        return open(ARouter.getInstance().build("/my_service/place_order"));
    }

    private Activity create(String itemType) {
        // Opens the order form directly with its item type already chosen.
        return open(ARouter.getInstance().build("/place/create").withString("itemType", itemType));
    }

    /**
     * Reads a TextView's text as a plain string, so the form's fields can be compared with
     * expected values.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks on a search page that the order form opens, and hands the choice back. */
    private void pick(Activity form, int field, String searchFor, String row) {
        // Clicking the field opens a picker page; searchFor narrows it first when given.
        form.findViewById(field).performClick();
        Activity picker = next();
        if (searchFor != null) {
            search(picker, searchFor);
        }
        tapRow(picker.getWindow().getDecorView(), row);
        // The form sees the choice only once the picker's result is delivered.
        handBack(form, picker);
    }

    private void chooseToday(Activity form) {
        form.findViewById(R.id.time_parent).performClick();
        // Confirms the time popup without moving it, which takes the preset time.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    private Activity orderList(Activity placeOrder) {
        // The list is a tab of the orders page, not a separate activity, so the page itself is
        // returned once rows show.
        tapRow(placeOrder.getWindow().getDecorView(), "订单");
        waitUntil(() -> screen(placeOrder).contains("血常规检查"));
        return placeOrder;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theOrderListShowsTypeAndStateNewestFirstAndLoadsMore() {
        // Adds 20 orders dated 2023-01-11 through 2023-01-30, all older than the existing ones, so
        // they sort after them.
        for (int i = 1; i <= 20; i++) {
            JSONObject order = JSONObject.parseObject("{orderType:2,orderStatus:'2',orderSource:'3',userId:103,deliveryBoyId:1,realAmount:8.0,"
                    + "detailList:[{goodsName:'复方甘草片',num:1,realPay:8.0}],createTime:'2023-01-" + (10 + i) + " 08:00:00'}");
            backend.store.insert("orders", "id", order);
        }
        Activity page = orderList(placeOrder());
        List<String> screen = screen(page);
        assertTrue(screen.containsAll(List.of("医用口罩", "已取消", "二甲双胍片", "未支付", "药品", "血糖试纸", "已支付", "耗材",
                "血常规检查", "已完成", "检查", "2024-08-03", "￥45.0", "13900000101", "张明")));
        // Newer orders come before older ones.
        assertTrue(screen.indexOf("医用口罩") < screen.indexOf("二甲双胍片") && screen.indexOf("血糖试纸") < screen.indexOf("血常规检查"));
        assertFalse(screen.contains("医用棉签")); // another doctor's order
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        // The first page holds 20 rows.
        assertEquals(20, rows.getAdapter().getItemCount());
        // The orange badges read.
        for (String name : List.of("二甲双胍片", "医用口罩")) {
            TextView badge = Ui.row(rows, name).findViewById(R.id.text_status);
            // A badge's text colour must differ from its background fill, or the text would not
            // show.
            assertNotEquals(badge.getCurrentTextColor(), ((GradientDrawable) badge.getBackground()).getColor().getDefaultColor());
        }
        // A finished order's row, recycled for an unpaid order, shows that order's dates.
        RecyclerView.ViewHolder recycled = rows.getChildViewHolder(Ui.row(rows, "血常规检查"));
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter()).bindViewHolder(recycled, rows.getChildAdapterPosition(Ui.row(rows, "二甲双胍片")));
        assertEquals("2024-08-09", ((TextView) recycled.itemView.findViewById(R.id.text_date)).getText().toString());
        assertEquals("", ((TextView) recycled.itemView.findViewById(R.id.text_finish)).getText().toString());
        pull(page, false);
        // Loading more adds the remaining four: 20 + 4 = 24.
        waitUntil(() -> rows.getAdapter().getItemCount() == 24);
    }

    @Test
    public void aCheckOrderUsesTheDoctorsPointsAndThenShowsInTheList() {
        Activity page = placeOrder();
        tap(page, "检查套餐");
        Activity form = next();
        pick(form, R.id.item_name_parent, null, "血常规检查");
        // The chosen check costs 45.00.
        assertEquals("45.00", text(form, R.id.text_price));
        // 1500 points take 15.00 off
        waitUntil(() -> "￥30.00".equals(text(form, R.id.text_amount)));
        chooseToday(form);
        assertFalse(text(form, R.id.text_time).isEmpty());
        pick(form, R.id.service_parent, "0102", "赵强");
        assertEquals("赵强", text(form, R.id.text_service_name));
        ((TextView) form.findViewById(R.id.edit_prove)).setText("高血压复查");
        form.findViewById(R.id.btn_subscribe).performClick();
        waitUntil(form::isFinishing);
        waitForToast("下单成功");

        JSONObject order = backend.store.find("orders", "orderRemark", "高血压复查");
        assertEquals(6, order.getIntValue("orderType"));
        assertEquals(102, order.getIntValue("userId"));
        assertEquals("3", order.getJSONObject("appointmentOrderBo").getString("serviceId"));
        assertEquals(45.0, order.getDoubleValue("orderAmount"), 0);
        assertEquals(15.0, order.getDoubleValue("preAmount"), 0);
        assertEquals(30.0, order.getDoubleValue("realAmount"), 0);
        // The order stores full, deducted and paid amounts, and the doctor's points drop to zero.
        assertEquals(0, backend.store.find("doctors", "userId", 1).getIntValue("integral"));

        orderList(page);
        pull(page, true);
        waitUntil(() -> screen(page).contains("￥30.0"));
        // After a refresh the new order lists above the older ones.
        assertTrue(screen(page).indexOf("￥30.0") < screen(page).indexOf("医用口罩"));
    }

    @Test
    public void aConsumablesOrderFromTheListCostsPriceTimesCount() {
        Activity page = orderList(placeOrder());
        page.findViewById(R.id.btn_add).performClick();
        tapRow(dialogWith("耗材").getWindow().getDecorView(), "耗材");
        Activity form = next();
        pick(form, R.id.item_name_parent, null, "医用口罩");
        form.findViewById(R.id.btn_add).performClick();
        form.findViewById(R.id.btn_add).performClick();
        // The count starts at 1, so two adds make 3; at 12.00 each that is 36.00.
        assertEquals("3", text(form, R.id.text_count));
        assertEquals("36.00", text(form, R.id.text_amount));
        form.findViewById(R.id.btn_del).performClick();
        // One removal leaves 2, so 24.00.
        assertEquals("24.00", text(form, R.id.text_amount));
        pick(form, R.id.service_parent, "0101", "王芳");
        ((TextView) form.findViewById(R.id.edit_prove)).setText("出院带回");
        form.findViewById(R.id.btn_subscribe).performClick();
        waitUntil(form::isFinishing);

        JSONObject order = backend.store.find("orders", "orderRemark", "出院带回");
        assertEquals(3, order.getIntValue("orderType"));
        assertEquals(101, order.getIntValue("userId"));
        assertEquals(24.0, order.getDoubleValue("orderAmount"), 0);
        // The stored detail keeps the count of 2.
        assertEquals(2, order.getJSONArray("detailList").getJSONObject(0).getIntValue("num"));
    }

    @Test
    public void switchingTheItemTypeClearsTheChoice() {
        Activity form = create("1");
        pick(form, R.id.item_name_parent, null, "心电图检查");
        assertEquals("心电图检查", text(form, R.id.text_name));
        form.findViewById(R.id.type_parent).performClick();
        tapRow(dialogWith("耗材").getWindow().getDecorView(), "耗材");
        assertEquals("耗材", text(form, R.id.text_type));
        // Changing the type clears the item and resets the count to 1. The count row shows and the
        // time row hides for consumables.
        assertEquals("", text(form, R.id.text_name));
        assertEquals("1", text(form, R.id.text_count));
        assertEquals(View.VISIBLE, form.findViewById(R.id.count_parent).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.time_parent).getVisibility());
        form.findViewById(R.id.item_name_parent).performClick();
        // After the switch, the item field opens the consumables picker instead of the checks
        // picker.
        assertTrue(next().getClass().getSimpleName().startsWith("UseThing"));
    }

    @Test
    public void anOrderMissingAChoiceIsRefused() {
        Activity form = create("1");
        // Fields are refused in order: item, start time, service target, then proof.
        form.findViewById(R.id.btn_subscribe).performClick();
        waitForToast("请选择项目");
        pick(form, R.id.item_name_parent, null, "血常规检查");
        form.findViewById(R.id.btn_subscribe).performClick();
        waitForToast("请选择开始时间");
        chooseToday(form);
        form.findViewById(R.id.btn_subscribe).performClick();
        waitForToast("请选择服务对象");
        pick(form, R.id.service_parent, "0103", "孙丽");
        form.findViewById(R.id.btn_subscribe).performClick();
        waitForToast("请输入证明");
        assertFalse(form.isFinishing());
        // The order table still holds its five orders, so nothing was sent.
        assertEquals(5, backend.store.table("orders").size());
    }
}
