/*
 * Opens the follow screen for the page's other user with 1 as the last argument on click, as
 * ForwardNavClickListener does.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import app.data.DictionaryHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardNavClickListener2 implements View.OnClickListener {
    public final OtherPageFragment fragment;

    public ForwardNavClickListener2(OtherPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // A detached fragment yields a null context here, which the next check turns into an
        // exception.
        Context context = this.fragment.getContext();
        Intrinsics.checkNotNull(context);
        DictionaryHolder.Companion.openFollowScreen(context, this.fragment.getOtherUid(), 1);
    }
}
