// Stand-in for CameraX (camera-core Preview): once bound and given a surface provider, asks it to show the camera's frames.
package androidx.camera.core;

import android.util.Size;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
        /** The camera starts streaming frames of the given size to this provider. */
        void onSurfaceRequested(Size resolution);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        if (provider != null && isBound()) provider.onSurfaceRequested(resolution);
    }

    @Override
    void onBoundChanged(boolean bound) {
        if (bound && surfaceProvider != null) surfaceProvider.onSurfaceRequested(resolution);
    }

    public static final class Builder {
        private final Preview preview = new Preview();

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setTargetResolution(Size size) {
            preview.resolution = size;
            return this;
        }

        public Preview build() {
            return preview;
        }
    }
}
