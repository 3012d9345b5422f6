// Stand-in for the boost SDK's progress step: when the progress is full, the SDK's follow-up runs and the popup closes.
package feature.boost.home.listener;

import android.animation.ValueAnimator;
import android.app.Activity;

import feature.boost.data.HomeData;
import feature.boost.home.action.BtHelper;

public class ContentProgressListener implements ValueAnimator.AnimatorUpdateListener {
    private final Activity activity;
    private final int btIndex;

    public ContentProgressListener(Activity activity, int btIndex) {
        this.activity = activity;
        this.btIndex = btIndex;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (animator.getAnimatedFraction() < 1f || activity.isFinishing()) return;
        BtHelper.INSTANCE.apply(activity, btIndex, HomeData.getInstance().dktopFromType);
        activity.finish();
    }
}
