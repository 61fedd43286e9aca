/*
 * Describes one published app version for the update check: its type code, version number and
 * name, change notes, package file location with its MD5, whether the update is forced and a
 * remark flag. The bean only stores these values; nothing in it compares versions or acts on any
 * flag.
 */
package com.garrotix.doctor.bean;

/**
 * An app version entry of the update check.
 */
public class UpdateBean {

    private String typeCode; // "SC0003" this app
    /**
     * versionCode is a primitive int, so a value never set reads as 0 rather than null.
     */
    private int versionCode;
    private String versionName;
    private String upgradeDesc;
    private String filePath;
    /**
     * fileMd5 is only stored; no check of a downloaded file against it happens in this class.
     */
    private String fileMd5;
    /**
     * forceUp is a String flag, not a boolean, so callers compare its text.
     */
    private String forceUp;
    private String remark; // "1" no update prompt on Huawei and Honor devices

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getForceUp() {
        return forceUp;
    }

    public void setForceUp(String forceUp) {
        this.forceUp = forceUp;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
