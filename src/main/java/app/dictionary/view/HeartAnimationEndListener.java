/*
 * Hides the holder's breakAnimation view when an animation it listens to ends. DictionaryAdapter
 * attaches it to breakAnimation itself, so the unliked animation disappears after it finishes
 * playing.
 */
package app.dictionary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HeartAnimationEndListener extends AnimatorListenerAdapter {
    public final DictionaryAdapter.DictionaryViewHolder holder;

    @Override
    public void onAnimationEnd(Animator animator) {
        this.holder.breakAnimation.setVisibility(View.GONE);
    }

    public HeartAnimationEndListener(DictionaryAdapter.DictionaryViewHolder dictionaryViewHolder) {
        super();
        this.holder = dictionaryViewHolder;
    }
}
