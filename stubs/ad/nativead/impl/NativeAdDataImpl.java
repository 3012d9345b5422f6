// Stand-in for the mimo SDK's native ad data handed to the app: holds the loaded ad.
package ad.nativead.impl;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public class NativeAdDataImpl {
    public BaseAdInfo adInfo;
}
