package app.dictionary.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Hides breakAnimation when its animator ends. DictionaryAdapter attaches it to breakAnimation
 * itself, so the view disappears after one run.
 */
public final class HeartAnimationEndListener extends AnimatorListenerAdapter {
    public final DictionaryAdapter.DictionaryViewHolder holder;

    @Override
    public void onAnimationEnd(Animator animator) {
        this.holder.breakAnimation.setVisibility(8);
    }

    public HeartAnimationEndListener(DictionaryAdapter.DictionaryViewHolder dictionaryViewHolder) {
        super();
        this.holder = dictionaryViewHolder;
    }
}
