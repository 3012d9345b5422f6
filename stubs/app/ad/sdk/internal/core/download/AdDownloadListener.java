// Stand-in for the mimo SDK's download and install events listener.
package app.ad.sdk.internal.core.download;

import adsdk.internal.core.common.base.download.DownloadTask;

public interface AdDownloadListener {
    void onCancelDownload();

    void onDownloadStarted(DownloadTask task);

    void onDownloadProgressUpdated(DownloadTask task, int progress);

    void onDownloadFailed(DownloadTask task, int errorCode);

    void onDownloadFinished(DownloadTask task, String savePath);

    void onDownloadPaused(DownloadTask task);

    void onInstallStart();

    void onInstallFailed(int errorCode);

    void onInstallSuccess();
}
