package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.example.toeic.ui.QuestionFragment;

/**
 * Starts the system document picker for one image; the picked result goes to the callback
 * registered with the launcher.
 */
public final class ImagePickClickListener implements View.OnClickListener {
    public final QuestionFragment fragment$inlined;
    public final ActivityResultLauncher launcher$inlined;

    public ImagePickClickListener(QuestionFragment questionFragment, ActivityResultLauncher launcher) {
        this.fragment$inlined = questionFragment;
        this.launcher$inlined = launcher;
    }

    @Override
    public final void onClick(View view) {
        this.fragment$inlined.hideBottomSheet();
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.launcher$inlined.launch(intent, null);
    }
}
