/*
 * Receives the image picker's result. On RESULT_OK with a file Uri, it uploads that file as the
 * photo of the word currently shown, keyed by its documentId. QuestionScrollCallback then
 * refreshes the list once the upload reports.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.example.toeic.ui.QuestionFragment;

import app.data.WordPhotoHelper;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionPickImageResult implements ActivityResultCallback<ActivityResult> {
    public final QuestionFragment fragment;

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // A cancelled pick, a null Intent or a null Uri does nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri fileUri = data.getData();
                if (fileUri != null) {
                    // The current index is read when the result arrives, not when the picker
                    // opened. The photo therefore attaches to the word shown on return.
                    WordPhotoHelper.Companion.uploadPhoto(this.fragment.getShuffledList().get(this.fragment.getCurrentIndex()).documentId, fileUri, new QuestionScrollCallback(this.fragment));
                }
            }
        }
    }

    public QuestionPickImageResult(QuestionFragment questionFragment) {
        this.fragment = questionFragment;
    }
}
