// Stand-in for the mimo SDK's download listener: the same events as AdDownloadListener.
package adsdk.internal.core.common.base.download;

import app.ad.sdk.internal.core.download.AdDownloadListener;

public interface DownloadListener extends AdDownloadListener {
}
