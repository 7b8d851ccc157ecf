/*
 * Click listener that only hides the question fragment's bottom sheet; the tapped view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.toeic.ui.QuestionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionSkipClick implements View.OnClickListener {
    public final QuestionFragment fragment;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // Nothing else happens on this tap; no word or index changes here.
        this.fragment.hideBottomSheet();
    }

    public QuestionSkipClick(QuestionFragment questionFragment) {
        this.fragment = questionFragment;
    }
}
