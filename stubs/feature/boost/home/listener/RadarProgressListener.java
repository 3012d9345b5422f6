// Stand-in for the boost SDK's radar step: turns the radar background with the progress.
package feature.boost.home.listener;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;

import com.talrevo.dst.R;

public class RadarProgressListener implements ValueAnimator.AnimatorUpdateListener {
    private final Activity activity;

    public RadarProgressListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        View radarBg = activity.findViewById(R.id.imgRadarBg);
        radarBg.setRotation(360f * animator.getAnimatedFraction());
    }
}
