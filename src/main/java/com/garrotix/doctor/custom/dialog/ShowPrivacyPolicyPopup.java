/*
 * Shows a centered popup whose text holds two tappable words, each of which opens a web page in
 * WebActivity. It also has two buttons that close the popup and report the choice. The popup is
 * built from the layout named by getImplLayoutId, and the spans and button handlers are attached
 * in onCreate.
 */
package com.garrotix.doctor.custom.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.garrotix.doctor.R;
import com.garrotix.doctor.business.web.WebActivity;
import com.garrotix.doctor.custom.CustomClickableSpan;
import com.garrotix.doctor.utils.WordUtil;
import com.lxj.xpopup.core.CenterPopupView;

import kotlin.Unit;

/**
 * 首次启动的隐私政策弹窗：同意或不同意都会关闭它，结果交给 OnResultListener
 */
public class ShowPrivacyPolicyPopup extends CenterPopupView {

    public interface OnResultListener {
        void onSuccess();

        void onFail();
    }

    /**
     * May be null; both button handlers check it before calling.
     */
    private final OnResultListener mListener;

    public ShowPrivacyPolicyPopup(@NonNull Context context, OnResultListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_privacy_policy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView content = findViewById(R.id.text_content);
        // Spans are placed by searching the resource text. Each span covers the first occurrence
        // of the access or conceal string, from that start index up to the start plus the string's
        // length.
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(WordUtil.getString(R.string.privacy_policy_content));
        int color = ResourcesCompat.getColor(getResources(), R.color.text_green, null);
        String access = WordUtil.getString(R.string.access);
        String conceal = WordUtil.getString(R.string.conceal);
        int accessStart = builder.toString().indexOf(access);
        int concealStart = builder.toString().indexOf(conceal);
        // The lambdas return Unit.INSTANCE because CustomClickableSpan takes a Kotlin function.
        // Both spans use the same green color.
        builder.setSpan(new CustomClickableSpan(color, view -> {
            WebActivity.start("用户协议", "https://docs.example/agreement/user.html");
            return Unit.INSTANCE;
        }), accessStart, accessStart + access.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new CustomClickableSpan(color, view -> {
            WebActivity.start("隐私政策", "https://docs.example/agreement/privacy.html");
            return Unit.INSTANCE;
        }), concealStart, concealStart + conceal.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        content.setText(builder);
        // Without LinkMovementMethod the TextView does not pass taps on to its clickable spans.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // Agreeing closes the popup first and then calls onSuccess.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onSuccess();
            }
        });
        // Declining closes the popup the same way and then calls onFail.
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onFail();
            }
        });
    }
}
