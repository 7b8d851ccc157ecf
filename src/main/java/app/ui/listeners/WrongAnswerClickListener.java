package app.ui.listeners;

import android.view.View;

import com.example.toeic.ui.QuestionFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class WrongAnswerClickListener implements View.OnClickListener {
    public final QuestionFragment fragment;
    public final BooleanRef isFirstCorrect;

    public WrongAnswerClickListener(QuestionFragment questionFragment, BooleanRef booleanRef) {
        this.fragment = questionFragment;
        this.isFirstCorrect = booleanRef;
    }

    @Override
    public final void onClick(View view) {
        QuestionFragment questionFragment = this.fragment;
        BooleanRef booleanRef = this.isFirstCorrect;
        int i = QuestionFragment.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(questionFragment, "this$0");
        Intrinsics.checkNotNullParameter(booleanRef, "$isFirstCorrect");
        // The flag's value is passed before it is cleared, so only the first wrong or retry tap
        // after it was set sees true.
        questionFragment.playFeedback(1, booleanRef.element);
        booleanRef.element = false;
    }
}
