package renbezo.core.internal.common.banner.impl;

import app.mimo.server.AdLoadListener;
import renbezo.core.internal.common.utils.AdExecutors;
import renbezo.core.internal.common.utils.error.AdLoadError;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.List;
import misadex.core.internal.common.base.banner.impl.AdDownloadHelper;

/**
 * Passes ad server results on to the helper. Successful results are handled on the shared
 * executor, off the calling thread.
 */
public class ApkCleanupTask implements AdLoadListener {
    public final AdDownloadHelper bridge;

    @Override // app.mimo.server.AdLoadListener
    public void onAdLoaded(List<BaseAdInfo> list) {
        AdDownloadHelper adDownloadHelper = this.bridge;
        if (adDownloadHelper != null) {
            AdExecutors.executor.submit(new JsBridge(adDownloadHelper, list));
            return;
        }
        // When there is no helper, this throws a NullPointerException rather than dropping the
        // result.
        throw null;
    }

    public ApkCleanupTask(AdDownloadHelper adDownloadHelper) {
        this.bridge = adDownloadHelper;
    }

    @Override // app.mimo.server.AdLoadListener
    public void onAdLoadFailed(AdLoadError adLoadError) {
        AdDownloadHelper.notifyLoadFailed(this.bridge, adLoadError);
    }
}
