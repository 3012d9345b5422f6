/*
 * Deletes the downloaded APK for the handler's ad. The path is built from the handler context's
 * APK directory and the action URL mapped to a file name, for example dir + "/" + name + ".apk".
 */
package app.cleanup;

import android.text.TextUtils;

import sdk.core.ad.AdDownloadHandler;

import java.io.File;

import app.popup.activate.ActivatePrefs;
import app.util.FileNames;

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
        String sUrl = holder.adInfo.getActionUrl();
        String fileName = FileNames.toFileName(sUrl);
        final String apkPath = ActivatePrefs.getApkDir(holder.context) + "/" + fileName + ".apk";
        if (!TextUtils.isEmpty(apkPath)) {
            File apkFile = new File(apkPath);
            ActivatePrefs.deleteFile(apkFile);
        }
    }
}
