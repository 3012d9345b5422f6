// Stand-in for the market app's download service interface.
package com.xiaomi.market;

import android.net.Uri;

public interface IAppDownloadManager {
    void downloadByUri(Uri uri);

    void pauseByUri(Uri uri);

    void resumeByUri(Uri uri);
}
