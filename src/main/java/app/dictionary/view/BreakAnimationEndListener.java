/*
 * Hides the holder's heartAnimation view when an animation it listens to ends. DictionaryAdapter
 * attaches it to heartAnimation itself, so the heart animation disappears after it finishes
 * playing.
 */
package app.dictionary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class BreakAnimationEndListener extends AnimatorListenerAdapter {
    public final DictionaryAdapter.DictionaryViewHolder holder;

    @Override
    public void onAnimationEnd(Animator animator) {
        this.holder.heartAnimation.setVisibility(View.GONE);
    }

    public BreakAnimationEndListener(DictionaryAdapter.DictionaryViewHolder dictionaryViewHolder) {
        super();
        this.holder = dictionaryViewHolder;
    }
}
