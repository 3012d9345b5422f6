// Stand-in for CameraX (camera-core UseCase): a use case knows whether a camera is bound to it.
package androidx.camera.core;

import android.util.Size;

public abstract class UseCase {
    Size resolution = new Size(480, 640);
    private boolean bound;

    public final boolean isBound() {
        return bound;
    }

    /** Called by the camera provider when this use case is bound to or unbound from the (stand-in) camera. */
    public void setBound(boolean bound) {
        this.bound = bound;
        onBoundChanged(bound);
    }

    void onBoundChanged(boolean bound) {
    }
}
