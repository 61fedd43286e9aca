/*
 * Binds each purchase record to a card showing pharmacy name, creation time and a status label,
 * with a nested list of the record's goods lines drawn by MyGoodInDetailAdapter. Clicks on the
 * deliver and camera buttons go to the one listener set through setOnItemChildClickListener. If no
 * listener is set, clicks do nothing. The camera button either asks for a photo to be taken or
 * asks to show the stored image, depending on whether the record already has an image URL.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.CabinetPurchaseGoodsBean;

import java.util.List;

public class MyGoodInAdapter extends BaseExAdapter<CabinetPurchaseGoodsBean> {

    /**
     * Read inside the click handlers at click time rather than at bind time, so a listener set
     * after the rows are bound still receives their clicks.
     */
    private OnItemChildClickListener mListener;

    public MyGoodInAdapter(Context context) {
        super(context, R.layout.item_medicine_chest_goods);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        CabinetPurchaseGoodsBean bean = mList.get(position);

        TextView tvStoreName = (TextView) holder.findView(R.id.tv_store_name);
        TextView tvDeliverGoods = (TextView) holder.findView(R.id.btn_deliver_goods);
        TextView tvCamera = (TextView) holder.findView(R.id.btn_camera);
        RecyclerView goodsRecyclerView = (RecyclerView) holder.findView(R.id.recy_goods);

        TextView tvStatus = (TextView) holder.findView(R.id.tv_status);
        TextView tvCt = (TextView) holder.findView(R.id.tv_ct);

        tvStoreName.setText(bean.getPharmacyName());
        tvCt.setText(bean.getCreateTime());

        // Status "0" and status "2" hide the deliver button, and status "1" shows it. Any other
        // code, or null, leaves the status text and the button visibility as the recycled view
        // last had them.
        if ("0".equals(bean.getPurchaseStatus())) {
            tvStatus.setText("已下单");
            tvDeliverGoods.setVisibility(View.GONE);
        } else if ("1".equals(bean.getPurchaseStatus())) {
            tvStatus.setText("派送中");
            tvDeliverGoods.setVisibility(View.VISIBLE);
        } else if ("2".equals(bean.getPurchaseStatus())) {
            tvStatus.setText("已送达");
            tvDeliverGoods.setVisibility(View.GONE);
        }

        // The lambda captures this bean and the position as they were at bind time, and passes
        // both to the listener.
        tvDeliverGoods.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onDeliverGoods(bean, position);
            }
        });

        tvCamera.setOnClickListener(v -> {
            if (mListener != null) {
                // A null or empty image URL means no photo yet, so the click asks for one to be
                // captured. Otherwise it asks to show the stored image.
                if (StringUtils.isEmpty(bean.getImageUrl())) {
                    mListener.onCamera(bean, position);
                } else {
                    mListener.onShowImage(bean.getImageUrl());
                }

            }
        });

        // A new inner adapter and layout manager are created on every bind, so the nested list
        // shows only this bean's detail lines.
        MyGoodInDetailAdapter adapter = new MyGoodInDetailAdapter(holder.getRootView().getContext());
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(holder.getRootView().getContext()));
        goodsRecyclerView.setAdapter(adapter);
        adapter.setList(bean.getPurchaseGoodsDetailsVoList());
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    public interface OnItemChildClickListener {
        void onDeliverGoods(CabinetPurchaseGoodsBean bean, int position);

        void onCamera(CabinetPurchaseGoodsBean bean, int position);

        void onShowImage(String url);
    }
}
