/*
 * Inflates the search layout, keeps its root in the public rootView field and attaches a
 * SearchTextWatcher, given this fragment, to the s_edit_search field so that text edits reach that
 * watcher.
 */
package com.example.toeic.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.mia.toeic.R;

import app.ui.listeners.SearchTextWatcher;

public final class SearchFragment extends Fragment {
    public View rootView;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // get view
        View root = inflater.inflate(R.layout.fragment_search, container, false);
        // Stored before the watcher is attached, so rootView is already set when any edit event
        // arrives.
        rootView = root;

        // add event
        EditText searchEditText = root.findViewById(R.id.s_edit_search);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));

        return root;
    }
}
