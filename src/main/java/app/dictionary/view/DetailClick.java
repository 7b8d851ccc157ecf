package app.dictionary.view;

import android.view.View;

import dictionary.model.DictionaryEntry;

/**
 * Reports the entry and its position to onMenuClick. The position is captured at bind time and is
 * not read again if rows shift later.
 */
public final class DetailClick implements View.OnClickListener {
    public final DictionaryEntry item;
    public final int position;
    public final DictionaryAdapter adapter;

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onMenuClick(this.item, this.position);
    }

    public DetailClick(DictionaryAdapter dictionaryAdapter, DictionaryEntry dictionaryEntry, int position) {
        this.adapter = dictionaryAdapter;
        this.item = dictionaryEntry;
        this.position = position;
    }
}
