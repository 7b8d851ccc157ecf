/*
 * Starts speech recognition in Japanese on click and launches it through the given launcher, so
 * the recognized text comes back to whatever callback that launcher was registered with.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechStartClickListener implements View.OnClickListener {
    public final ActivityResultLauncher recognizer;

    public SpeechStartClickListener(ActivityResultLauncher launcher) {
        this.recognizer = launcher;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.recognizer, "$r");
        Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        // The language extra takes a locale string, and Locale.JAPANESE gives "ja".
        speechIntent.putExtra("android.speech.extra.LANGUAGE", Locale.JAPANESE.toString());
        this.recognizer.launch(speechIntent, null);
    }
}
