/*
 * Completion callback that QuestionDeleteCallback hands to deleteWord. On success it finds the
 * next button in the fragment's root view and clicks it in code, so that button's own handler
 * moves the quiz on. False leaves the screen as it is.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;

import com.example.toeic.ui.QuestionFragment;
import com.mia.toeic.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuestionNextCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final QuestionFragment fragment;

    @Override
    public Unit invoke(Boolean success) {
        if (success) {
            View root = this.fragment.getRoot();
            if (root != null) {
                Button nextButton = root.findViewById(R.id.q_btn_next);
                Intrinsics.checkNotNullExpressionValue(nextButton, "root.findViewById(R.id.q_btn_next)");
                // performClick runs the button's click listener at once on this thread, just as a
                // real tap would. Any logic for advancing therefore stays in one place.
                nextButton.performClick();
            } else {
                // A null root means the "root" property was never set; this throws
                // UninitializedPropertyAccessException, and the throw null after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("root");
                throw null;
            }
        }
        // Unit is returned on both paths because Function1 requires a value.
        return Unit.INSTANCE;
    }

    public QuestionNextCallback(QuestionFragment questionFragment) {
        super(1);
        this.fragment = questionFragment;
    }
}
