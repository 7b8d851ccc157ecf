/*
 * Click listener that only hides the question fragment's bottom sheet; the view argument is not
 * used.
 */
package app.ui.listeners;

import android.view.View;

import com.example.toeic.ui.QuestionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionNextClick implements View.OnClickListener {
    public final QuestionFragment fragment;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // The fragment is read at click time, so the sheet hidden is the one it currently holds.
        this.fragment.hideBottomSheet();
    }

    public QuestionNextClick(QuestionFragment questionFragment) {
        this.fragment = questionFragment;
    }
}
