package app.cleanup;

import android.text.TextUtils;

import sdk.core.ad.AdDownloadHandler;

import java.io.File;

import app.popup.activate.ActivatePrefs;
import app.util.BannerAnimationListener;

/**
 * Deletes the APK file that belongs to the ad's action URL.
 */
public class ApkCleanupTask implements Runnable {
    public final AdDownloadHandler holder;

    public ApkCleanupTask(AdDownloadHandler holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Requires holder.adInfo. The removed file is the apk dir, "/", the name derived from the
        // action URL, then ".apk".
        String sUrl = holder.adInfo.getActionUrl();
        String fileName = BannerAnimationListener.toFileName(sUrl);
        final String videoPath = ActivatePrefs.getApkDir(holder.context) + "/" + fileName + ".apk";
        if (!TextUtils.isEmpty(videoPath)) {
            File video = new File(videoPath);
            ActivatePrefs.deleteFile(video);
        }
    }
}
