package com.garrotix.doctor.custom.dialog;

/**
 * A dialog's confirm (btn_confirm) and cancel (btn_cancel) buttons.
 */
public interface BaseDialogInterface {

    void confirmClick();

    void cancelClick();
}
