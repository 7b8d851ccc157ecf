/*
 * Behaves the same as MyPageUidFlag1ClickListener: a click opens the follow screen for the stored
 * uid with flag 1 via DictionaryHolder.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import app.data.DictionaryHolder;

import com.example.toeic.ui.MyPageFragment;

import java.util.Objects;

public final class MyPageUidFlag1SecondClickListener implements View.OnClickListener {
    public final String myUid;
    public final MyPageFragment fragment;

    public MyPageUidFlag1SecondClickListener(MyPageFragment myPageFragment, String myUid) {
        this.fragment = myPageFragment;
        this.myUid = myUid;
    }

    @Override
    public final void onClick(View view) {
        // When the fragment is detached its context is null, and requireNonNull throws here rather
        // than passing null along.
        Context context = Objects.requireNonNull(this.fragment.getContext());
        DictionaryHolder.Companion.openFollowScreen(context, this.myUid, 1);
    }
}
