package com.dormevo.camera.palette.util;

/** Version comparisons for the update check. */
public final class AppSizeUtils {
    private AppSizeUtils() {
    }

    /**
     * Whether the served version is newer than the installed one, comparing the dot-separated
     * numbers in order ("1.10" is newer than "1.9"; missing parts count as 0). A part that is not a
     * number counts as 0.
     */
    public static boolean isUpdata(String installed, String served) {
        String[] a = installed.split("\\.");
        String[] b = served.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? number(a[i]) : 0;
            long y = i < b.length ? number(b[i]) : 0;
            if (x != y) return y > x;
        }
        return false;
    }

    private static long number(String part) {
        try {
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
