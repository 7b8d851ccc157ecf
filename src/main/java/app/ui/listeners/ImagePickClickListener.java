/*
 * On click, closes the fragment's bottom sheet and then starts the system document picker for
 * images through the given launcher. The chosen file comes back to whatever callback was
 * registered with that launcher.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.example.toeic.ui.QuestionFragment;

public final class ImagePickClickListener implements View.OnClickListener {
    public final QuestionFragment fragment;
    public final ActivityResultLauncher launcher;

    public ImagePickClickListener(QuestionFragment questionFragment, ActivityResultLauncher launcher) {
        this.fragment = questionFragment;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.hideBottomSheet();
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        // The OPENABLE category limits choices to documents that can be opened as a stream.
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.launcher.launch(intent, null);
    }
}
