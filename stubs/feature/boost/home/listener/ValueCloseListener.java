// Stand-in for the boost SDK's close button of the speed block: as ContentCloseListener.
package feature.boost.home.listener;

import android.animation.ValueAnimator;
import android.app.Activity;

public class ValueCloseListener extends ContentCloseListener {
    public ValueCloseListener(Activity activity, ValueAnimator animator) {
        super(activity, animator);
    }
}
