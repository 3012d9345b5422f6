// Stand-in for the mimo SDK's template exposure check: the same check as DismissTask, with the visible share taken from the controller's setting.
package app.exposure;

import android.view.ViewGroup;

import app.toast.DismissTask;

public class ExposureChecker extends DismissTask {
    public ExposureChecker(float minVisibleRatio, ViewGroup container, DismissTask.AdShowListener listener) {
        super(container.getContext(), container, listener);
        this.minVisibleRatio = minVisibleRatio;
    }
}
