// Stand-in for the market SDK's download service: the market app is not here, so a download opens the market URI for whatever app can show it, and pause and resume are only logged.
package com.market.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.xiaomi.market.IAppDownloadManager;

public class FloatService {
    public static IAppDownloadManager openService(final Context context, String caller) {
        return new IAppDownloadManager() {
            @Override
            public void downloadByUri(Uri uri) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                    context.startActivity(intent);
                }
            }

            @Override
            public void pauseByUri(Uri uri) {
                Log.i("FloatService", "pause " + uri);
            }

            @Override
            public void resumeByUri(Uri uri) {
                Log.i("FloatService", "resume " + uri);
            }
        };
    }
}
