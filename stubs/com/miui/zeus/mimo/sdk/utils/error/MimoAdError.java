// Stand-in for the Xiaomi mimo ad SDK: error codes with their messages.
package com.miui.zeus.mimo.sdk.utils.error;

public enum MimoAdError {
    ERROR_2001(2001, "no ad returned"),
    ERROR_3000(3000, "resource download failed"),
    ERROR_3001(3001, "resource not ready"),
    ERROR_3008(3008, "ad info or template missing");

    public final int ERROR_CODE;
    public final String ERROR_MSG;

    MimoAdError(int code, String msg) {
        ERROR_CODE = code;
        ERROR_MSG = msg;
    }
}
