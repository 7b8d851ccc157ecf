package com.example.toeic;

import android.util.Rational;
import android.util.Size;
import android.widget.TextView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.home.TextViewUpdater;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Binds the preview, image capture and text analysis use cases to the activity's lifecycle
public final class CameraBindTask extends Lambda<Unit> implements Function0<Unit> {
    /**
     * invoke() calls get on this future. It is run as a listener of the same future, so the value is
     * already available.
     */
    public final ListenableFuture<ProcessCameraProvider> future;
    public final XActivity activity;
    public final PreviewView previewView;
    public final TextView textView;

    public CameraBindTask(ListenableFuture<ProcessCameraProvider> providerFuture, XActivity activity, PreviewView previewView, TextView textView) {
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
    public Unit invoke() {
        try {
            ProcessCameraProvider cameraProvider = future.get();
            CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
            Intrinsics.checkNotNullExpressionValue(cameraSelector, "Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()");
            Preview preview = new Preview.Builder().build();
            Intrinsics.checkNotNullExpressionValue(preview, "Builder().build()");
            ImageCapture imageCapture = new ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build();
            Intrinsics.checkNotNullExpressionValue(imageCapture, "Builder().setCaptureMode(capture).build()");
            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
            // A single thread means frames are analyzed one at a time, in order. It ends with the
            // activity, so a screen made anew does not leave the old thread behind.
            ExecutorService service = Executors.newSingleThreadExecutor();
            activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    service.shutdown();
                }
            });
            XActivity.TextAnalyzer analyzer = new XActivity.TextAnalyzer(new TextViewUpdater(textView));
            // Attaches the text analyzer to the image analysis use case on its own executor
            imageAnalysis.setAnalyzer(service, analyzer);
            Intrinsics.checkNotNullExpressionValue(imageAnalysis,
                    "Builder().setBackpressureStrategy(strategy).build().also {\n                it.setAnalyzer(Executors.newSingleThreadExecutor(), ImageAnalyze { text ->\n                    textView.text = text\n                })\n            }");
            try {
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(activity, cameraSelector, preview, imageCapture, imageAnalysis);
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
            } catch (Exception ignored) {}
            return Unit.INSTANCE;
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
