/*
 * Closes a CameraX ImageProxy when a Play services Task completes, whether it succeeded, failed or
 * was cancelled. This releases the frame once processing of it ends.
 */
package app.home;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ImageProxyCloser implements OnCompleteListener {
    public final ImageProxy imageProxy;

    @Override
    public final void onComplete(Task task) {
        imageProxy.close();
    }

    public ImageProxyCloser(ImageProxy imageProxy) {
        this.imageProxy = imageProxy;
    }
}
