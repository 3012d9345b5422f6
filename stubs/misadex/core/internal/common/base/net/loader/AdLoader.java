// Stand-in for the mimo SDK's ad loader: there is no ad server here, so every load answers with an empty ad list.
package misadex.core.internal.common.base.net.loader;

import java.util.Collections;

import misadex.core.internal.common.base.net.request.AdSlot;

public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public void load(AdSlot slot) {
        if (slot.callback != null) {
            slot.callback.onAdLoaded(Collections.emptyList());
        }
    }
}
