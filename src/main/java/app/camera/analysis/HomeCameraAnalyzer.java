/*
 * Feeds camera-analysis frames to the home camera screen. The one shared instance acts as the
 * CameraX analyzer and passes each frame straight to a static method on HomeCameraActivity, so
 * this class holds no state. The coordinate-system, resolution and transform hooks just use the
 * interface defaults.
 */
package app.camera.analysis;

import android.graphics.Matrix;
import android.util.Size;

import androidx.annotation.Nullable;
import androidx.camera.core.ExperimentalAnalyzer;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.dormevo.camera.palette.ui.camera.HomeCameraActivity;

public final class HomeCameraAnalyzer implements ImageAnalysis.Analyzer {
    /**
     * This is the only instance, since the constructor is private.
     */
    public static final HomeCameraAnalyzer instance = new HomeCameraAnalyzer();

    private HomeCameraAnalyzer() {
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        // The proxy is passed on without being closed here, so releasing it is up to the activity
        // method.
        HomeCameraActivity.analyzeFrame(imageProxy);
    }

    @Override
    @ExperimentalAnalyzer
    public int getTargetCoordinateSystem() {
        return ImageAnalysis.Analyzer.super.getTargetCoordinateSystem();
    }

    @Nullable
    @Override
    @ExperimentalAnalyzer
    public Size getTargetResolutionOverride() {
        return ImageAnalysis.Analyzer.super.getTargetResolutionOverride();
    }

    @Override
    @ExperimentalAnalyzer
    public void updateTransform(@Nullable Matrix matrix) {
        ImageAnalysis.Analyzer.super.updateTransform(matrix);
    }
}
