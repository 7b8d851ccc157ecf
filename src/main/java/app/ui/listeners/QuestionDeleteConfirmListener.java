package app.ui.listeners;

import android.content.DialogInterface;

import com.example.toeic.ui.QuestionFragment;

import app.data.WordPhotoHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs on the dialog's "Yes" button. It deletes the question at currentIndex, and
 * QuestionDeleteCallback reads currentIndex again, so it must not change in between.
 */
public final class QuestionDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final QuestionFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        QuestionFragment questionFragment = fragment;
        int i = QuestionFragment.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(questionFragment, "this$0");
        WordPhotoHelper.Companion companion = WordPhotoHelper.Companion;
        WordPhotoHelper.Companion.downloadPhoto(questionFragment.getShuffledList().get(questionFragment.getCurrentIndex()).documentId, new QuestionDeleteCallback(questionFragment));
    }

    public QuestionDeleteConfirmListener(QuestionFragment questionFragment) {
        this.fragment = questionFragment;
    }
}
