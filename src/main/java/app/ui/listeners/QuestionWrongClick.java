/*
 * On tap, asks the fragment to play feedback with code 2 and the shared first-try flag, then
 * clears the flag.
 */
package app.ui.listeners;

import android.view.View;

import com.example.toeic.ui.QuestionFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class QuestionWrongClick implements View.OnClickListener {
    public final QuestionFragment fragment;
    /**
     * Shared mutable box; clearing it here is seen by every listener holding the same BooleanRef.
     */
    public final Ref.BooleanRef isFirstCorrect;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.isFirstCorrect, "$isFirstCorrect");
        this.fragment.playFeedback(2, this.isFirstCorrect.element);
        // Cleared after use, so only the first tap passes true. Every later tap passes false until
        // something sets the flag again.
        this.isFirstCorrect.element = false;
    }

    public QuestionWrongClick(QuestionFragment questionFragment, Ref.BooleanRef firstCorrect) {
        this.fragment = questionFragment;
        this.isFirstCorrect = firstCorrect;
    }
}
