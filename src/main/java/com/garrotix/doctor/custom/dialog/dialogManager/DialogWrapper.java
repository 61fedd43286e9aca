/*
 * Holds the DialogBuilder for a dialog that is waiting to be shown. The builder is set at
 * construction and can be read or replaced later.
 */
package com.garrotix.doctor.custom.dialog.dialogManager;

import com.garrotix.doctor.custom.dialog.DialogBuilder;

/**
 * 包装待显示的Dialog
 */

public class DialogWrapper {

    private DialogBuilder mBuilder;

    public DialogWrapper(DialogBuilder builder) {
        this.mBuilder = builder;
    }

    public DialogBuilder getBuilder() {
        return mBuilder;
    }

    public void setBuilder(DialogBuilder builder) {
        this.mBuilder = builder;
    }

}
