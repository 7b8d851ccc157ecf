package app.ui.listeners;

import android.content.Context;
import android.view.View;

import app.data.DictionaryHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same as ForwardNavClickListener: opens the follow screen with mode 1. The click throws if the
 * fragment is detached.
 */
public final class ForwardNavClickListener2 implements View.OnClickListener {
    public final OtherPageFragment fragment;

    public ForwardNavClickListener2(OtherPageFragment userPageFragment) {
        this.fragment = userPageFragment;
    }

    @Override
    public final void onClick(View view) {
        OtherPageFragment userPageFragment = this.fragment;
        Intrinsics.checkNotNullParameter(userPageFragment, "this$0");
        DictionaryHolder.Companion companion = DictionaryHolder.Companion;
        Context context = userPageFragment.getContext();
        Intrinsics.checkNotNull(context);
        companion.openFollowScreen(context, userPageFragment.getOtherUid(), 1);
    }
}
