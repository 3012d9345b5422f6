// Stand-in for the talrevo ad SDK (YBean): the ad position that YSky.findXBeanByPositionId looks up.
package com.talrevo.base.mode;

public final class YBean {
    public YBean(String positionId) {
    }
}
