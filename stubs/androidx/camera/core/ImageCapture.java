// Stand-in for androidx.camera.core.ImageCapture (CameraX is not served): it can be bound, but the
// stand-in camera takes no pictures through it.
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    ImageCapture() {
    }

    public static final class Builder {
        /**
         * Ignored here; CameraX applies the mode to its captures.
         */
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
