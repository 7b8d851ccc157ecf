package app.ui.listeners;

import android.content.Context;
import android.view.View;

import app.data.DictionaryHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the follow screen for the viewed user with mode 0. The click throws if the fragment is
 * detached.
 */
public final class BackNavClickListener implements View.OnClickListener {
    public final OtherPageFragment fragment;

    public BackNavClickListener(OtherPageFragment userPageFragment) {
        this.fragment = userPageFragment;
    }

    @Override
    public final void onClick(View view) {
        OtherPageFragment userPageFragment = this.fragment;
        Intrinsics.checkNotNullParameter(userPageFragment, "this$0");
        DictionaryHolder.Companion companion = DictionaryHolder.Companion;
        Context context = userPageFragment.getContext();
        Intrinsics.checkNotNull(context);
        companion.openFollowScreen(context, userPageFragment.getOtherUid(), 0);
    }
}
