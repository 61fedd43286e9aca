/*
 * Gathers a dialog's settings into one DialogController through chained setters, each of which
 * stores a single value and returns the same builder. Settings left unset keep the controller's
 * defaults: centered gravity, cancelable on back and on an outside touch, and width rate 0.8.
 * create() hands the controller to AbsDialog.newInstance. DialogShowManager calls create() only
 * when the dialog's turn in its queue comes, and it reads the fragment manager through
 * getFragmentManager.
 */
package com.garrotix.doctor.custom.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Collects a dialog's settings; create() makes the dialog, and DialogShowManager shows it.
 */
public class DialogBuilder {

    /**
     * Every setter writes into this one controller, and create() passes the controller on.
     */
    private final DialogController mController = new DialogController();

    /**
     * Both values are needed to show the dialog. DialogShowManager reads the fragment manager to
     * skip a destroyed one and to show the dialog with it.
     */
    public DialogBuilder(Context context, FragmentManager fragmentManager) {
        mController.context = context;
        mController.fragmentManager = fragmentManager;
    }

    public DialogBuilder setLayoutId(int layoutId) {
        mController.layoutId = layoutId;
        return this;
    }

    public DialogBuilder setStyle(int style) {
        mController.style = style;
        return this;
    }

    public DialogBuilder setGravity(int gravity) {
        mController.gravity = gravity;
        return this;
    }

    public DialogBuilder setTitle(String title) {
        mController.title = title;
        return this;
    }

    public DialogBuilder setContent(String content) {
        mController.content = content;
        return this;
    }

    /**
     * Cancelling defaults to true in DialogController, so this call is only needed to turn it off.
     */
    public DialogBuilder setCancel(boolean cancel) {
        mController.cancel = cancel;
        return this;
    }

    public DialogBuilder setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        mController.cancelOnTouchOutside = cancelOnTouchOutside;
        return this;
    }

    public DialogBuilder setCustomClick(boolean customClick) {
        mController.customClick = customClick;
        return this;
    }

    public DialogBuilder setCustomWindow(boolean customWindow) {
        mController.customWindow = customWindow;
        return this;
    }

    /**
     * Dims what lies behind the dialog.
     */
    public DialogBuilder setBackgroundAlpha(boolean backgroundAlpha) {
        mController.backgroundAlpha = backgroundAlpha;
        return this;
    }

    /**
     * Corner radius of the dialog's background, in dp.
     */
    public DialogBuilder setRadius(int radius) {
        mController.radius = radius;
        return this;
    }

    /**
     * The dialog's width as a share of the screen's.
     */
    public DialogBuilder setWidthRate(float widthRate) {
        // Example: with the default 0.8 on a screen 1080 px wide, the dialog takes 864 px.
        mController.widthRate = widthRate;
        return this;
    }

    public DialogBuilder setClickInterface(BaseDialogInterface clickInterface) {
        mController.clickInterface = clickInterface;
        return this;
    }

    /**
     * Each hook of the listener runs only when the matching flag is also set:
     * setCustomWindow(true) for the window hook, setCustomClick(true) for the click hook.
     */
    public DialogBuilder setDialogLifeListener(DialogController.DialogLifeListener listener) {
        mController.dialogLifeListener = listener;
        return this;
    }

    public FragmentManager getFragmentManager() {
        return mController.fragmentManager;
    }

    /**
     * DialogShowManager calls this once per queued request, just before it shows the result.
     */
    public AbsDialog create() {
        return AbsDialog.newInstance(mController);
    }
}
