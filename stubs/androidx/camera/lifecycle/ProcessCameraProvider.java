// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX is not served): the
// provider of the stand-in device, ready at once. Use cases bound to a lifecycle are attached
// while it is started (from ON_START to ON_STOP) and let go when it is destroyed or on unbindAll.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final Map<LifecycleOwner, LifecycleCamera> cameras = new LinkedHashMap<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /**
     * The selector is ignored and the thread is not checked. CameraX throws IllegalStateException
     * off the main thread, and IllegalArgumentException when no camera matches.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        LifecycleCamera camera = cameras.get(lifecycleOwner);
        if (camera == null) {
            camera = new LifecycleCamera(lifecycleOwner);
            cameras.put(lifecycleOwner, camera);
            camera.add(useCases);
            // Replays the lifecycle's events so far, so a started lifecycle attaches at once.
            lifecycleOwner.getLifecycle().addObserver(camera);
        } else {
            camera.add(useCases);
        }
        return camera;
    }

    public void unbindAll() {
        for (LifecycleCamera camera : new ArrayList<>(cameras.values())) {
            camera.release();
        }
    }

    private final class LifecycleCamera implements Camera, LifecycleEventObserver {
        private final LifecycleOwner owner;
        private final List<UseCase> useCases = new ArrayList<>();
        private boolean started;

        LifecycleCamera(LifecycleOwner owner) {
            this.owner = owner;
        }

        void add(UseCase[] added) {
            for (UseCase useCase : added) {
                if (!useCases.contains(useCase)) {
                    useCases.add(useCase);
                    if (started) {
                        useCase.onStateAttached();
                    }
                }
            }
        }

        void release() {
            if (started) {
                for (UseCase useCase : useCases) {
                    useCase.onStateDetached();
                }
                started = false;
            }
            useCases.clear();
            cameras.remove(owner);
            owner.getLifecycle().removeObserver(this);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START && !started) {
                started = true;
                for (UseCase useCase : useCases) {
                    useCase.onStateAttached();
                }
            } else if (event == Lifecycle.Event.ON_STOP && started) {
                started = false;
                for (UseCase useCase : useCases) {
                    useCase.onStateDetached();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                release();
            }
        }
    }
}
