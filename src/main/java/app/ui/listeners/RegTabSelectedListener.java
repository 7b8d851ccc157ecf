package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.toeic.XActivity;
import com.example.toeic.ui.RegFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Switches a tab between a form and a list; only onTabSelected reacts, the other two do nothing.
 */
public final class RegTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final RecyclerView recyclerView;
    public final ActivityResultLauncher<Intent> launcher;
    public final NestedScrollView scrollView;
    public final RegFragment fragment;

    public RegTabSelectedListener(NestedScrollView nestedScrollView, RecyclerView recyclerView, RegFragment regFragment, ActivityResultLauncher<Intent> launcher) {
        this.scrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.fragment = regFragment;
        this.launcher = launcher;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // First tab shows the single-entry form, the other shows the list and opens XActivity
        if (tab.getPosition() == 0) {
            // GONE rather than INVISIBLE, so the hidden view takes no layout space.
            this.scrollView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        } else {
            this.scrollView.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            // XActivity is launched again each time onTabSelected runs with a non-zero
            // position, not only the first time.
            Intent intent = new Intent(this.fragment.getContext(), XActivity.class);
            this.launcher.launch(intent, null);
        }
    }
}
