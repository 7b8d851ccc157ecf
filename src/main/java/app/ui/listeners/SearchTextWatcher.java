/*
 * Rebuilds the search result list after every edit of the search field. afterTextChanged sorts
 * DictionaryHolder.entries by japanese text, then gathers matches for the typed text in five
 * passes of falling strength: equal japanese, japanese prefix, japanese suffix, japanese
 * substring, then english substring. It keeps the first entry for each japanese text and installs
 * a new LinearLayoutManager and SearchResultAdapter on the fragment's recycler view. The other two
 * TextWatcher callbacks do nothing.
 */
package app.ui.listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DictionaryHolder;
import dictionary.model.DictionaryEntry;
import app.dictionary.view.SearchResultAdapter;

import com.example.toeic.ui.SearchFragment;
import com.mia.toeic.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;

    public SearchTextWatcher(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String s = editable == null ? null : editable.toString();
        if (s == null) {
            return;
        }
        ArrayList<DictionaryEntry> list = new ArrayList<>();
        // sortedWith returns a new sorted list, so the shared entries list keeps its order while
        // each pass below walks in alphabetical order.
        List<DictionaryEntry> sorted = CollectionsKt.sortedWith(DictionaryHolder.entries, new SearchResultComparator<>());
        // Matches are collected group by group, so better matches come first
        for (DictionaryEntry entry : sorted) {
            // One entry can be added by several passes; an entry equal to the query also matches
            // prefix, suffix and contains, so it appears four times until the dedup below.
            if (s.equals(entry.japanese)) {
                list.add(entry);
            }
        }
        for (DictionaryEntry entry : sorted) {
            // Passing false keeps the comparison case-sensitive.
            if (StringsKt.startsWith(entry.japanese, s, false)) {
                list.add(entry);
            }
        }
        for (DictionaryEntry entry : sorted) {
            if (StringsKt.endsWith(entry.japanese, s, false)) {
                list.add(entry);
            }
        }
        for (DictionaryEntry entry : sorted) {
            // An empty query is contained in every string, so clearing the field lists every
            // entry.
            if (entry.japanese.contains(s)) {
                list.add(entry);
            }
        }
        for (DictionaryEntry entry : sorted) {
            // Entries found only through their english come after every match on the japanese text.
            if (entry.english.contains(s)) {
                list.add(entry);
            }
        }
        RecyclerView recyclerView = this.fragment.rootView.findViewById(R.id.s_recycler_view);
        // A new layout manager and adapter are set on every change instead of updating the
        // existing ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.getContext()));
        Context context = Objects.requireNonNull(this.fragment.getContext());
        // Drop duplicates, keeping the first entry for each word
        HashSet<String> seen = new HashSet<>();
        ArrayList<DictionaryEntry> distinct = new ArrayList<>();
        for (DictionaryEntry entry : list) {
            // HashSet.add returns false for japanese text already seen, so two different entries
            // with the same japanese text collapse into the first one found.
            if (seen.add(entry.japanese)) {
                distinct.add(entry);
            }
        }
        recyclerView.setAdapter(new SearchResultAdapter(context, distinct));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
