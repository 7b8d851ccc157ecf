/*
 * Yes handler for the question screen's delete dialog. It deletes the photo of the word shown now,
 * found by indexing the shuffled list with the current index. QuestionDeleteCallback then carries
 * on with the word itself once the photo step reports.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.toeic.ui.QuestionFragment;

import app.data.WordPhotoHelper;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final QuestionFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // Index and list are read at tap time, so they match the word on screen when yes is
        // pressed.
        WordPhotoHelper.Companion.deletePhoto(this.fragment.getShuffledList().get(this.fragment.getCurrentIndex()).documentId, new QuestionDeleteCallback(this.fragment));
    }

    public QuestionDeleteConfirmListener(QuestionFragment questionFragment) {
        this.fragment = questionFragment;
    }
}
