// Part of the CameraX stand-in (not a CameraX class): the ImageProxy of a stand-in camera frame,
// rotation 0. Closing it (once) tells the camera that the next frame may come.
package androidx.camera.core;

import android.media.Image;

final class JpegImageProxy implements ImageProxy {
    private final Image image;
    private final Runnable onClose;
    private boolean closed;

    JpegImageProxy(Image image, Runnable onClose) {
        this.image = image;
        this.onClose = onClose;
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        image.close();
        onClose.run();
    }

    @Override
    public Image getImage() {
        return image;
    }

    @Override
    public ImageInfo getImageInfo() {
        // Always rotation 0; CameraX reports each frame's actual rotation.
        return () -> 0;
    }
}
