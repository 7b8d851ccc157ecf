/*
 * Each click opens the follow screen for the stored uid with flag 0 through DictionaryHolder,
 * using the fragment's context.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import app.data.DictionaryHolder;

import com.example.toeic.ui.MyPageFragment;

import java.util.Objects;

public final class MyPageUidFlag0ClickListener implements View.OnClickListener {
    public final String myUid;
    public final MyPageFragment fragment;

    public MyPageUidFlag0ClickListener(MyPageFragment myPageFragment, String myUid) {
        this.fragment = myPageFragment;
        this.myUid = myUid;
    }

    @Override
    public final void onClick(View view) {
        // A detached fragment has no context, and requireNonNull then throws instead of passing
        // null on.
        Context context = Objects.requireNonNull(this.fragment.getContext());
        DictionaryHolder.Companion.openFollowScreen(context, this.myUid, 0);
    }
}
