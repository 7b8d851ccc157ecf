// Stand-in for androidx.camera.core.ImageAnalysis (CameraX is not served). While it is bound to a
// started lifecycle, the stand-in camera hands its analyzer frames on the analyzer's executor: each
// an ImageProxy over a JPEG image (rotation 0) of the picture file that the system property
// "camera.picture" names (read when the use case is attached; unset, missing or unreadable: no
// frames). As with STRATEGY_KEEP_ONLY_LATEST, the next frame comes only after the analyzer closed
// the last one; the camera stops after three frames.
package androidx.camera.core;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private Executor executor;
    private Analyzer analyzer;
    private boolean attached;
    private boolean frameOpen;
    private int framesLeft;
    private byte[] picture;
    private int width;
    private int height;

    ImageAnalysis() {
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        nextFrame();
    }

    @Override
    public synchronized void onStateAttached() {
        attached = true;
        frameOpen = false;
        framesLeft = 3;
        readPicture(System.getProperty("camera.picture"));
        nextFrame();
    }

    @Override
    public synchronized void onStateDetached() {
        attached = false;
    }

    // Reads the picture and its size from the JPEG header; on any failure the camera sees nothing.
    private void readPicture(String name) {
        picture = null;
        if (name == null) {
            return;
        }
        Path path = Paths.get(name);
        if (!Files.isRegularFile(path)) {
            return;
        }
        try {
            byte[] bytes = Files.readAllBytes(path);
            try (ImageInputStream input = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
                Iterator<ImageReader> readers = ImageIO.getImageReaders(input);
                if (!readers.hasNext()) {
                    return;
                }
                ImageReader reader = readers.next();
                try {
                    reader.setInput(input);
                    if (!"jpeg".equalsIgnoreCase(reader.getFormatName())) {
                        return;
                    }
                    width = reader.getWidth(0);
                    height = reader.getHeight(0);
                } finally {
                    reader.dispose();
                }
            }
            picture = bytes;
        } catch (IOException e) {
            picture = null;
        }
    }

    private void nextFrame() {
        if (!attached || analyzer == null || executor == null || picture == null || frameOpen || framesLeft <= 0) {
            return;
        }
        framesLeft--;
        frameOpen = true;
        Analyzer target = analyzer;
        JpegImageProxy frame = new JpegImageProxy(new JpegImage(picture, width, height), this::frameClosed);
        executor.execute(() -> target.analyze(frame));
    }

    private synchronized void frameClosed() {
        frameOpen = false;
        nextFrame();
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        /**
         * The strategy is ignored, unlike in CameraX, which acts on it. Here a frame only ever
         * comes after the last one was closed.
         */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
