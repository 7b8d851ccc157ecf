/*
 * Touch listener that hides the question bottom sheet when a finger goes down, then lets the view
 * handle the event as usual.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.example.toeic.ui.QuestionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionTouchListener implements View.OnTouchListener {
    public final QuestionFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // The sheet hides once at the start of a touch, not on every move.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.fragment.hideBottomSheet();
        }
        // The result of the view's own onTouchEvent is returned, so normal touch handling still
        // runs. A null view counts as consumed.
        return view == null || view.onTouchEvent(motionEvent);
    }

    public QuestionTouchListener(QuestionFragment questionFragment) {
        this.fragment = questionFragment;
    }
}
