package app.ui.listeners;

import android.view.View;

import com.example.toeic.ui.QuestionFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Shared answer-click handler for feedback kind 3. It passes the current first-try flag, then
 * clears it, so later clicks on any listener sharing this BooleanRef pass false.
 */
public final class QuestionFirstCorrectClick implements View.OnClickListener {
    public final QuestionFragment fragment;
    public final Ref.BooleanRef isFirstCorrect;

    @Override
    public final void onClick(View view) {
        QuestionFragment questionFragment = fragment;
        Ref.BooleanRef firstCorrect = isFirstCorrect;
        int i = QuestionFragment.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(questionFragment, "this$0");
        Intrinsics.checkNotNullParameter(firstCorrect, "$isFirstCorrect");
        questionFragment.playFeedback(3, firstCorrect.element);
        firstCorrect.element = false;
    }

    public QuestionFirstCorrectClick(QuestionFragment questionFragment, Ref.BooleanRef firstCorrect) {
        this.fragment = questionFragment;
        this.isFirstCorrect = firstCorrect;
    }
}
