// Stand-in for the boost SDK's speed-value step: as the progress step, for the speed block.
package feature.boost.home.listener;

import android.app.Activity;

import kotlin.jvm.internal.Ref;

public class ValueProgressListener extends ContentProgressListener {
    public ValueProgressListener(Activity activity, Ref.DoubleRef speed, int btIndex) {
        super(activity, btIndex);
    }
}
