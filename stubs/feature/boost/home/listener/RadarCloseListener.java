// Stand-in for the boost SDK's close button of the radar block: marks the popup cancelled, so the rocket's end does nothing, then closes it.
package feature.boost.home.listener;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;

import app.home.radar.HomeActivity;

public class RadarCloseListener extends ContentCloseListener {
    public RadarCloseListener(Activity activity, ValueAnimator animator) {
        super(activity, animator);
    }

    @Override
    public void onClick(View v) {
        ((HomeActivity) activity).animationCancelled = true;
        super.onClick(v);
    }
}
