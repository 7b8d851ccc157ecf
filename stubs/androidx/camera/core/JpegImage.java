// Part of the CameraX stand-in (not a CameraX class): the android.media.Image of a stand-in camera
// frame, format ImageFormat.JPEG, with one plane holding the JPEG bytes.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

final class JpegImage extends Image {
    private final Plane[] planes;
    private final int width;
    private final int height;
    private final long timestamp;

    JpegImage(byte[] jpeg, int width, int height) {
        ByteBuffer buffer = ByteBuffer.wrap(jpeg).asReadOnlyBuffer();
        this.planes = new Plane[] {new JpegPlane(buffer)};
        this.width = width;
        this.height = height;
        this.timestamp = System.nanoTime();
    }

    @Override
    public int getFormat() {
        return ImageFormat.JPEG;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getTransform() {
        return 0;
    }

    @Override
    public int getScalingMode() {
        return 0;
    }

    @Override
    public Plane[] getPlanes() {
        return planes;
    }

    /**
     * Does nothing, so the buffer stays readable. A closed android.media.Image throws
     * IllegalStateException on later use.
     */
    @Override
    public void close() {
    }

    private static final class JpegPlane extends Plane {
        private final ByteBuffer buffer;

        JpegPlane(ByteBuffer buffer) {
            this.buffer = buffer;
        }

        // A compressed plane has no row or pixel layout.
        @Override
        public int getRowStride() {
            return 0;
        }

        @Override
        public int getPixelStride() {
            return 0;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
