// Stand-in for CameraX (camera-core ImageProxy): one camera frame handed to an analyzer, which must close it.
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();
}
