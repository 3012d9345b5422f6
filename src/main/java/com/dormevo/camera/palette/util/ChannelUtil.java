/*
 * Looks up this app's own manifest entry and returns its CHANNEL meta-data value as text, with ""
 * standing for any missing piece or failed lookup.
 */
package com.dormevo.camera.palette.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The distribution channel, from the manifest's CHANNEL meta-data ("" when it has none). */
public final class ChannelUtil {
    private ChannelUtil() {
    }

    public static String getChannel(Context context) {
        try {
            // Without GET_META_DATA the returned info leaves metaData unfilled.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest has no meta-data at all. The value is read as an
            // Object because a numeric CHANNEL comes back as a number, so toString turns 5 into
            // "5".
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
