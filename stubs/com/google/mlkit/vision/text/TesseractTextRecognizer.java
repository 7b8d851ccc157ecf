// Part of the ML Kit stand-in (not an ML Kit class): a TextRecognizer that decodes the JPEG with
// javax.imageio, turns it upright and reads it with Tesseract (tess4j, language "eng", data from
// $TESSDATA_PREFIX or Debian's /usr/share/tesseract-ocr/5/tessdata). It works on the calling
// thread and returns a finished task: the non-blank lines, joined by "\n".
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

final class TesseractTextRecognizer implements TextRecognizer {
    private static final String DEBIAN_TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";

    private final Tesseract tesseract = new Tesseract();

    TesseractTextRecognizer() {
        String prefix = System.getenv("TESSDATA_PREFIX");
        tesseract.setDatapath(prefix != null ? prefix : DEBIAN_TESSDATA);
        tesseract.setLanguage("eng");
    }

    @Override
    public Task<Text> process(InputImage image) {
        TaskCompletionSource<Text> source = new TaskCompletionSource<>();
        if (image.getWidth() < 32 || image.getHeight() < 32) {
            source.setException(new MlKitException("InputImage width and height should be at least 32!",
                    MlKitException.INVALID_ARGUMENT));
            return source.getTask();
        }
        try {
            ByteBuffer buffer = image.getByteBuffer();
            byte[] jpeg = new byte[buffer.remaining()];
            buffer.get(jpeg);
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(jpeg));
            if (picture == null) {
                throw new IOException("The image cannot be decoded");
            }
            String found;
            synchronized (tesseract) {
                found = tesseract.doOCR(upright(picture, image.getRotationDegrees()));
            }
            // The result is built from the recognised string alone, so no bounding boxes reach it,
            // whereas ML Kit's Text gives its blocks, lines and elements positions.
            source.setResult(new Text(lines(found)));
        } catch (IOException | TesseractException | LinkageError e) {
            source.setException(new MlKitException("Text recognition failed: " + e, MlKitException.INTERNAL, e));
        }
        return source.getTask();
    }

    // Turns the picture clockwise by the given right angle.
    private static BufferedImage upright(BufferedImage picture, int rotationDegrees) {
        if (rotationDegrees == 0) {
            return picture;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        boolean quarter = rotationDegrees == 90 || rotationDegrees == 270;
        BufferedImage turned = new BufferedImage(quarter ? height : width, quarter ? width : height,
                BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = picture.getRGB(x, y);
                if (rotationDegrees == 90) {
                    turned.setRGB(height - 1 - y, x, rgb);
                } else if (rotationDegrees == 180) {
                    turned.setRGB(width - 1 - x, height - 1 - y, rgb);
                } else {
                    turned.setRGB(y, width - 1 - x, rgb);
                }
            }
        }
        return turned;
    }

    private static String lines(String found) {
        StringBuilder text = new StringBuilder();
        for (String line : found.split("\n")) {
            String kept = line.strip();
            if (!kept.isEmpty()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(kept);
            }
        }
        return text.toString();
    }
}
