// Stand-in for the mimo SDK's exposure check: when run, tells its listener once that the ad container is at least half on screen.
package app.toast;

import android.content.Context;
import android.view.ViewGroup;

import app.popup.activate.ActivatePrefs;

public class DismissTask implements Runnable {

    public interface AdShowListener {
        void onAdShow();
    }

    public final ViewGroup container;
    public final AdShowListener listener;
    public float minVisibleRatio = 0.5f;
    public boolean reported;

    public DismissTask(Context hostContext, ViewGroup container, AdShowListener listener) {
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!reported && ActivatePrefs.isViewVisible(container, minVisibleRatio)) {
            reported = true;
            if (listener != null) {
                listener.onAdShow();
            }
        }
    }
}
