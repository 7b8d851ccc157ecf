/*
 * Forwards every click to the fragment's resetTabSelection and ignores which view was clicked, so
 * it can be attached to any view.
 */
package app.ui.listeners;

import android.view.View;

import com.example.toeic.ui.MyPageFragment;

public final class MyPageRefreshClickListener implements View.OnClickListener {
    public final MyPageFragment fragment;

    public MyPageRefreshClickListener(MyPageFragment myPageFragment) {
        this.fragment = myPageFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.resetTabSelection();
    }
}
