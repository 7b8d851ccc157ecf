package app.ui.listeners;

import android.view.View;
import android.widget.Button;

import com.airbnb.lottie.LottieAnimationView;
import com.example.toeic.ui.QuestionFragment;
import com.mia.toeic.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Moves on to the next question. It hides the next button and the correct animation, advances
 * currentIndex, and rebuilds the question list and choices.
 */
public final class CorrectAnswerClickListener implements View.OnClickListener {
    public final QuestionFragment fragment;
    public final BooleanRef isFirstCorrect;

    public CorrectAnswerClickListener(QuestionFragment questionFragment, BooleanRef booleanRef) {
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
        questionFragment.hideBottomSheet();
        View view2 = questionFragment.getRoot();
        // A null rootView throws UninitializedPropertyAccessException naming "root".
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        View findViewById = view2.findViewById(R.id.q_btn_next);
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.q_btn_next)");
        ((Button) findViewById).setVisibility(8);
        View view3 = questionFragment.getRoot();
        if (view3 != null) {
            View findViewById2 = view3.findViewById(R.id.q_animation_correct);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "root.findViewById(R.id.q_animation_correct)");
            ((LottieAnimationView) findViewById2).setVisibility(8);
            // The index is advanced before the two setup calls, so they run with the new index.
            questionFragment.setCurrentIndex(questionFragment.getCurrentIndex() + 1);
            questionFragment.setupQuestionList();
            questionFragment.setupChoices();
            // The flag is set back to true for the new question. WrongAnswerClickListener and
            // RetryClickListener clear it after their feedback.
            booleanRef.element = true;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("root");
        throw null;
    }
}
