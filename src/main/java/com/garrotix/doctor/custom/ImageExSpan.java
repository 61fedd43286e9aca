/*
 * An ImageSpan that draws its drawable centred on the text line rather than at the standard
 * alignment, reusing the drawable through a weak reference across draws. The constructors pass
 * straight to ImageSpan.
 */
package com.garrotix.doctor.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;

import java.lang.ref.WeakReference;

public class ImageExSpan extends ImageSpan {
    private WeakReference<Drawable> mWeakReference;

    public ImageExSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public ImageExSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public ImageExSpan(Drawable b) {
        super(b);
    }

    public ImageExSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public ImageExSpan(Drawable b, String source) {
        super(b, source);
    }

    public ImageExSpan(Drawable b, String source, int verticalAlignment) {
        super(b, source, verticalAlignment);
    }

    public ImageExSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public ImageExSpan(Context context, Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public ImageExSpan(Context context, @DrawableRes int resourceId) {
        super(context, resourceId);
    }

    public ImageExSpan(Context context, @DrawableRes int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        try {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            Drawable b = getCacheDrawable();
            canvas.save();

            // 图片在文字行内垂直居中
            int transY = (fm.descent + y + (y + fm.ascent)) / 2 - (b.getBounds().bottom / 2);
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the drawable held by the weak reference, fetching it again from getDrawable and
     * re-wrapping it whenever the reference is unset or has been cleared.
     */
    private Drawable getCacheDrawable() {
        Drawable drawable = null;
        if (mWeakReference != null) {
            drawable = mWeakReference.get();
        }
        if (drawable == null) {
            drawable = getDrawable();
            mWeakReference = new WeakReference<>(drawable);
        }
        return drawable;
    }
}
