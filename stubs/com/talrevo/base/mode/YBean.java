// Stand-in for the ad SDK's ad-slot bean: one ad position.
package com.talrevo.base.mode;

public class YBean {
    public YBean(String positionId) {
    }
}
