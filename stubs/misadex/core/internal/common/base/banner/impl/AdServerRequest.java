// Stand-in for the mimo SDK's banner load callback under the name the banner ad piece calls: renbezo's ApkCleanupTask does the work.
package misadex.core.internal.common.base.banner.impl;

import renbezo.core.internal.common.banner.impl.ApkCleanupTask;

public class AdServerRequest extends ApkCleanupTask {
    public AdServerRequest(AdDownloadHelper helper) {
        super(helper);
    }
}
