/*
 * Shows a dialog fragment whose look and behaviour all come from a DialogController passed to
 * newInstance. onCreate applies its style and cancel setting, onCreateView inflates its layout and
 * wires the title, content, rounded background and the confirm and cancel buttons, and onStart
 * sets up the window's dimming, width and gravity. A dismiss listener runs once through
 * notifyDismissed, from onDismiss or, if that never happens, from onDestroy, while the destroy
 * listener runs on every destroy.
 */
package com.garrotix.doctor.custom.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garrotix.doctor.R;
import com.garrotix.doctor.utils.DpUtils;

/**
 * A dialog built from a DialogController: its layout, with the title in text_title and the
 * content in text_content; btn_confirm and btn_cancel report to the click interface and close it.
 */
public class AbsDialog extends DialogFragment {

    public interface DestroyListener {
        void onDestroy();
    }

    /**
     * Kept only in this field, not in the fragment arguments, so a fragment re-created by the
     * system has none.
     */
    private DialogController mController;
    private DestroyListener mDestroyListener;
    private Runnable mDismissListener;

    /**
     * Package-private: the controller must be set here before the fragment is shown, as every
     * lifecycle method reads it.
     */
    static AbsDialog newInstance(DialogController controller) {
        AbsDialog dialog = new AbsDialog();
        dialog.mController = controller;
        return dialog;
    }

    public void setDestroyListener(DestroyListener destroyListener) {
        mDestroyListener = destroyListener;
    }

    /**
     * Called once, when the dialog is dismissed or, failing that, destroyed.
     */
    public void setOnDismissListener(Runnable listener) {
        mDismissListener = listener;
    }

    private void notifyDismissed() {
        Runnable listener = mDismissListener;
        // The listener is cleared before it runs, so the second of onDismiss and onDestroy finds
        // nothing and it runs at most once.
        mDismissListener = null;
        if (listener != null) {
            listener.run();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mController == null) {
            // Re-created by the system without its settings: nothing to show.
            dismissAllowingStateLoss();
            return;
        }
        setStyle(STYLE_NO_TITLE, mController.style);
        setCancelable(mController.cancel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mController == null) {
            return null;
        }
        View view = inflater.inflate(mController.layoutId, container, false);
        TextView title = view.findViewById(R.id.text_title);
        // An empty title or content leaves the text in the layout as it is.
        if (title != null && !TextUtils.isEmpty(mController.title)) {
            title.setText(mController.title);
        }
        TextView content = view.findViewById(R.id.text_content);
        if (content != null && !TextUtils.isEmpty(mController.content)) {
            content.setText(mController.content);
        }
        if (mController.radius > 0) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            // Radius is in dp; a positive value replaces the layout's own background with a white
            // rounded one, and 0 or less keeps it.
            background.setCornerRadius(DpUtils.dp2px(mController.radius));
            view.setBackground(background);
        }
        View confirm = view.findViewById(R.id.btn_confirm);
        if (confirm != null) {
            confirm.setOnClickListener(v -> {
                if (mController.clickInterface != null) {
                    mController.clickInterface.confirmClick();
                }
                // The controller's click callback runs before the dialog closes, for both confirm
                // and cancel.
                dismiss();
            });
        }
        View cancel = view.findViewById(R.id.btn_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                if (mController.clickInterface != null) {
                    mController.clickInterface.cancelClick();
                }
                dismiss();
            });
        }
        if (mController.customClick && mController.dialogLifeListener != null) {
            // With customClick, the listener gets the view and this dialog to wire its own extra
            // clicks after the standard buttons.
            mController.dialogLifeListener.setClick(view, this);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(mController.cancelOnTouchOutside);
        Window window = getDialog().getWindow();
        // The window background is made transparent so only the inflated view's own background,
        // such as the rounded one, is seen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        if (mController.backgroundAlpha) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (mController.customWindow && mController.dialogLifeListener != null) {
            mController.dialogLifeListener.setWindowAttributes(window);
        } else {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is a share of the screen width, for example widthRate 0.8 on a 1080px screen
            // gives 864px, and height wraps the content.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * mController.widthRate);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = mController.gravity;
            window.setAttributes(params);
        }
    }

    /**
     * A dialog that its activity has already taken down (an activity dismisses its loading dialog
     * in onDestroy, after its fragments are gone) has nothing left to dismiss.
     */
    @Override
    public void dismiss() {
        // Calling dismiss on a fragment that is no longer added does nothing instead of reaching
        // the base dismiss.
        if (isAdded()) {
            super.dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Closing by button, back key or outside touch all pass through here and fire the dismiss
        // listener.
        notifyDismissed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        notifyDismissed();
        if (mDestroyListener != null) {
            mDestroyListener.onDestroy();
        }
    }
}
