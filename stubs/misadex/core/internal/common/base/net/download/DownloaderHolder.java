// Stand-in for the mimo SDK's shared resource downloader.
package misadex.core.internal.common.base.net.download;

public class DownloaderHolder {
    public static final ResourceDownloader INSTANCE = new ResourceDownloader();
}
