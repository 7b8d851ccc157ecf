package app.ui.listeners;

import android.content.Context;
import android.view.View;

import app.data.DictionaryHolder;

import com.example.toeic.ui.MyPageFragment;

import java.util.Objects;

/**
 * Opens the user list for the given uid with flag 1, the same call as MyPageUidFlag1ClickListener.
 */
public final class MyPageUidFlag1SecondClickListener implements View.OnClickListener {
    public final String $myUid;
    public final MyPageFragment this$0;

    public MyPageUidFlag1SecondClickListener(MyPageFragment myPageFragment, String str) {
        this.this$0 = myPageFragment;
        this.$myUid = str;
    }

    @Override
    public final void onClick(View view) {
        Context context = Objects.requireNonNull(this.this$0.getContext());
        DictionaryHolder.Companion.openFollowScreen(context, this.$myUid, 1);
    }
}
