/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), no registry serves it: only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * A row of ringed dots, one a page; a filled dot follows the pager across them.
 */
public class CircleNavigator extends View implements IPagerNavigator {
    private int mCircleCount;
    private int mCircleColor = Color.LTGRAY;
    private final int mRadius;
    private final int mSpacing;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPosition;
    private float mOffset;

    public CircleNavigator(Context context) {
        super(context);
        mRadius = UIUtil.dip2px(context, 3);
        mSpacing = UIUtil.dip2px(context, 8);
        mPaint.setStrokeWidth(UIUtil.dip2px(context, 1));
    }

    public void setCircleCount(int circleCount) {
        mCircleCount = circleCount;
        requestLayout();
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + Math.max(0, mCircleCount * 2 * mRadius + (mCircleCount - 1) * mSpacing);
        int height = getPaddingTop() + getPaddingBottom() + 2 * mRadius + (int) mPaint.getStrokeWidth() * 2;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCircleCount <= 0) {
            return;
        }
        float rowWidth = mCircleCount * 2 * mRadius + (mCircleCount - 1) * mSpacing;
        float startX = (getWidth() - rowWidth) / 2f + mRadius;
        float y = getHeight() / 2f;
        float step = 2 * mRadius + mSpacing;
        mPaint.setColor(mCircleColor);
        mPaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < mCircleCount; i++) {
            canvas.drawCircle(startX + i * step, y, mRadius, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        float selectedX = startX + Math.min(mPosition + mOffset, mCircleCount - 1) * step;
        canvas.drawCircle(selectedX, y, mRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }
}
