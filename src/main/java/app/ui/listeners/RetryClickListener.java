/*
 * Click handler that plays feedback with the value 4 and the current isFirstCorrect value, then
 * clears that shared flag.
 */
package app.ui.listeners;

import android.view.View;

import com.example.toeic.ui.QuestionFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class RetryClickListener implements View.OnClickListener {
    public final QuestionFragment fragment;
    public final BooleanRef isFirstCorrect;

    public RetryClickListener(QuestionFragment questionFragment, BooleanRef firstCorrect) {
        this.fragment = questionFragment;
        this.isFirstCorrect = firstCorrect;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.isFirstCorrect, "$isFirstCorrect");
        this.fragment.playFeedback(4, this.isFirstCorrect.element);
        // Clearing after the call means only the first tap since CorrectAnswerClickListener reset
        // the flag can pass true.
        this.isFirstCorrect.element = false;
    }
}
