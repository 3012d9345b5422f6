// Stand-in for the ad SDK's wallpaper event (YWallMsg): posted on the EventBus with a result code.
package com.talrevo.base.ywall.ybean;

public class YWallMsg {
    private final int code;

    public YWallMsg(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
