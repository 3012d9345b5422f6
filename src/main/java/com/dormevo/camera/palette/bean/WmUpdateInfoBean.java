/*
 * Holds an update offer: a download address, a must-update marker, release notes and a version id,
 * all as strings with getters and setters.
 */
package com.dormevo.camera.palette.bean;

public final class WmUpdateInfoBean {
    public String downloadUrl;//新app下载地址
    /**
     * A string rather than a boolean, so callers decide which text means a required update.
     */
    public String mustUpdate;//是否必须更新
    public String versionBody;//更新说明
    /**
     * The version id is text too, so comparing versions needs parsing by the caller.
     */
    public String versionId;//版本号

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final String getMustUpdate() {
        return this.mustUpdate;
    }

    public final void setMustUpdate(String mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public final String getVersionBody() {
        return this.versionBody;
    }

    public final void setVersionBody(String versionBody) {
        this.versionBody = versionBody;
    }

    public final String getVersionId() {
        return this.versionId;
    }

    public final void setVersionId(String versionId) {
        this.versionId = versionId;
    }
}
