// Stand-in for the HMS ads SDK logger (obfuscated name fy): writes to logcat.
package com.huawei.hms.ads;

import android.util.Log;

public final class fy {
    public static void V(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void V(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static void I(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void Code(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static void Code(int level, String tag, String msg, Throwable th) {
        Log.println(level, tag, msg + Log.getStackTraceString(th));
    }
}
