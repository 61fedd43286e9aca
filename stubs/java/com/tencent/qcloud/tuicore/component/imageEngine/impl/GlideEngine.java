/* Stand-in for the UI kit core (com.tencent.qcloud.tuicore), which no registry serves: only the members this app calls. */
package com.tencent.qcloud.tuicore.component.imageEngine.impl;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

/** Loads images through Glide. */
public class GlideEngine {

    /** radius is in pixels; 0 or less leaves the corners square. */
    public static void loadCornerImageWithoutPlaceHolder(ImageView imageView, String filePath, RequestListener<Drawable> listener, float radius) {
        RequestBuilder<Drawable> request = Glide.with(imageView).load(filePath).listener(listener);
        if (radius > 0) {
            request = request.transform(new CenterCrop(), new RoundedCorners((int) radius));
        }
        request.into(imageView);
    }
}
