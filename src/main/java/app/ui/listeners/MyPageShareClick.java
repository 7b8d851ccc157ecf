package app.ui.listeners;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.toeic.ui.MyPageFragment;

import app.data.DictionaryHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the follow screen for the uid captured when the listener was built, passing 0 as the third
 * argument.
 */
public final class MyPageShareClick implements View.OnClickListener {
    public final MyPageFragment fragment;

    public final String uid;

    @Override
    public final void onClick(View view) {
        Fragment myPageFragment = fragment;
        String myUid = uid;
        int i = MyPageFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(myPageFragment, "this$0");
        Intrinsics.checkNotNullParameter(myUid, "$myUid");
        DictionaryHolder.Companion companion = DictionaryHolder.Companion;
        Context context = myPageFragment.getContext();
        // Throws when the fragment is detached instead of opening the screen without a context.
        Intrinsics.checkNotNull(context);
        companion.openFollowScreen(context, myUid, 0);
    }

    public MyPageShareClick(MyPageFragment myPageFragment, String myUid) {
        this.fragment = myPageFragment;
        this.uid = myUid;
    }
}
