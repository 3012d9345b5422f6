// Stand-in for the cleaner SDK's animation helper: starts a translation on the view and returns it.
package core.anim;

import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public final class AnimHelper {
    private AnimHelper() {
    }

    /** Moves back and forth between the two points until cancelled. */
    public static TranslateAnimation translateIn(ImageView view, int duration, float fromX, float toX,
                                                 float fromY, float toY, Interpolator interpolator) {
        TranslateAnimation anim = translate(duration, fromX, toX, fromY, toY, interpolator);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(anim);
        return anim;
    }

    /** Moves once and stays at the end point. */
    public static TranslateAnimation translateOut(ImageView view, int duration, float fromX, float toX,
                                                  float fromY, float toY, Interpolator interpolator) {
        TranslateAnimation anim = translate(duration, fromX, toX, fromY, toY, interpolator);
        anim.setFillAfter(true);
        view.startAnimation(anim);
        return anim;
    }

    private static TranslateAnimation translate(int duration, float fromX, float toX, float fromY, float toY,
                                                Interpolator interpolator) {
        TranslateAnimation anim = new TranslateAnimation(fromX, toX, fromY, toY);
        anim.setDuration(duration);
        anim.setInterpolator(interpolator);
        return anim;
    }
}
