// Stand-in for CameraX (camera-core ImageInfo): a frame's rotation.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
