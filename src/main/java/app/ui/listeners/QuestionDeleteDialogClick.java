/*
 * Hides the bottom sheet and asks for confirmation before deleting the current question word. The
 * dialog is titled with that word's japanese text, found by the shuffled list and current index.
 * Yes passes control to QuestionDeleteConfirmListener.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.example.toeic.ui.QuestionFragment;
import com.mia.toeic.R;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionDeleteDialogClick implements View.OnClickListener {
    public final QuestionFragment fragment;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        this.fragment.hideBottomSheet();
        // The null negative listener means no just closes the dialog without deleting.
        new AlertDialog.Builder(this.fragment.getContext()).setIcon(R.drawable.ic_baseline_delete_24).setTitle(this.fragment.getShuffledList().get(this.fragment.getCurrentIndex()).japanese).setMessage("この英文を削除しますか？").setPositiveButton(R.string.btn_yes, new QuestionDeleteConfirmListener(this.fragment)).setNegativeButton(R.string.btn_no, null).show();
    }

    public QuestionDeleteDialogClick(QuestionFragment questionFragment) {
        this.fragment = questionFragment;
    }
}
