/*
 * When tapped, passes the fragment's Context and the stored uid to
 * DictionaryHolder.openFollowScreen, with 0 as the third argument.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import com.example.toeic.ui.MyPageFragment;

import app.data.DictionaryHolder;
import kotlin.jvm.internal.Intrinsics;

public final class MyPageShareClick implements View.OnClickListener {
    public final MyPageFragment fragment;

    /**
     * Fixed when the listener is built, so every tap uses the same uid.
     */
    public final String uid;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.uid, "$myUid");
        // Throws if the fragment is detached, because getContext() is null then.
        Context context = this.fragment.getContext();
        Intrinsics.checkNotNull(context);
        DictionaryHolder.Companion.openFollowScreen(context, this.uid, 0);
    }

    public MyPageShareClick(MyPageFragment myPageFragment, String myUid) {
        this.fragment = myPageFragment;
        this.uid = myUid;
    }
}
