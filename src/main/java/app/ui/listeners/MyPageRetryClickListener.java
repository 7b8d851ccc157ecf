/*
 * Does what the refresh listener does: each click calls the fragment's resetTabSelection and the
 * view argument is unused.
 */
package app.ui.listeners;

import android.view.View;

import com.example.toeic.ui.MyPageFragment;

public final class MyPageRetryClickListener implements View.OnClickListener {
    public final MyPageFragment fragment;

    public MyPageRetryClickListener(MyPageFragment myPageFragment) {
        this.fragment = myPageFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.resetTabSelection();
    }
}
