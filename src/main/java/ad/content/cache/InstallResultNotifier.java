/*
 * Turns a boolean install outcome into a call on the installer, passing along the task and
 * callback stored at construction.
 */
package ad.content.cache;

import com.huawei.openalliance.ad.ppskit.download.app.AppDownloadTask;

/**
 * 记录app安装的结果，并通知回调
 */
public class InstallResultNotifier implements AppInstallObserver {
    public final AppDownloadTask task;
    public final DownloadInstaller.InstallTaskCallback callback;
    public final DownloadInstaller installer;

    public InstallResultNotifier(DownloadInstaller installer,
        AppDownloadTask task, DownloadInstaller.InstallTaskCallback callback) {
        this.installer = installer;
        this.task = task;
        this.callback = callback;
    }

    /**
     * 判断是否安装成功，并通知给回调
     * @param success 安装结果
     */
    @Override
    public void onInstallResult(boolean success) {
        // Success forwards code -1 with " success" and failure forwards code 4 with " install
        // failed", so the installer receives both a code and a message for each result.
        if (success) {
            installer.notifyInstallResult(task, callback, -1, " success");
        } else {
            installer.notifyInstallResult(task, callback, 4, " install failed");
        }
    }
}
