package com.example.toeic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.text.internal.TextRecognizerImpl;
import com.mia.toeic.R;

import app.home.ActivityFinishClick;
import app.home.ClosingTask;
import app.home.ImageProxyCloser;
import app.home.SearchTextListener;

import d.b.c.g_2;
import d.d.b.a2;
import d.d.b.f2;
import d.d.b.i3.a2.k.f_2;
import d.d.b.q2;
import d.d.b.u2;
import d.d.b.z1;
import d.j.j.a0;
import d.j.j.d0;

import e.e.a.b.e.o.m;
import e.e.a.b.h.m.g4;
import e.e.a.b.h.m.j6;
import e.e.a.b.h.m.k4;
import e.e.a.b.h.m.l4;
import e.e.a.b.h.m.m4;
import e.e.a.b.h.m.m6;
import e.e.a.b.h.m.q6;
import e.e.a.b.h.m.r4;
import e.e.a.b.h.m.r6;
import e.e.a.b.h.m.s4;
import e.e.a.b.h.m.x6;
import e.e.a.b.h.m.y6;
import e.e.a.b.h.n.o9;
import e.e.a.b.m.j0;
import e.e.a.b.m.k;
import e.e.f.a.d.i_2;
import e.e.f.c.b.d.j_2;
import e.e.f.c.b.d.l;

import h.k.b.e_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Camera screen that shows a live preview and writes recognized text into a TextView. The camera
 * only starts once every entry in CAMERA_PERMISSIONS is granted.
 */
public final class XActivity extends g_2 {
    /**
     * Checked entry by entry by hasCameraPermission, and requested all together under request code
     * 10.
     */
    public static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};

    // ImageAnalysis

    public static final class TextAnalyzer implements f2.a {
        public final h.k.a.b_2<String, h.f_2> listener;

        /**
         * A null listener is rejected by the check below.
         */
        public TextAnalyzer(h.k.a.b_2<? super String, h.f_2> listener) {
            e_2.e(listener, "listener");
            this.listener = (h.k.a.b_2<String, h.f_2>) listener;
        }

        @Override
        public void a(q2 imageProxy) {
            e_2.e(imageProxy, "imageProxy");
            Image image = imageProxy.t0();
            // Frames without an underlying media Image are dropped before any recognition or
            // logging.
            if (image == null) {
                return;
            }
            e.e.f.c.b.c_2 options = e.e.f.c.b.b_2.c;
            int rotation = imageProxy.Q().d();
            long startTime = SystemClock.elapsedRealtime();
            e.e.a.b.c.a.k(image, "Please provide a valid image");
            boolean validRotation;
            // Only right angles pass; any other rotation fails the check below with an
            // IllegalArgumentException-style precondition error.
            if (rotation != 0 && rotation != 90 && rotation != 180) {
                if (rotation != 270) {
                    validRotation = false;
                } else {
                    rotation = 270;
                    validRotation = true;
                }
            } else {
                validRotation = true;
            }
            e.e.a.b.c.a.d(validRotation, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
            e.e.a.b.c.a.d(image.getFormat() == 256 || image.getFormat() == 35,
                    "Only JPEG and YUV_420_888 are supported now");
            Image.Plane[] planes = image.getPlanes();
            int imageSize;
            e.e.f.c.a.a inputImage;
            // JPEG images are decoded into a rotated bitmap, YUV images are used directly
            if (image.getFormat() == 256) {
                // For JPEG the logged size is the byte count of the single compressed plane.
                imageSize = image.getPlanes()[0].getBuffer().limit();
                e.e.a.b.c.a.d(image.getFormat() == 256, "Only JPEG and YUV_420_888 are supported now");
                Image.Plane[] jpegPlanes = image.getPlanes();
                if (jpegPlanes == null || jpegPlanes.length != 1) {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
                ByteBuffer buffer = jpegPlanes[0].getBuffer();
                ((Buffer) buffer).rewind();
                int remaining = buffer.remaining();
                byte[] bytes = new byte[remaining];
                buffer.get(bytes);
                // The rotation is applied to the bitmap itself, so the input image is built with
                // rotation 0 and must not be rotated again.
                Bitmap bitmap = e.e.f.c.a.b.a.a(BitmapFactory.decodeByteArray(bytes, 0, remaining), rotation, image.getWidth(),
                        image.getHeight());
                inputImage = new e.e.f.c.a.a(bitmap, 0);
            } else {
                // Every plane is rewound so recognition reads each buffer from its start.
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        ((Buffer) plane.getBuffer()).rewind();
                    }
                }
                int width = image.getWidth();
                int height = image.getHeight();
                inputImage = new e.e.f.c.a.a(image, width, height, rotation);
                // Logged size is an estimate for 4:2:0 data, the first plane plus half again. For
                // example, a 307200-byte first plane logs as 460800.
                imageSize = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }
            int format = image.getFormat();
            int height = image.getHeight();
            int width = image.getWidth();
            Class<y6> loggerClass;
            Class lockClass = loggerClass = y6.class;
            q6 logger;
            synchronized (loggerClass) {
                Boolean enableFirelog = Boolean.TRUE;
                Integer firelogEventType = 1;
                // Both values are assigned just above, so this throw is not reached.
                if (enableFirelog == null || firelogEventType == null) {
                    StringBuilder builder = new StringBuilder();
                    if (enableFirelog == null) {
                        builder.append(" enableFirelog");
                    }
                    if (firelogEventType == null) {
                        builder.append(" firelogEventType");
                    }
                    String missing = String.valueOf(builder);
                    int capacity = missing.length() + 28;
                    String message = new StringBuilder(capacity).append("Missing required properties:").append(missing).toString();
                    throw new IllegalStateException(message);
                }
                int eventType = firelogEventType;
                j6 loggingOptions = new j6("vision-common", true, eventType);
                // The logger is created on first use and reused by later frames; the class lock
                // keeps two threads from creating it twice.
                synchronized (lockClass) {
                    if (y6.a == null) {
                        y6.a = new x6();
                    }
                    logger = (q6) y6.a.b(loggingOptions);
                }
            }
            long constructionTime = SystemClock.elapsedRealtime() - startTime;
            r4 event = r4.INPUT_IMAGE_CONSTRUCTION;
            Objects.requireNonNull(logger);
            long now = SystemClock.elapsedRealtime();
            // Logs the input image construction at most once every 30 seconds
            if (logger.h.get(event) == null || now - logger.h.get(event).longValue() > TimeUnit.SECONDS.toMillis(30L)) {
                logger.h.put(event, now);
                k4 imageInfo = new k4();
                // Unrecognized format codes are logged as UNKNOWN_FORMAT rather than rejected.
                imageInfo.c = format != -1
                        ? format != 35
                        ? format != 842094169 ? format != 16 ? format != 17 ? g4.UNKNOWN_FORMAT : g4.NV21 : g4.NV16
                        : g4.YV12 : g4.YUV_420_888 : g4.BITMAP;
                imageInfo.b = l4.ANDROID_MEDIA_IMAGE;
                // Masking clears the sign bit so logged values are never negative. For example, -1
                // becomes 2147483647.
                imageInfo.d = Integer.valueOf(imageSize).intValue() & 0x7fffffff;
                imageInfo.f = Integer.valueOf(height).intValue() & 0x7fffffff;
                imageInfo.e = Integer.valueOf(width).intValue() & 0x7fffffff;
                imageInfo.a = Long.valueOf(constructionTime) & 0x7fffffffffffffffL;
                imageInfo.g = Integer.valueOf(rotation).intValue() & 0x7fffffff;
                m4 inputImageInfo = new m4(imageInfo);
                s4 details = new s4();
                details.c = inputImageInfo;
                r6 record = new r6(details, 0);
                String identifier = logger.e_4.o() ? logger.e_4.l() : m.c.a(logger.g);
                Object handlerLock = e.e.f.a.d.g_2.b;
                m6 logTask = new m6(logger, record, event, identifier);
                // The log record is posted to the handler, not written on the analysis thread.
                e.e.f.a.d.g_2.a().a.post(logTask);
            }
            e_2.d(inputImage, "fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)");
            j_2 recognizerComponent = i_2.c().a(j_2.class);
            Objects.requireNonNull(recognizerComponent);
            MobileVisionBase recognizer = new TextRecognizerImpl((l) recognizerComponent.a.b(options),
                    recognizerComponent.b.a(options.c()), o9.a(options.a()), options.d());
            e.e.a.b.m.i_2 task;
            synchronized (recognizer) {
                e.e.a.b.c.a.k(inputImage, "InputImage can not be null");
                e.e.f.a.a error;
                // A closed recognizer yields a failed task instead of throwing.
                if (recognizer.g.get()) {
                    error = new e.e.f.a.a("This detector is already closed!", 14);
                    task = e.e.a.b.c.a.C(error);
                } else if (inputImage.c >= 32 && inputImage.d >= 32) {
                    task = recognizer.h.a(recognizer.j, new e.e.f.c.a.b.e_2(recognizer, inputImage), recognizer.i.a);
                } else {
                    error = new e.e.f.a.a("InputImage width and height should be at least 32!", 3);
                    task = e.e.a.b.c.a.C(error);
                }
            }
            SearchTextListener successListener = new SearchTextListener(this);
            j0 taskImpl = (j0) task;
            Objects.requireNonNull(taskImpl);
            taskImpl.h(k.a, successListener);
            taskImpl.c(new ImageProxyCloser(imageProxy));
        }
    }

    /**
     * Gets the camera provider asynchronously and binds the use cases once it is ready, so this
     * method never blocks.
     */
    public final void startCamera() {
        View view = findViewById(R.id.x_camera);
        e_2.d(view, "findViewById(R.id.x_camera)");
        PreviewView previewView = (PreviewView) view;
        View view2 = findViewById(R.id.x_text);
        e_2.d(view2, "findViewById(R.id.x_text)");
        TextView textView = (TextView) view2;
        d.d.c.c_2 providerInstance = d.d.c.c_2.d_4;
        Object lock = z1.m;
        d.j.b.e_2.h(this, "Context must not be null.");
        // Initializes CameraX once and obtains its initialization future
        e.e.b.e.a.b_2 initFuture;
        synchronized (z1.m) {
            a2.b_2 configProvider = z1.o;
            boolean configurable = true;
            int hasConfigProvider = configProvider != null ? 1 : 0;
            initFuture = z1.c();
            // A finished but failed initialization is discarded and CameraX is initialized again.
            // A pending or successful future is reused.
            if (initFuture.isDone()) {
                try {
                    initFuture.get();
                } catch (InterruptedException interrupted) {
                    // get cannot block here because isDone already returned true.
                    throw new RuntimeException("Unexpected thread interrupt. Should not be possible since future is already complete.",
                            interrupted);
                } catch (ExecutionException failure) {
                    z1.f();
                    initFuture = null;
                }
            }
            if (initFuture == null) {
                // A config provider is looked up only if none was set before. If none can be
                // found, startup fails with IllegalStateException.
                if (hasConfigProvider == 0) {
                    a2.b_2 newConfigProvider = z1.b(this);
                    if (newConfigProvider == null) {
                        throw new IllegalStateException("CameraX is not configured properly. The most likely cause is you did not include a default implementation in your build such as 'camera-camera2'.");
                    }
                    // Configuration may be set only once until shutdown.
                    d.j.b.e_2.k(z1.o != null ? false : configurable,
                            "CameraX has already been configured. To use a different configuration, shutdown() must be called.");
                    z1.o = newConfigProvider;
                    Integer configValue = newConfigProvider.getCameraXConfig().g(a2.z, null);
                    if (configValue != null) {
                        u2.a = configValue;
                    }
                }
                z1.d(this);
                initFuture = z1.c();
            }
        }
        d.d.c.a providerFunction = new d.d.c.a(this);
        Executor directExecutor = d.b.a.g();
        f_2 transformFunction = new f_2(providerFunction);
        d.d.b.i3.a2.k.c_2 providerFuture = new d.d.b.i3.a2.k.c_2<>(transformFunction, initFuture);
        // The provider future completes only after initialization does.
        initFuture.k(providerFuture, directExecutor);
        e_2.d(providerFuture, "getInstance(this)");
        CameraBindTask bindTask = new CameraBindTask(providerFuture, this, previewView, textView);
        ClosingTask bindRunnable = new ClosingTask(bindTask);
        Executor mainExecutor = d.j.c.a.b(this);
        // Binding runs as a listener of the provider future, so its get call returns without
        // waiting.
        providerFuture.g.k(bindRunnable, mainExecutor);
    }

    @Override // d.b.c.g_2
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x);
        View view = findViewById(R.id.x_container);
        e_2.d(view, "findViewById(R.id.x_container)");
        RelativeLayout layout = (RelativeLayout) view;
        a0.a(getWindow(), false);
        d0 windowStateControllerCompat = new d0(getWindow(), layout);
        windowStateControllerCompat.a.a(3);
        windowStateControllerCompat.a.b(2);
        View saveView = findViewById(R.id.x_animationSave);
        e_2.d(saveView, "findViewById(R.id.x_animationSave)");
        ((LottieAnimationView) saveView).setOnClickListener(new ActivityFinishClick(this));
        // Request code 10 links the permission result back to onRequestPermissionsResult.
        if (hasCameraPermission()) {
            startCamera();
        } else {
            d.j.b.a.c(this, CAMERA_PERMISSIONS, 10);
        }
    }

    /**
     * Returns true only if every entry is granted; any nonzero status counts as denied. An empty
     * array would return true.
     */
    public final boolean hasCameraPermission() {
        String[] permissions = XActivity.CAMERA_PERMISSIONS;
        int length = permissions.length;
        boolean allGranted = false;
        int index = 0;
        while (true) {
            int granted = 1;
            if (index >= length) {
                allGranted = true;
                return allGranted;
            }
            String permission = permissions[index];
            if (d.j.c.a.a(getBaseContext(), permission) != 0) {
                granted = 0;
            }
            if (granted == 0) {
                break;
            }
            index++;
        }
        return allGranted;
    }

    @Override // android.app.Activity
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        e_2.e(permissions, "permissions");
        e_2.e(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored. A denial closes the screen instead of asking again.
        if (requestCode == 10) {
            if (hasCameraPermission()) {
                startCamera();
            } else {
                finish();
            }
        }
    }
}
