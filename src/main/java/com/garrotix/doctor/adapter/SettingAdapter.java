/*
 * Renders settings rows in two forms. One is a text row with a name, a value and an optional
 * arrow. The other is a thumbnail row whose value is an image address loaded into a rounded image.
 * getViewType picks the form from each item's type, getItemLayout maps the form to a layout, and
 * convert sends the row to the matching binder, so all three must agree on the type constants.
 */
package com.garrotix.doctor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrotix.doctor.R;
import com.garrotix.doctor.bean.SettingBean;
import com.garrotix.doctor.utils.ImgLoader;
import com.tencent.qcloud.tuicore.component.RoundCornerImageView;

import java.util.List;

public class SettingAdapter extends BaseExAdapter<SettingBean> {

    /**
     * View type values. TYPE_NOM falls back to the layout given to the constructor, and TYPE_THUMB
     * selects the thumbnail layout.
     */
    private final static int TYPE_NOM = 0;
    private final static int TYPE_THUMB = 1;

    public SettingAdapter(Context context) {
        super(context, R.layout.item_setting);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {

        // The view type is checked here because the id text_data is a TextView in one layout and a
        // RoundCornerImageView in the other. Binding with the wrong branch would fail the cast.
        if (getViewType(position) == TYPE_THUMB) {
            convertThumb(holder, position, payloads);
            return;
        }

        TextView textName = (TextView) holder.findView(R.id.text_name);
        TextView textData = (TextView) holder.findView(R.id.text_data);
        ImageView imgArrow = (ImageView) holder.findView(R.id.img_arrow);

        SettingBean item = mList.get(position);

        textName.setText(item.getName());
        textData.setText(item.getData());
        imgArrow.setVisibility(item.isShowArrow() ? View.VISIBLE : View.GONE);
    }

    private void convertThumb(BaseViewHolder holder, int position, List<Object> payloads) {

        TextView textName = (TextView) holder.findView(R.id.text_name);
        RoundCornerImageView textData = (RoundCornerImageView) holder.findView(R.id.text_data);
        ImageView imgArrow = (ImageView) holder.findView(R.id.img_arrow);

        SettingBean item = mList.get(position);

        textName.setText(item.getName());
        // An empty value loads nothing, so a recycled thumbnail row keeps the image it last
        // showed.
        if(!TextUtils.isEmpty(item.getData())) {
            ImgLoader.display(item.getData(), textData);
        }
        imgArrow.setVisibility(item.isShowArrow() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemLayout(int viewType) {
        switch (viewType) {
            case TYPE_THUMB:
                return R.layout.item_setting_thumb;

        }
        // Every other view type, TYPE_NOM included, uses the superclass's layout choice.
        return super.getItemLayout(viewType);
    }

    @Override
    protected int getViewType(int position) {
        // The type is read from the item at this position each time it is asked for, so changing
        // an item's type changes which layout and binder it gets.
        int type = mList.get(position).getType();
        // setting type 106 shows an avatar thumbnail
        if (type == 106) {
            return TYPE_THUMB;
        }
        return TYPE_NOM;
    }

}
