// Stand-in for the ad SDK's ad-slot bean: names one ad position.
package com.talrevo.base.mode;

public class YBean {
    public final String positionId;

    public YBean(String positionId) {
        this.positionId = positionId;
    }
}
