/*
 * Opens the follow screen for the page's other user with 0 as the last argument on click, as
 * BackNavClickListener does.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import app.data.DictionaryHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BackNavClickListener2 implements View.OnClickListener {
    public final OtherPageFragment fragment;

    public BackNavClickListener2(OtherPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // A detached fragment yields a null context here, which the next check turns into an
        // exception.
        Context context = this.fragment.getContext();
        Intrinsics.checkNotNull(context);
        DictionaryHolder.Companion.openFollowScreen(context, this.fragment.getOtherUid(), 0);
    }
}
