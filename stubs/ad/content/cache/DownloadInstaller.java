// Stand-in for the PPS kit app installer: hands an install result to the task's callback.
package ad.content.cache;

import android.util.Log;

import com.huawei.openalliance.ad.ppskit.download.app.AppDownloadTask;

public class DownloadInstaller {
    public void notifyInstallResult(AppDownloadTask task, InstallTaskCallback callback, int code, String message) {
        Log.i("DownloadInstaller", "install result " + code + message);
        if (callback != null) {
            callback.onResult(task, code, message);
        }
    }

    public interface InstallTaskCallback {
        void onResult(AppDownloadTask task, int code, String message);
    }
}
