// Stand-in for the same status-bar library under its other name: hands on to lib.statusbar.core.BannerViewInitTask.
package vendor.bar.core;

import android.app.Activity;

public class BannerViewInitTask extends lib.statusbar.core.BannerViewInitTask {
    private BannerViewInitTask(Activity activity) {
        super(activity);
    }

    public static BannerViewInitTask get(Activity activity) {
        return new BannerViewInitTask(activity);
    }

    public BannerViewInitTask setStatusBar(boolean darkFont, float alpha) {
        statusBarAlpha(darkFont, alpha);
        return this;
    }

    public BannerViewInitTask setStatusBarColor(int colorRes) {
        statusBarColor(colorRes);
        return this;
    }

    public void instance() {
        init();
    }
}
