// Stand-in for the mimo SDK's deep-link opener: starts the link's activity, or the app's launcher when the link does not resolve.
package app.popup.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class Opener {

    public boolean open(Context context, String deepLink, String packageName) {
        Intent intent = null;
        if (!TextUtils.isEmpty(deepLink)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                intent = null;
            }
        }
        if (intent == null && !TextUtils.isEmpty(packageName)) {
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        }
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
