// Stand-in for the Xiaomi mimo ad SDK: the clickable areas of an ad view.
package com.miui.zeus.mimo.sdk.click;

public enum ClickAreaType {
    TYPE_SUMMARY, TYPE_BUTTON, TYPE_PICTURE, TYPE_OTHER, TYPE_ADMARK, TYPE_FORWARD
}
