/*
 * Click listener whose only effect is to hide the home fragment's bottom sheet; the tapped view is
 * ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.example.toeic.ui.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeOpenClick implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        // Throws before any UI change if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        this.fragment.hideBottomSheet();
    }

    public HomeOpenClick(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
