// Stand-in for the mimo SDK's banner life-cycle watcher: releases the banner when its host activity is destroyed.
package misadex.core.internal.common.base.banner.impl;

import android.app.Activity;
import android.text.TextUtils;

public class FeedbackViewModelInitializer extends app.sdk.ads.common.base.monitor.LifecycleCallbacks {
    public final BannerAdImpl helper;
    public final String activityName;

    public FeedbackViewModelInitializer(BannerAdImpl helper, String activityName) {
        this.helper = helper;
        this.activityName = activityName;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (TextUtils.equals(activityName, activity.getClass().getCanonicalName())) {
            helper.release();
        }
    }
}
