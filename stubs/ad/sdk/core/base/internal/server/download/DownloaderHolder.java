// Stand-in for the mimo SDK's shared downloader: one ResourceDownloader over the app's cache folder.
package ad.sdk.core.base.internal.server.download;

import android.app.ActivityThread;

import java.io.File;

public class DownloaderHolder {
    public static final ResourceDownloader INSTANCE =
            new ResourceDownloader(new File(ActivityThread.currentApplication().getCacheDir(), "mimo_res"));
}
