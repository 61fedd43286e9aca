/* Stand-in for XUpdate (com.xuexiang.xupdate), which no registry serves: only the members this app calls. */
package com.xuexiang.xupdate.entity;

/** Why an update check or download failed. */
public class UpdateError {

    private final String detailMsg;

    public UpdateError(String message, Throwable cause) {
        detailMsg = cause == null ? message : message + ": " + cause;
    }

    public String getDetailMsg() {
        return detailMsg;
    }
}
