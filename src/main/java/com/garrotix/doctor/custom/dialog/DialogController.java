package com.garrotix.doctor.custom.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

/**
 * What a DialogBuilder set for its dialog.
 */
public class DialogController {

    /**
     * setWindowAttributes runs only for a dialog with setCustomWindow(true); setClick only for one
     * with setCustomClick(true), after the buttons got their default handling.
     */
    public interface DialogLifeListener {
        void setWindowAttributes(Window window);

        void setClick(View contentView, AbsDialog dialog);
    }

    Context context;
    FragmentManager fragmentManager;
    int layoutId;
    int style;
    int gravity = Gravity.CENTER;
    String title;
    String content;
    boolean cancel = true;
    boolean cancelOnTouchOutside = true;
    boolean customClick;
    boolean customWindow;
    boolean backgroundAlpha;
    int radius;
    float widthRate = 0.8f;
    BaseDialogInterface clickInterface;
    DialogLifeListener dialogLifeListener;
}
