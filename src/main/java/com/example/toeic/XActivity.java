/*
 * Shows a full-screen camera view whose frames are run through on-device text recognition.
 * onCreate sets up the window and a click handler on the save view. It then starts the camera if
 * permission is already granted, or asks for it otherwise. onRequestPermissionsResult either
 * starts the camera or finishes the activity. startCamera waits for the ProcessCameraProvider
 * future and then runs CameraBindTask. That task hands each analyzed frame to TextAnalyzer, which
 * sends each recognition result to a SearchTextListener on the main thread.
 */
package com.example.toeic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.mia.toeic.R;

import app.home.ActivityFinishClick;
import app.home.ClosingTask;
import app.home.ImageProxyCloser;
import app.home.SearchTextListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class XActivity extends AppCompatActivity {
    /**
     * Holds only the camera permission. Both the request in onCreate and the check in
     * hasCameraPermission read this array, so adding an entry makes both ask for it and require
     * it.
     */
    public static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};

    // ImageAnalysis

    public static final class TextAnalyzer implements ImageAnalysis.Analyzer {
        /**
         * Passed to the SearchTextListener built for each frame. The constructor casts a listener
         * that takes any supertype of String to one taking String, which only narrows what it
         * accepts.
         */
        public final Function1<String, Unit> listener;

        public TextAnalyzer(Function1<? super String, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = (Function1<String, Unit>) listener;
        }

        @Override
        public void analyze(ImageProxy imageProxy) {
            Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
            // getImage can be null when the proxy wraps no media image, and such a frame is
            // skipped.
            Image image = imageProxy.getImage();
            if (image == null) {
                return;
            }
            // Passing the rotation lets the recognizer read text as upright whatever the sensor's
            // angle is.
            int rotation = imageProxy.getImageInfo().getRotationDegrees();
            InputImage inputImage = InputImage.fromMediaImage(image, rotation);
            Intrinsics.checkNotNullExpressionValue(inputImage, "fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)");
            TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
            Task<Text> task = recognizer.process(inputImage);
            SearchTextListener successListener = new SearchTextListener(this);
            // Registered on the main-thread executor, so the success listener, which receives the
            // recognized Text, runs where views may be updated.
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
            // Added without an executor, so it runs on the main thread. It fires on success and
            // failure alike. CameraX hands this analyzer no new frame until the proxy is closed.
            task.addOnCompleteListener(new ImageProxyCloser(imageProxy));
        }
    }

    public final void startCamera() {
        View cameraView = findViewById(R.id.x_camera);
        Intrinsics.checkNotNullExpressionValue(cameraView, "findViewById(R.id.x_camera)");
        PreviewView previewView = (PreviewView) cameraView;
        View textAreaView = findViewById(R.id.x_text);
        Intrinsics.checkNotNullExpressionValue(textAreaView, "findViewById(R.id.x_text)");
        TextView textView = (TextView) textAreaView;
        // getInstance returns at once, and the provider is ready only when this future completes.
        ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(providerFuture, "getInstance(this)");
        CameraBindTask bindTask = new CameraBindTask(providerFuture, this, previewView, textView);
        ClosingTask bindRunnable = new ClosingTask(bindTask);
        Executor mainExecutor = ContextCompat.getMainExecutor(this);
        // The bind task runs on the main thread after the future completes. Its get call therefore
        // does not block, and its bindToLifecycle call runs on the main thread as CameraX
        // requires.
        providerFuture.addListener(bindRunnable, mainExecutor);
    }

    @Override // androidx.appcompat.app.AppCompatActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x);
        View view = findViewById(R.id.x_container);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.x_container)");
        RelativeLayout layout = (RelativeLayout) view;
        // Lets the layout extend under the system bars, which are then hidden. With this behavior
        // a swipe shows them only for a while.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(getWindow(), layout);
        insetsController.hide(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        View saveView = findViewById(R.id.x_animationSave);
        Intrinsics.checkNotNullExpressionValue(saveView, "findViewById(R.id.x_animationSave)");
        saveView.setOnClickListener(new ActivityFinishClick(this));
        if (hasCameraPermission()) {
            startCamera();
        } else {
            // Request code 10 must match the check in onRequestPermissionsResult, which starts the
            // camera once permission is granted.
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, 10);
        }
    }

    public final boolean hasCameraPermission() {
        // Returns true only when every entry is granted. Entries are checked in order, and the
        // loop stops at the first refusal. An empty array yields true. With the single camera
        // entry, a denied check sets granted to 0, breaks out of the loop and returns false.
        int length = CAMERA_PERMISSIONS.length;
        boolean allGranted = false;
        int index = 0;
        while (true) {
            int granted = 1;
            if (index >= length) {
                allGranted = true;
                return allGranted;
            }
            String permission = CAMERA_PERMISSIONS[index];
            if (ContextCompat.checkSelfPermission(getBaseContext(), permission) != PackageManager.PERMISSION_GRANTED) {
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
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            // Rechecks the live permission state instead of reading grantResults. A refusal
            // finishes the activity, so it is never shown without a camera.
            if (hasCameraPermission()) {
                startCamera();
            } else {
                finish();
            }
        }
    }
}
