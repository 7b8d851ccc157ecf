// Stand-in for androidx.camera.core.UseCase (CameraX is not served): the base of Preview,
// ImageCapture and ImageAnalysis. ProcessCameraProvider attaches a bound use case while its
// lifecycle is started and detaches it on stop or unbind (CameraX's own restricted hooks).
package androidx.camera.core;

public abstract class UseCase {
    public void onStateAttached() {
    }

    public void onStateDetached() {
    }
}
