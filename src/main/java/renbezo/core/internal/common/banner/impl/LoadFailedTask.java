package renbezo.core.internal.common.banner.impl;

import renbezo.core.internal.common.utils.error.AdLoadError;
import misadex.core.internal.common.base.banner.impl.AdDownloadHelper;

/**
 * Runnable form of the load-failure notification, so the captured error can be posted to another
 * thread.
 */
public class LoadFailedTask implements Runnable {
    public final AdDownloadHelper bridge;
    public final AdLoadError error;

    public LoadFailedTask(AdDownloadHelper adDownloadHelper, AdLoadError adLoadError) {
        this.bridge = adDownloadHelper;
        this.error = adLoadError;
    }

    @Override // java.lang.Runnable
    public void run() {
        AdDownloadHelper.notifyLoadFailed(this.bridge, this.error);
    }
}
