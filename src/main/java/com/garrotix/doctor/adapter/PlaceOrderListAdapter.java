/*
 * Renders each order as a card. It shows the first goods name, a status badge, an order-type tag,
 * the real amount, the current doctor's name as the person who placed the order, the user's name,
 * and the created and finished dates. Status and tag text come from string resources. The doctor
 * name comes from the AppUser singleton, so every row shows the same placer. Full timestamps are
 * reduced to their date part.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.OrderBean;
import com.garrotix.doctor.utils.TimeUtil;
import com.garrotix.doctor.utils.WordUtil;

import java.util.Date;
import java.util.List;

public class PlaceOrderListAdapter extends BaseExAdapter<OrderBean> {


    public PlaceOrderListAdapter(Context context) {
        super(context, R.layout.item_place_order);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {

        TextView txtName = (TextView) holder.findView(R.id.text_name);
        TextView txtStatus = (TextView) holder.findView(R.id.text_status);
        TextView txtTag = (TextView) holder.findView(R.id.text_tag);
        TextView txtPlacePerson = (TextView) holder.findView(R.id.text_place_person);
        TextView txtUser = (TextView) holder.findView(R.id.text_user);
        TextView txtDate = (TextView) holder.findView(R.id.text_date);
        TextView txtFinishTime = (TextView) holder.findView(R.id.text_finish);
        TextView txtPrice = (TextView) holder.findView(R.id.text_price);

        OrderBean orderBean = mList.get(position);

        // Only the first detail line names the order, so each order is expected to have at least
        // one detail line.
        txtName.setText(orderBean.getDetailList().get(0).getGoodsName());
        // Statuses "0" and "3" use the orange background and text color, and statuses "1" and "2"
        // use the green ones. Any other value leaves the recycled row's badge unchanged.
        if ("0".equals(orderBean.getOrderStatus())) {
            txtStatus.setBackgroundResource(R.drawable.bg_orange_bottom_round_8);
            txtStatus.setText(WordUtil.getString(R.string.not_pay));
            txtStatus.setTextColor(ResourcesCompat.getColor(holder.itemView.getResources(), R.color.orange_point, null));
        } else if ("1".equals(orderBean.getOrderStatus())) {
            txtStatus.setBackgroundResource(R.drawable.bg_green_li_bottom_round_8);
            txtStatus.setText(WordUtil.getString(R.string.has_pay));
            txtStatus.setTextColor(ResourcesCompat.getColor(holder.itemView.getResources(), R.color.green_main, null));
        } else if ("2".equals(orderBean.getOrderStatus())) {
            txtStatus.setBackgroundResource(R.drawable.bg_green_li_bottom_round_8);
            txtStatus.setText(WordUtil.getString(R.string.has_finish));
            txtStatus.setTextColor(ResourcesCompat.getColor(holder.itemView.getResources(), R.color.green_main, null));
        } else if ("3".equals(orderBean.getOrderStatus())) {
            txtStatus.setBackgroundResource(R.drawable.bg_orange_bottom_round_8);
            txtStatus.setText(WordUtil.getString(R.string.has_cancel));
            txtStatus.setTextColor(ResourcesCompat.getColor(holder.itemView.getResources(), R.color.orange_point, null));
        }

        // Order types 2, 6 and 3 each pick a tag string. Any other type keeps the tag text the
        // recycled row showed before.
        if (orderBean.getOrderType() == 2) {
            txtTag.setText(WordUtil.getString(R.string.medic));
        } else if (orderBean.getOrderType() == 6) {
            txtTag.setText(WordUtil.getString(R.string.check));
        } else if (orderBean.getOrderType() == 3) {
            txtTag.setText(WordUtil.getString(R.string.use_thing));
        }

        // The amount is appended after the currency sign exactly as returned, so 12.5 shows as
        // ￥12.5.
        txtPrice.setText("￥"+orderBean.getRealAmount());
        // This is read from the app-wide user instance each time a row is bound, so every row
        // shows the same doctor name.
        txtPlacePerson.setText(AppUser.getInstance().getDocInfoBean().getName());
        txtUser.setText(orderBean.getUser().getUserName());

        // Times are parsed as "yyyy-MM-dd HH:mm:ss" and shown without the time of day. Text that
        // fails to parse shows nothing.
        txtDate.setText("");
        // The text is cleared before parsing, so a recycled row can't keep showing another order's
        // date when parsing fails.
        Date dateCreate = TimeUtil.stringToDate(orderBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        if (dateCreate != null) {
            txtDate.setText(TimeUtil.dateToString(dateCreate, "yyyy-MM-dd"));
        }

        // The finish time is optional. If it is empty or unparsable, the field shows nothing.
        txtFinishTime.setText("");
        // The emptiness check skips parsing for orders that have no finish time, so the cleared
        // field stays blank.
        if (!TextUtils.isEmpty(orderBean.getFinishTime())) {
            Date dateFinish = TimeUtil.stringToDate(orderBean.getFinishTime(), "yyyy-MM-dd HH:mm:ss");
            if (dateFinish != null) {
                txtFinishTime.setText(TimeUtil.dateToString(dateFinish, "yyyy-MM-dd"));
            }
        }

    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }
}
