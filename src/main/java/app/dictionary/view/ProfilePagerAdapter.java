package app.dictionary.view;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.listeners.FollowFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager with one FollowFragment per tab for the given user. Page count and titles both come from
 * TabLabels.labels.
 */
public final class ProfilePagerAdapter extends FragmentPagerAdapter {

    public FollowFragment latestFragment;
    public final Context context;
    public final String uid;

    public ProfilePagerAdapter(Context context, String uid,
         FragmentManager fm) {
        // Only the visible page is resumed.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.context = context;
        this.uid = uid;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is FollowFragment's mode: 0 lists whom the user follows, 1 the followers.
        Fragment fragment = new FollowFragment(this.uid, position);
        // latestFragment holds the most recently created fragment, which need not be the visible
        // page.
        this.latestFragment = (FollowFragment) fragment;
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must lie within TabLabels.labels, which getCount keeps true for pager calls.
        String title = this.context.getResources().getString(TabLabels.labels[position].intValue());
        Intrinsics.checkNotNullExpressionValue(title, "context.resources.getString(TAB_TITLES[i])");
        return title;
    }

    @Override
    public int getCount() {
        return TabLabels.labels.length;
    }
}
