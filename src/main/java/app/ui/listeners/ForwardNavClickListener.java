package app.ui.listeners;

import android.content.Context;
import android.view.View;

import app.data.DictionaryHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the follow screen for the viewed user with mode 1. The Back listeners pass 0 for the same
 * user.
 */
public final class ForwardNavClickListener implements View.OnClickListener {
    public final OtherPageFragment fragment;

    public ForwardNavClickListener(OtherPageFragment userPageFragment) {
        this.fragment = userPageFragment;
    }

    @Override
    public final void onClick(View view) {
        OtherPageFragment userPageFragment = this.fragment;
        Intrinsics.checkNotNullParameter(userPageFragment, "this$0");
        DictionaryHolder.Companion companion = DictionaryHolder.Companion;
        Context context = userPageFragment.getContext();
        // The click throws if the fragment is detached.
        Intrinsics.checkNotNull(context);
        companion.openFollowScreen(context, userPageFragment.getOtherUid(), 1);
    }
}
