// Stand-in joining the banner ad piece's name for its load callback to the renbezo piece that does the work.
package misadex.core.internal.common.base.banner.impl;

import renbezo.core.internal.common.banner.impl.ApkCleanupTask;

public class AdServerRequest extends ApkCleanupTask {
    public AdServerRequest(AdDownloadHelper helper) {
        super(helper);
    }
}
