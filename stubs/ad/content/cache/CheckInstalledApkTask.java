// Stand-in for the PPS kit install check task.
package ad.content.cache;

public class CheckInstalledApkTask implements Runnable {
    private final TvInstallChecker checker;

    public CheckInstalledApkTask(TvInstallChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        checker.checkAllInstalledApk();
    }
}
