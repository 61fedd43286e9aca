/*
 * Shows each string in the list as the text of one row, using a single layout and view type. Click
 * handling comes from BaseExAdapter.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.content.Context;
import android.widget.TextView;

import com.tencent.qcloud.tuichat.R;

import java.util.List;

public class TextAdapter extends BaseExAdapter<String> {

    public TextAdapter(Context context) {
        super(context, R.layout.message_adapter_ill_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        TextView text = holder.findView(R.id.text);
        text.setText(mList.get(position));
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }
}
