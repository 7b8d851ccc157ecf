package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.example.toeic.ui.QuestionFragment;

import app.data.WordPhotoHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the image picker result and uploads the chosen file as the photo of the current
 * question.
 */
public final class QuestionPickImageResult implements ActivityResultCallback<ActivityResult> {
    public final QuestionFragment fragment;

    @Override
    public final void onActivityResult(ActivityResult result) {
        QuestionFragment questionFragment = fragment;
        ActivityResult activityResult = (ActivityResult) result;
        int i = QuestionFragment.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(questionFragment, "this$0");
        // -1 is Activity.RESULT_OK. A cancelled pick, a null Intent or a null Uri does nothing.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                Uri fileUri = data.getData();
                if (fileUri != null) {
                    WordPhotoHelper.Companion companion = WordPhotoHelper.Companion;
                    // The target document is read when the result arrives, so currentIndex must
                    // still point at the same question as when the picker opened.
                    WordPhotoHelper.Companion.uploadPhoto(questionFragment.getShuffledList().get(questionFragment.getCurrentIndex()).documentId, fileUri, new QuestionScrollCallback(questionFragment));
                }
            }
        }
    }

    public QuestionPickImageResult(QuestionFragment questionFragment) {
        this.fragment = questionFragment;
    }
}
