// Stand-in for the mimo SDK's download-button animation: a repeating scale pulse on the bound view.
package app.anim;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

public class PulseAnimator {
    public final boolean once;
    public ObjectAnimator animator;

    public PulseAnimator(boolean once) {
        this.once = once;
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    public void bind(View view) {
        animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f));
        animator.setDuration(600);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(once ? 1 : ValueAnimator.INFINITE);
    }

    public void start() {
        if (animator != null) {
            animator.start();
        }
    }
}
