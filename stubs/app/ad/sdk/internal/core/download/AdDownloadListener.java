// Stand-in for the mimo SDK's download and install events listener.
package app.ad.sdk.internal.core.download;

import adsdk.internal.core.common.base.download.AdLoadHolder;

public interface AdDownloadListener {
    void onCancelDownload();

    void onDownloadStarted(AdLoadHolder task);

    void onDownloadProgressUpdated(AdLoadHolder task, int progress);

    void onDownloadFailed(AdLoadHolder task, int errorCode);

    void onDownloadFinished(AdLoadHolder task, String savePath);

    void onDownloadPaused(AdLoadHolder task);

    void onInstallStart();

    void onInstallFailed(int errorCode);

    void onInstallSuccess();
}
