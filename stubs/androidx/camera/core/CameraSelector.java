// Stand-in for androidx.camera.core.CameraSelector (CameraX is not served). The stand-in device has
// one camera, on the back, which every selector picks.
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    CameraSelector() {
    }

    public static final class Builder {
        /**
         * Ignores the lens, unlike CameraX, which filters cameras by it.
         */
        public Builder requireLensFacing(int lensFacing) {
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
