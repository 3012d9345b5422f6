// Stand-in for the cleaner SDK's accelerate screen, of which only its spinning-fan helper is used.
package core.feature.accelerate.base.cold;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public final class ColdAccelerateActivity {
    private ColdAccelerateActivity() {
    }

    /** Turns the view about its centre, one turn per duration, until it is cleared. */
    public static void startRotate(ImageView view, int duration) {
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }
}
