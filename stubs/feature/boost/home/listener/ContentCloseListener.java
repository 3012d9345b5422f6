// Stand-in for the boost SDK's close button: stops the popup's animation and closes it.
package feature.boost.home.listener;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;

public class ContentCloseListener implements View.OnClickListener {
    protected final Activity activity;
    private final ValueAnimator animator;

    public ContentCloseListener(Activity activity, ValueAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void onClick(View v) {
        animator.cancel();
        activity.finish();
    }
}
