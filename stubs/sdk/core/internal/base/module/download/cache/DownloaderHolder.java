// Stand-in for the mimo SDK's shared downloader (reward side): over the interstitial side's shared downloader.
package sdk.core.internal.base.module.download.cache;

public class DownloaderHolder {
    public static final ResourceDownloader INSTANCE =
            new ResourceDownloader(ad.sdk.core.base.internal.server.download.DownloaderHolder.INSTANCE);
}
