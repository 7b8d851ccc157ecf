/*
 * On click, launches the system speech recognizer with English as the requested language; the
 * recognized text comes back through the callback registered with the launcher.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import java.util.Locale;

public final class SpeechRecognizeClickListener implements View.OnClickListener {
    public final ActivityResultLauncher launcher;

    public SpeechRecognizeClickListener(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        // Locale.ENGLISH.toString() yields the language tag en, with no country part.
        intent.putExtra("android.speech.extra.LANGUAGE", Locale.ENGLISH.toString());
        this.launcher.launch(intent, null);
    }
}
