package app.ui.listeners;

import app.data.DictionaryRepository;
import dictionary.model.DictionaryEntry;
import com.example.toeic.ui.MyPageFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only onTabSelected re-sorts the cached entries and refreshes the list. The other two only
 * check that the tab is non-null.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MyPageFragment fragment;

    public TabSelectedListener(MyPageFragment myPageFragment) {
        this.fragment = myPageFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        List entries = DictionaryRepository.entries;
        // While entries is null, the list is left untouched instead of throwing.
        if (entries != null) {
            Intrinsics.checkNotNull(entries);
            MyPageFragment.updateRecyclerView(this.fragment, CollectionsKt.sortedWith(entries, new ScoreComparator<>()));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    // orders entries from newest to oldest
    public static final class ScoreComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T o1, T o2) {
            // o2 is passed before o1, so the order is the reverse of compareValues for createdAt.
            return ComparisonsKt.compareValues(((DictionaryEntry) o2).createdAt, ((DictionaryEntry) o1).createdAt);
        }
    }
}
