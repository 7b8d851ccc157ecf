package app.ui.listeners;

import android.view.View;

import com.example.toeic.ui.QuestionFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only hides the question bottom sheet; the clicked view is not used by this handler.
 */
public final class QuestionSkipClick implements View.OnClickListener {
    public final QuestionFragment fragment;

    @Override
    public final void onClick(View view) {
        QuestionFragment questionFragment = fragment;
        int i = QuestionFragment.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(questionFragment, "this$0");
        questionFragment.hideBottomSheet();
    }

    public QuestionSkipClick(QuestionFragment questionFragment) {
        this.fragment = questionFragment;
    }
}
