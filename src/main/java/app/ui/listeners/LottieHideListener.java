/*
 * Animator listener that hides a Lottie animation view as soon as its animation ends.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieHideListener extends AnimatorListenerAdapter {
    public final LottieAnimationView animationView;

    public LottieHideListener(LottieAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // GONE also removes the view from layout. It stays hidden until its visibility is set
        // back, even if it plays again.
        this.animationView.setVisibility(View.GONE);
    }
}
