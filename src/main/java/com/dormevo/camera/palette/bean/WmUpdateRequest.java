/*
 * Holds a channel name, a config key and an app source, each with a getter and setter. These are
 * the same three fields by name that WmUpdateBean carries.
 */
package com.dormevo.camera.palette.bean;

public final class WmUpdateRequest {

    public String channelName;

    public String configKey;

    public String appSource;

    public final String getChannelName() {
        return this.channelName;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final String getConfigKey() {
        return this.configKey;
    }

    public final void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public final String getAppSource() {
        return this.appSource;
    }

    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }
}
