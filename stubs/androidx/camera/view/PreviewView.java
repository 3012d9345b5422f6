// Stand-in for CameraX (camera-view PreviewView): shows a plain frame (one solid colour) once the camera streams to it.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public final class PreviewView extends FrameLayout {
    public static final int FRAME_COLOUR = 0xFF3C4650;

    private final Preview.SurfaceProvider surfaceProvider = resolution -> setBackgroundColor(FRAME_COLOUR);

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
