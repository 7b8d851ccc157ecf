package com.example.toeic;

import android.util.Rational;
import android.util.Size;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import app.home.TextViewUpdater;

import d.d.b.f2;
import d.d.b.g2;
import d.d.b.i3.a1;
import d.d.b.i3.b1;
import d.d.b.i3.f1;
import d.d.b.i3.j1;
import d.d.b.i3.m1;
import d.d.b.i3.t0;
import d.d.b.i3.x0;
import d.d.b.i3.y0;
import d.d.b.j2;
import d.d.b.p;
import d.d.b.t1;
import d.d.b.v1;
import d.d.b.x2;
import d.d.c.c_2;

import e.e.b.e.a.b_2;

import h.k.a.a;
import h.k.b.e_2;
import h.k.b.f_2;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Binds the preview, image capture and text analysis use cases to the activity's lifecycle
public final class CameraBindTask extends f_2 implements a<h.f_2> {
    /**
     * a() calls get on this future. It is run as a listener of the same future, so the value is
     * already available.
     */
    public final b_2<c_2> future;
    public final XActivity activity;
    public final PreviewView previewView;
    public final TextView textView;

    public CameraBindTask(b_2<c_2> providerFuture, XActivity activity, PreviewView previewView, TextView textView) {
        super(0);
        this.future = providerFuture;
        this.activity = activity;
        this.previewView = previewView;
        this.textView = textView;
    }

    /**
     * Builds the preview, capture and analysis use cases and binds them. Any throwable outside the
     * bind step is rethrown unchecked.
     */
    @Override
    public Object a() {
        try {
            c_2 cameraProvider = future.get();
            LinkedHashSet<t1> linkedHashSet = new LinkedHashSet<>();
            linkedHashSet.add(new f1(1));
            v1 cameraSelector = new v1(linkedHashSet);
            e_2.d(cameraSelector, "Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()");
            j1 objects;
            x2.b_2 previewBuilder = new x2.b_2(objects = j1.C());
            t0.a aspectRatioOption = b1.b;
            // Setting both target resolution and aspect ratio is rejected. Neither is set here, so
            // this check passes.
            if (objects.g(aspectRatioOption, null) != null && previewBuilder.a.g(b1.d_4, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            x2 preview = new x2(previewBuilder.b());
            e_2.d(preview, "Builder().build()");
            j1 captureConfig;
            j2.c_2 builder = new j2.c_2(captureConfig = j1.C());
            t0.a captureModeOption = y0.u;
            Integer captureMode = 1;
            t0.c_2 optional = t0.c_2.OPTIONAL;
            captureConfig.E(captureModeOption, optional, captureMode);
            if (builder.a.g(aspectRatioOption, null) != null && builder.a.g(b1.d_4, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            // An explicit buffer format wins, but it may not be combined with a CaptureProcessor.
            // Otherwise the format is 35 when a processor is set and 256 when none is.
            Integer bufferFormat = builder.a.g(y0.y, null);
            if (bufferFormat != null) {
                d.j.b.e_2.e(builder.a.g(y0.x, null) == null, "Cannot set buffer format with CaptureProcessor defined.");
                builder.a.E(a1.a, optional, bufferFormat);
            } else {
                j1 config;
                t0.a formatOption;
                int imageFormat;
                if (builder.a.g(y0.x, null) != null) {
                    config = builder.a;
                    formatOption = a1.a;
                    imageFormat = 35;
                } else {
                    config = builder.a;
                    formatOption = a1.a;
                    imageFormat = 256;
                }
                config.E(formatOption, optional, imageFormat);
            }
            j2 imageCapture = new j2(builder.b());
            m1 resolutionConfig = builder.a;
            t0.a<Size> resolutionOption = b1.d_4;
            Size size = resolutionConfig.g(resolutionOption, null);
            if (size != null) {
                new Rational(size.getWidth(), size.getHeight());
            }
            // The outstanding image count defaults to 2 and must be at least 1.
            d.j.b.e_2.e(builder.a.g(y0.z, 2).intValue() >= 1, "Maximum outstanding image count must be at least 1");
            d.j.b.e_2.h(builder.a.g(d.d.b.j3.f_2.o, d.b.a.m()), "The IO executor can't be null");
            m1 flashConfig = builder.a;
            t0.a<Integer> flashModeOption = y0.v;
            if (flashConfig.c(flashModeOption)) {
                int flashMode = builder.a.b(flashModeOption).intValue();
                // Only flash modes 0, 1 and 2 are accepted.
                if (flashMode != 0 && flashMode != 1 && flashMode != 2) {
                    throw new IllegalArgumentException(e.b.a.a.a.c("The flash mode is not allowed to set: ", flashMode));
                }
            }
            e_2.d(imageCapture, "Builder().setCaptureMode(capture).build()");
            j1 analysisConfig;
            f2.c_2 builder2 = new f2.c_2(analysisConfig = j1.C());
            analysisConfig.E(x0.u, optional, 0);
            if (builder2.a.g(aspectRatioOption, null) != null && builder2.a.g(resolutionOption, null) != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
            f2 imageAnalysis = new f2(builder2.b());
            TextView view = textView;
            // A single thread means frames are analyzed one at a time, in order.
            ExecutorService service = Executors.newSingleThreadExecutor();
            XActivity.TextAnalyzer analyzer = new XActivity.TextAnalyzer(new TextViewUpdater(view));
            // Attaches the text analyzer to the image analysis use case on its own executor
            synchronized (imageAnalysis.m) {
                g2 analysisHandler = imageAnalysis.l;
                p wrappedAnalyzer = new p(imageAnalysis, analyzer);
                synchronized (analysisHandler.d_4) {
                    analysisHandler.a_4 = wrappedAnalyzer;
                    analysisHandler.c = service;
                }
                if (imageAnalysis.n == null) {
                    imageAnalysis.j();
                }
                imageAnalysis.n = analyzer;
            }
            e_2.d(imageAnalysis,
                    "Builder().setBackpressureStrategy(strategy).build().also {\n                it.setAnalyzer(Executors.newSingleThreadExecutor(), ImageAnalyze { text ->\n                    textView.text = text\n                })\n            }");
            try {
                cameraProvider.b();
                cameraProvider.a(activity, cameraSelector, preview, imageCapture, imageAnalysis);
                preview.y(previewView.getSurfaceProvider());
            } catch (Exception ignored) {}
            return h.f_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates unchanged, even when it is a
        // checked exception.
        throw (T) thrown;
    }
}
