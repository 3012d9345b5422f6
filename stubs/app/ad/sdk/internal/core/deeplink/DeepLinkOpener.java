// Stand-in for the mimo SDK's deep-link opener: the same job as the popup's Opener stand-in, under this name.
package app.ad.sdk.internal.core.deeplink;

import android.content.Context;

import app.popup.deeplink.Opener;

public class DeepLinkOpener extends Opener {
    public boolean bridge(Context context, String deepLink, String packageName) {
        return open(context, deepLink, packageName);
    }
}
