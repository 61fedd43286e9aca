/*
 * Records finger strokes on an off-screen bitmap the size of the view and can clear them or write
 * them out as a PNG. Each touch builds a smoothed path that is drawn live over the bitmap and
 * committed into the bitmap when the finger lifts. The box around all touch points since the last
 * clear is kept in mBounds so save can crop to the strokes, and mTouched tells whether anything
 * was drawn.
 */
package com.garrotix.doctor.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotix.doctor.R;
import com.garrotix.doctor.utils.DpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：按压拖动画出笔迹，可清空，可存成PNG文件
 */
public class SignatureView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    // Bounds of everything drawn since the last clear, used to cut away the blank border on save.
    private final RectF mBounds = new RectF();
    private final int mBackColor;
    /**
     * Holds the committed strokes over the background colour; null until the view first gets a
     * non-empty size.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private float mLastX;
    private float mLastY;
    /**
     * Set by any handled touch and cleared only by clear; it also decides whether the next press
     * restarts the bounds.
     */
    private boolean mTouched = false;

    public SignatureView(@NonNull Context context) {
        this(context, null);
    }

    public SignatureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SignatureView);
        mBackColor = a.getColor(R.styleable.SignatureView_backColor, Color.WHITE);
        mPaint.setColor(a.getColor(R.styleable.SignatureView_penColor, Color.BLACK));
        mPaint.setStrokeWidth(a.getDimension(R.styleable.SignatureView_penWidth, DpUtils.dp2px(3)));
        a.recycle();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // The strokes drawn so far are kept, anchored at the top left.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(mBackColor);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        mBitmap = bitmap;
        mCanvas = canvas;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents such as scrolling containers from taking over the gesture while
                // the user is signing.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.reset();
                mPath.moveTo(x, y);
                // A tap alone leaves a dot.
                mPath.lineTo(x + 0.1f, y);
                if (!mTouched) {
                    // The bounds restart only at the first press after a clear; later strokes grow
                    // the same box.
                    mBounds.set(x, y, x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point is used as the control point and the midpoint as the end,
                // which smooths the line between touch samples.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPath.lineTo(x, y);
                if (mCanvas != null) {
                    // The finished stroke is moved into the bitmap and the path emptied, so onDraw
                    // only draws the stroke in progress live.
                    mCanvas.drawPath(mPath, mPaint);
                }
                mPath.reset();
                break;
            default:
                // Other actions, such as a second finger, are consumed without adding a point or
                // marking the view touched.
                return true;
        }
        mBounds.union(x, y);
        mLastX = x;
        mLastY = y;
        mTouched = true;
        invalidate();
        return true;
    }

    /**
     * 是否已签名
     */
    public boolean getTouched() {
        return mTouched;
    }

    /**
     * 清空签名
     */
    public void clear() {
        mPath.reset();
        if (mCanvas != null) {
            // SRC mode overwrites every pixel with the background colour, so the old strokes are
            // removed rather than painted over.
            mCanvas.drawColor(mBackColor, PorterDuff.Mode.SRC);
        }
        mTouched = false;
        invalidate();
    }

    /**
     * Writes the signature as a PNG to path. With clearBlank the picture is cut to the strokes
     * plus blank pixels on each side; degree turns it clockwise before writing.
     */
    public void save(String path, boolean clearBlank, int blank, int degree) throws IOException {
        if (mBitmap == null) {
            throw new IOException("signature view not laid out");
        }
        Bitmap bitmap = mBitmap;
        if (clearBlank && mTouched) {
            // Half the pen width is added so the round ends of the strokes are not cut; with a 6px
            // pen and blank of 10, a stroke reaching x=50 gives left = 50 - 13 = 37, clamped at 0
            // and at the bitmap edges.
            float half = mPaint.getStrokeWidth() / 2 + blank;
            int left = (int) Math.max(0, mBounds.left - half);
            int top = (int) Math.max(0, mBounds.top - half);
            int right = (int) Math.min(bitmap.getWidth(), Math.ceil(mBounds.right + half));
            int bottom = (int) Math.min(bitmap.getHeight(), Math.ceil(mBounds.bottom + half));
            bitmap = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        }
        // Any multiple of 360 skips the turn; 90 or 270 swaps the written width and height.
        if (degree % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The stream is closed even if writing fails; the picture is written at full PNG quality.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
