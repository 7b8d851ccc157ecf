/*
 * Touch listener that hides the home screen's bottom sheet when a touch starts, then hands the
 * event to the view's own onTouchEvent.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.example.toeic.ui.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTouchListener implements View.OnTouchListener {
    public final HomeFragment fragment;

    public HomeTouchListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // Only ACTION_DOWN counts, so the sheet is hidden once per gesture, not on every move.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.fragment.hideBottomSheet();
        }
        if (view == null) {
            return true;
        }
        // Returning the view's own result keeps its usual touch handling. With no view, the event
        // is reported as consumed.
        return view.onTouchEvent(motionEvent);
    }
}
