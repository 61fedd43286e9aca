/* Stand-in for XPopup (com.lxj.xpopup), which no registry serves: only the members this app calls. */
package com.lxj.xpopup.interfaces;

/** Told when the cancel button of a confirm popup is pressed. */
public interface OnCancelListener {
    void onCancel();
}
