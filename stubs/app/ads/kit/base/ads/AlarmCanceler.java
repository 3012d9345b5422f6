// Stand-in for the PPS kit alarm helper: cancels the app's alarm for an action.
package app.ads.kit.base.ads;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AlarmCanceler {
    public static void cancel(Context context, String action) {
        Intent intent = new Intent(action, Uri.parse("package:"));
        intent.setPackage(context.getPackageName());
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (pending != null && am != null) {
            am.cancel(pending);
        }
    }
}
