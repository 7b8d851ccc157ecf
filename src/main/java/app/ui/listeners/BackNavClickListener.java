/*
 * Opens the follow screen for the user this page shows, passing 0 as the last argument, when the
 * bound view is clicked.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import app.data.DictionaryHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BackNavClickListener implements View.OnClickListener {
    public final OtherPageFragment fragment;

    public BackNavClickListener(OtherPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // The fragment must be attached at click time, since a null context fails the check below.
        Context context = this.fragment.getContext();
        Intrinsics.checkNotNull(context);
        DictionaryHolder.Companion.openFollowScreen(context, this.fragment.getOtherUid(), 0);
    }
}
