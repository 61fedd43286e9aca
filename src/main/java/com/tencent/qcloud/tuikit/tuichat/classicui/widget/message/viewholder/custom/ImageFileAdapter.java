/*
 * Shows each string in the list as an image in the item layout, loaded through GlideEngine without
 * a placeholder. Every row uses the same view type.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.custom;

import android.content.Context;
import android.widget.ImageView;

import com.tencent.qcloud.tuichat.R;
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;

import java.util.List;

public class ImageFileAdapter extends BaseExAdapter<String> {

    public ImageFileAdapter(Context context) {
        super(context, R.layout.message_adapter_file_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, List<Object> payloads) {
        ImageView imageView = holder.findView(R.id.img);
        // The string at this position is passed straight to the loader as the image source. Taps
        // are handled by BaseExAdapter's shared listener.
        GlideEngine.loadCornerImageWithoutPlaceHolder(imageView, mList.get(position), null, 0);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }
}
