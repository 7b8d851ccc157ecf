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
        DictionaryRepository.Companion companion = DictionaryRepository.Companion;
        List entries = DictionaryRepository.entries;
        // While entries is null, the list is left untouched instead of throwing.
        if (entries != null) {
            MyPageFragment myPageFragment = this.fragment;
            Intrinsics.checkNotNull(entries);
            MyPageFragment.updateRecyclerView(myPageFragment, CollectionsKt.sortedWith(entries, new ScoreComparator<>()));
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
        public final int compare(T t, T t2) {
            // t2 is passed before t, so the order is the reverse of compareValues for createdAt.
            return ComparisonsKt.compareValues(((DictionaryEntry) t2).createdAt, ((DictionaryEntry) t).createdAt);
        }
    }
}
