/*
 * Keeps one process-wide queue of dialog builders and shows their dialogs one after another, with
 * mShowing marking the dialog currently on screen.
 */
package com.garrotix.doctor.custom.dialog.dialogManager;

import com.garrotix.doctor.custom.dialog.AbsDialog;

import java.util.LinkedList;

/**
 * Shows queued dialogs one at a time: the next is shown when the one before is dismissed.
 */
public class DialogShowManager {

    private static final DialogShowManager INSTANCE = new DialogShowManager();

    private final LinkedList<DialogWrapper> mQueue = new LinkedList<>();
    /**
     * Null while nothing is on screen; requestShow starts the queue only in that case.
     */
    private AbsDialog mShowing;

    public static DialogShowManager getInstance() {
        return INSTANCE;
    }

    private DialogShowManager() {
    }

    public synchronized void requestShow(DialogWrapper wrapper) {
        mQueue.add(wrapper);
        if (mShowing == null) {
            showNext();
        }
    }

    /**
     * Every dismissal calls back into this method, so the chain runs until the queue is empty.
     * Requests whose fragment manager is already destroyed are dropped. Example: three requests in
     * a row show the first dialog while the other two wait.
     */
    private synchronized void showNext() {
        mShowing = null;
        while (!mQueue.isEmpty()) {
            DialogWrapper wrapper = mQueue.poll();
            if (wrapper.getBuilder().getFragmentManager().isDestroyed()) {
                continue;
            }
            AbsDialog dialog = wrapper.getBuilder().create();
            mShowing = dialog;
            dialog.setOnDismissListener(this::showNext);
            dialog.show(wrapper.getBuilder().getFragmentManager(), "queued_dialog");
            return;
        }
    }
}
