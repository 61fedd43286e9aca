/* Stand-in for XUpdate (com.xuexiang.xupdate), which no registry serves: only the members this app calls. */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

/** Told when an update check or download fails. */
public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
