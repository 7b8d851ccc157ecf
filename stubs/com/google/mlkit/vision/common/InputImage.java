// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit is not served): an image for the
// text recognizer stand-in. Only JPEG media images, the frames of the CameraX stand-in, are taken;
// their bytes are copied at once, so the frame may be closed afterwards.
package com.google.mlkit.vision.common;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

public class InputImage {
    private final byte[] jpeg;
    private final int width;
    private final int height;
    private final int rotationDegrees;

    private InputImage(byte[] jpeg, int width, int height, int rotationDegrees) {
        this.jpeg = jpeg;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        if (image == null) {
            throw new NullPointerException("Please provide a valid image");
        }
        if (rotationDegrees != 0 && rotationDegrees != 90 && rotationDegrees != 180 && rotationDegrees != 270) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
        if (image.getFormat() != ImageFormat.JPEG) {
            throw new IllegalArgumentException("Only JPEG is supported by this stand-in");
        }
        Image.Plane[] planes = image.getPlanes();
        if (planes == null || planes.length != 1) {
            throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
        }
        ByteBuffer buffer = planes[0].getBuffer().duplicate();
        buffer.rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new InputImage(bytes, image.getWidth(), image.getHeight(), rotationDegrees);
    }

    /** The JPEG bytes of the image. */
    public ByteBuffer getByteBuffer() {
        return ByteBuffer.wrap(jpeg).asReadOnlyBuffer();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
