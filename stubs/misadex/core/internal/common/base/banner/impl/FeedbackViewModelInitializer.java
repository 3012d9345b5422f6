// Stand-in for the mimo SDK's banner life-cycle watcher: releases the banner when its host activity is destroyed.
package misadex.core.internal.common.base.banner.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

public class FeedbackViewModelInitializer implements Application.ActivityLifecycleCallbacks {
    public final AdDownloadHelper helper;
    public final String activityName;

    public FeedbackViewModelInitializer(AdDownloadHelper helper, String activityName) {
        this.helper = helper;
        this.activityName = activityName;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (TextUtils.equals(activityName, activity.getClass().getCanonicalName())) {
            helper.release();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
