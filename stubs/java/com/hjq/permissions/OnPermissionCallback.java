/* Stand-in for XXPermissions (com.hjq.permissions), which no registry serves: only the members this app calls. */
package com.hjq.permissions;

import java.util.List;

/** Told which of the asked permissions the app holds, and which it lacks. */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
