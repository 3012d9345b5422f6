package com.dormevo.camera.palette.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** Whether this app's notifications are on. */
public final class NotificationsUtils {
    private NotificationsUtils() {
    }

    public static boolean areNotificationsEnabled(Context context) {
        return context.getSystemService(NotificationManager.class).areNotificationsEnabled();
    }

    /** A channel that was never created has not been switched off. */
    public static boolean checkNotificationsChannelEnabled(Context context, String channelId) {
        NotificationChannel channel = context.getSystemService(NotificationManager.class).getNotificationChannel(channelId);
        return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }
}
