// Stand-in for the Xiaomi mimo ad SDK: the tracked ad events.
package com.miui.zeus.mimo.sdk.utils.analytics;

import java.util.Locale;

public enum AdEvent {
    CLICK, CLOSE, VIEW;

    public String value() {
        return name().toLowerCase(Locale.ROOT);
    }
}
