/*
 * Holds one feedback entry: its content, contact details, app version, device id, app source and
 * type, each behind a getter and setter. String fields stay null until set.
 */
package com.dormevo.camera.palette.bean;

public final class Feedback {


    public String appSource;

    public String appVersion;

    public String contactInformation;

    public String content;

    public String deviceId;

    /**
     * Starts at 1, so an entry built without calling setFeedbackType still carries type 1 when it
     * is read or sent.
     */
    public int feedbackType = 1;

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getContactInformation() {
        return this.contactInformation;
    }

    public final void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final int getFeedbackType() {
        return this.feedbackType;
    }

    public final void setFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }

    public final String getAppSource() {
        return this.appSource;
    }

    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }
}
