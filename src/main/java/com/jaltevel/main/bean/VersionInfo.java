/*
 * Describes the newest published build as plain fields: its version number and name, the update
 * notes, where to download it, and whether the update is forced.
 */
package com.jaltevel.main.bean;

/**
 * The newest published version. isForceUpdate is 1 when the update may not be skipped.
 */
public class VersionInfo {
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String downloadUrl;
    /**
     * An int flag rather than a boolean: only 1 forces the update, so a field that was never set
     * stays 0 and leaves the update skippable.
     */
    private int isForceUpdate;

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

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }
}
