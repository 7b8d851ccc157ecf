package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.example.toeic.ui.QuestionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionTouchListener implements View.OnTouchListener {
    public final QuestionFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        QuestionFragment questionFragment = fragment;
        int i = QuestionFragment.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(questionFragment, "this$0");
        // 0 is MotionEvent.ACTION_DOWN, so the sheet hides once at the start of a touch, not on
        // every move.
        if (motionEvent.getActionMasked() == 0) {
            questionFragment.hideBottomSheet();
        }
        // Passing the event on keeps the view's normal touch handling. A null view reports the
        // event as consumed.
        return view == null || view.onTouchEvent(motionEvent);
    }

    public QuestionTouchListener(QuestionFragment questionFragment) {
        this.fragment = questionFragment;
    }
}
