// Stand-in for CameraX (camera-core ImageAnalysis): while bound, feeds the analyzer plain frames, the next one only after the last is closed.
package androidx.camera.core;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ImageAnalysis extends UseCase {
    public static final int COORDINATE_SYSTEM_ORIGINAL = 0;
    /**
     * Frames are posted on the main looper this long after the last one is closed, whereas CameraX
     * paces them by the camera's frame rate.
     */
    private static final long FRAME_INTERVAL_MS = 100;

    public interface Analyzer {
        void analyze(ImageProxy image);

        default int getTargetCoordinateSystem() {
            return COORDINATE_SYSTEM_ORIGINAL;
        }

        default Size getTargetResolutionOverride() {
            return null;
        }

        default void updateTransform(Matrix matrix) {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Executor executor;
    private Analyzer analyzer;
    private int rotation;
    private boolean frameOut;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        nextFrame();
    }

    @Override
    void onBoundChanged(boolean bound) {
        if (bound) nextFrame();
    }

    private void nextFrame() {
        if (frameOut || !isBound() || analyzer == null) return;
        frameOut = true;
        handler.postDelayed(this::deliver, FRAME_INTERVAL_MS);
    }

    private void deliver() {
        Analyzer target = analyzer;
        if (!isBound() || target == null) {
            frameOut = false;
            return;
        }
        try {
            executor.execute(() -> target.analyze(new Frame()));
        } catch (RejectedExecutionException e) {
            frameOut = false;
        }
    }

    private final class Frame implements ImageProxy, ImageInfo {
        private boolean closed;

        @Override
        public void close() {
            if (closed) return;
            closed = true;
            handler.post(() -> {
                frameOut = false;
                nextFrame();
            });
        }

        @Override
        public int getWidth() {
            return resolution.getWidth();
        }

        @Override
        public int getHeight() {
            return resolution.getHeight();
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public int getRotationDegrees() {
            return rotation;
        }
    }

    public static final class Builder {
        private final ImageAnalysis analysis = new ImageAnalysis();

        public Builder setTargetAspectRatio(int aspectRatio) {
            // The ratio is ignored here, while CameraX uses it to choose the frame size.
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            // Frames report rotation × 90 degrees here, while CameraX also counts the sensor
            // orientation.
            analysis.rotation = rotation * 90;
            return this;
        }

        public Builder setTargetResolution(Size size) {
            analysis.resolution = size;
            return this;
        }

        public ImageAnalysis build() {
            return analysis;
        }
    }
}
