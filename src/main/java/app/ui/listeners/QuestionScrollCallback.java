/*
 * Upload completion callback. On success it tells the fragment's adapter that the item at position
 * 0 changed, so that row is bound again; false changes nothing.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.example.toeic.ui.QuestionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuestionScrollCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final QuestionFragment fragment;

    @Override
    public Unit invoke(Boolean success) {
        if (success) {
            RecyclerView.Adapter adapter = this.fragment.adapter;
            if (adapter != null) {
                // Only position 0 is refreshed; the other rows keep their current binding.
                adapter.notifyItemChanged(0);
            } else {
                // A null adapter means the property was never assigned. This throws
                // UninitializedPropertyAccessException, so the throw null below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public QuestionScrollCallback(QuestionFragment questionFragment) {
        super(1);
        this.fragment = questionFragment;
    }
}
