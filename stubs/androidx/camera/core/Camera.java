// Stand-in for androidx.camera.core.Camera (CameraX is not served): what bindToLifecycle returns.
package androidx.camera.core;

/**
 * Empty here; CameraX's Camera also offers getCameraControl and getCameraInfo.
 */
public interface Camera {
}
