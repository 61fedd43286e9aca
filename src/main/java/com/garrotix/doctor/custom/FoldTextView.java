/*
 * Shows text cut down to its visible lines, with a leading icon, an ellipsized last line, a green
 * tail label and a small arrow. All the work happens once, in onMeasure. After the normal measure
 * gives a layout, the text before the last visible line is kept whole, that last line is shortened
 * to leave room for the tail, and the rebuilt span text replaces the original through setText. The
 * isEllipsed flag stops the rebuilt text from being processed again on the measure that setText
 * triggers.
 */
package com.garrotix.doctor.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.garrotix.doctor.R;
import com.garrotix.doctor.utils.DpUtils;

/**
 * 折叠显示的文本，末尾追加“查看更多”
 */
public class FoldTextView extends AppCompatTextView {
    public static final String LINE_BREAKER = "\n";
    public static final String TAIL_TEXT = " 查看更多";
    /**
     * Set after the first rebuild and never cleared here, so text set on the view later is shown
     * as given, without folding.
     */
    private boolean isEllipsed = false;

    private int mImgRes;
    private int mImgWidth; //图片宽度
    private int mImgHeight; //图片高度


    public FoldTextView(Context context) {
        this(context, null);
    }

    public FoldTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FoldTextView);
        mImgRes = ta.getResourceId(R.styleable.FoldTextView_fold_first_img, R.mipmap.ic_text_hosp_icon);
        mImgHeight = (int) ta.getDimension(R.styleable.FoldTextView_fold_img_height, DpUtils.dp2px(15));
        mImgWidth = (int) ta.getDimension(R.styleable.FoldTextView_fold_img_width, DpUtils.dp2px(15));
        ta.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isEllipsed) {
            return;
        }

        if (TextUtils.isEmpty(getText())) {
            return;
        }
        int lineCount = getLineCount();
        // 实际要显示的行数
        Layout layout = getLayout();
        int realTextLine = Math.min(lineCount, getMaxLines());
        // 最后一行的结束位置
        int lastLineEnd = layout.getLineEnd(realTextLine - 1);
        // 最后一行开始位置
        int lastLineStart = layout.getLineStart(realTextLine - 1);


        // Everything before the last visible line is kept unchanged; only that last line is
        // shortened.
        CharSequence showText = getText().subSequence(0, lastLineStart);
        float bracketSize = getPaint().measureText(" " + TAIL_TEXT); // 末尾文字的宽度

        CharSequence result;

        // 实际宽度
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        CharSequence freeText;
        // A trailing newline on the last visible line is dropped so it does not sit between the
        // ellipsized text and the tail.
        if (LINE_BREAKER.equals(String.valueOf(getText().charAt(lastLineEnd - 1)))) {
            freeText = getText().subSequence(lastLineStart, lastLineEnd - 1);
        } else {
            freeText = getText().subSequence(lastLineStart, lastLineEnd);
        }
        // 保证收起在一行,适当格式放大
        float tailTextSize = width - bracketSize - DpUtils.dp2px(30);

        // 先拼接折叠后的文字
        result = TextUtils.ellipsize(freeText, getPaint(), tailTextSize, TextUtils.TruncateAt.END);


        //开始将图片添加
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder("  ");
        Drawable drawble = ResourcesCompat.getDrawable(getResources(), mImgRes, null);
        if (drawble != null) {
            drawble.setBounds(0, 0, mImgWidth, mImgHeight);
            ImageSpan span = new ImageExSpan(drawble);
            ssbuilder.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // The builder now holds icon, space, earlier lines and shortened last line; len marks
        // where the tail starts, and the tail is added whether or not any text was cut.
        ssbuilder.append(showText).append(result); //拼接省略号
        int len = ssbuilder.length();
        ssbuilder.append(TAIL_TEXT);//拼接”查看更多“
        ForegroundColorSpan cs = new ForegroundColorSpan(getResources().getColor(R.color.green_main));//绿色
        // TAIL_TEXT is a space plus four characters, so len + 1 to len + 5 colours just the four
        // characters and leaves the space plain.
        ssbuilder.setSpan(cs, len + 1, len + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置”查看更多“颜色为绿色

        Drawable drawble2 = ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_arrow_right_green, null);//小箭头
        if (drawble2 != null) {
            ssbuilder.append("  ");
            drawble2.setBounds(0, 0, (int) DpUtils.dp2px(6), (int) DpUtils.dp2px(10));
            ImageSpan span = new ImageExSpan(drawble2);
            // Only the second of the two added spaces carries the arrow; the first keeps a gap
            // after the label.
            ssbuilder.setSpan(span, ssbuilder.length() - 1, ssbuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        }

        super.setText(ssbuilder);
        isEllipsed = true;
    }

}
