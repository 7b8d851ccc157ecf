/*
 * Moves a question screen on to the next question when clicked. It hides the bottom sheet, the
 * next button and the correct-answer animation, advances the fragment's current index by one,
 * rebuilds the question list and choices, then sets the shared isFirstCorrect flag back to true.
 * RetryClickListener and WrongAnswerClickListener share that flag and clear it.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;

import com.airbnb.lottie.LottieAnimationView;
import com.example.toeic.ui.QuestionFragment;
import com.mia.toeic.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class CorrectAnswerClickListener implements View.OnClickListener {
    public final QuestionFragment fragment;
    public final BooleanRef isFirstCorrect;

    public CorrectAnswerClickListener(QuestionFragment questionFragment, BooleanRef isFirstCorrect) {
        this.fragment = questionFragment;
        this.isFirstCorrect = isFirstCorrect;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.isFirstCorrect, "$isFirstCorrect");
        this.fragment.hideBottomSheet();
        View buttonRoot = this.fragment.getRoot();
        // A null root view throws UninitializedPropertyAccessException naming "root".
        if (buttonRoot == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        Button nextButton = buttonRoot.findViewById(R.id.q_btn_next);
        Intrinsics.checkNotNullExpressionValue(nextButton, "root.findViewById(R.id.q_btn_next)");
        nextButton.setVisibility(View.GONE);
        View animationRoot = this.fragment.getRoot();
        if (animationRoot != null) {
            LottieAnimationView correctAnimation = animationRoot.findViewById(R.id.q_animation_correct);
            Intrinsics.checkNotNullExpressionValue(correctAnimation, "root.findViewById(R.id.q_animation_correct)");
            correctAnimation.setVisibility(View.GONE);
            // The index is raised before setupQuestionList and setupChoices run, so both see the
            // next position. For index 2 they run with 3.
            this.fragment.setCurrentIndex(this.fragment.getCurrentIndex() + 1);
            this.fragment.setupQuestionList();
            this.fragment.setupChoices();
            // Resetting to true lets the first Retry or Wrong tap on the new question pass true to
            // playFeedback.
            this.isFirstCorrect.element = true;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("root");
        throw null;
    }
}
