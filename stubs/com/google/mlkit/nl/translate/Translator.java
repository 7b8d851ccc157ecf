// Stand-in for com.google.mlkit.nl.translate.Translator (ML Kit is not served): an on-device
// translator, closed when the lifecycle it observes is destroyed.
package com.google.mlkit.nl.translate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.DownloadConditions;

import java.io.Closeable;

public interface Translator extends Closeable, LifecycleObserver {
    Task<String> translate(String input);

    Task<Void> downloadModelIfNeeded(DownloadConditions conditions);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
