// Stand-in for androidx.camera.core.ImageInfo (CameraX is not served): a frame's metadata.
package androidx.camera.core;

/**
 * CameraX's ImageInfo also gives the timestamp.
 */
public interface ImageInfo {
    int getRotationDegrees();
}
