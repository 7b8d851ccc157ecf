package app.dictionary.view;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.listeners.FollowFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pager with one FollowFragment per tab for the given user. Page count and titles both come from
 * TAB_TITLES.
 */
public final class ProfilePagerAdapter extends FragmentPagerAdapter {

    public FollowFragment binding;
    public final Context context;
    public final String uid;

    public ProfilePagerAdapter(Context context, String uid,
         FragmentManager fm) {
        // 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page is resumed.
        super(fm, 1);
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
        // binding holds the most recently created fragment, which need not be the visible page.
        this.binding = (FollowFragment) fragment;
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        Integer[] titles = TabLabels.labels;
        // i must lie within TAB_TITLES, which getCount keeps true for pager calls.
        String str = this.context.getResources().getString(TabLabels.labels[i].intValue());
        Intrinsics.checkNotNullExpressionValue(str, "context.resources.getString(TAB_TITLES[i])");
        return str;
    }

    @Override
    public int getCount() {
        Integer[] titles = TabLabels.labels;
        return TabLabels.labels.length;
    }
}
