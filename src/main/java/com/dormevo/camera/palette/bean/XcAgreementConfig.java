/*
 * Holds an agreement entry's address, channel, app source and type, each with a getter and setter.
 */
package com.dormevo.camera.palette.bean;

public final class XcAgreementConfig {

    public String protocolUrl;//协议地址

    public String channel;//渠道

    public String appSource;

    /**
     * A boxed Integer, so it is null until set, and unboxing that null into an int throws a
     * NullPointerException.
     */
    public Integer protocolType;//类型


    public final String getProtocolUrl() {
        return this.protocolUrl;
    }

    public final void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final String getAppSource() {
        return this.appSource;
    }

    public final void setAppSource(String appSource) {
        this.appSource = appSource;
    }

    public final Integer getProtocolType() {
        return this.protocolType;
    }

    public final void setProtocolType(Integer protocolType) {
        this.protocolType = protocolType;
    }

}
