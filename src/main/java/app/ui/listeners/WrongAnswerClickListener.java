/*
 * Click handler that plays feedback with the value 1 and the current isFirstCorrect value, then
 * clears that flag, which RetryClickListener and CorrectAnswerClickListener share.
 */
package app.ui.listeners;

import android.view.View;

import com.example.toeic.ui.QuestionFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class WrongAnswerClickListener implements View.OnClickListener {
    public final QuestionFragment fragment;
    public final BooleanRef isFirstCorrect;

    public WrongAnswerClickListener(QuestionFragment questionFragment, BooleanRef firstCorrect) {
        this.fragment = questionFragment;
        this.isFirstCorrect = firstCorrect;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.isFirstCorrect, "$isFirstCorrect");
        this.fragment.playFeedback(1, this.isFirstCorrect.element);
        // After the first wrong tap, every later tap on this question passes false until
        // CorrectAnswerClickListener sets the flag to true.
        this.isFirstCorrect.element = false;
    }
}
