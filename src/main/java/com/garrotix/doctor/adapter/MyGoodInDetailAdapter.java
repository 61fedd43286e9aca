/*
 * Draws one goods line of a purchase record with its name, lane number and quantity, and serves as
 * the nested list inside each MyGoodInAdapter row.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.CabinetPurchaseGoodsBean;

import java.util.List;

public class MyGoodInDetailAdapter extends BaseExAdapter<CabinetPurchaseGoodsBean.PurchaseGoodsDetailsVoListDTO> {

    public MyGoodInDetailAdapter(Context context) {
        super(context, R.layout.item_cargo_way_goods);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        CabinetPurchaseGoodsBean.PurchaseGoodsDetailsVoListDTO bean = mList.get(position);

        TextView tvName = (TextView) holder.findView(R.id.tv_name);
        TextView tvCargoWayName = (TextView) holder.findView(R.id.tv_cargo_way_name);
        TextView tvNum = (TextView) holder.findView(R.id.tv_num);

        tvName.setText(bean.getGoodsName());
        tvCargoWayName.setText(bean.getLanesNo());
        // The quantity gets an X prefix, so a number of 3 shows as "X3".
        tvNum.setText("X"+bean.getNumber());
    }

    @Override
    protected int getViewType(int position) {
        // Every row uses the same view type, so one layout serves all rows.
        return 0;
    }


}
