package app.dictionary.view;

import android.view.View;

import dictionary.model.DictionaryEntry;

/**
 * On click, sends the row's shown text to the adapter's listener. The text is read when the click
 * happens, not when the row was bound.
 */
public final class SaveTextClickListener implements View.OnClickListener {
    public final DictionaryAdapter owner;
    public final DictionaryEntry item;
    public final DictionaryAdapter.DictionaryViewHolder holder;

    @Override
    public final void onClick(View view) {
        this.owner.listener.onSpeak(this.item, this.holder.mainTextButton.getText().toString());
    }

    public SaveTextClickListener(DictionaryAdapter dictionaryAdapter, DictionaryEntry dictionaryEntry, DictionaryAdapter.DictionaryViewHolder dictionaryViewHolder) {
        this.owner = dictionaryAdapter;
        this.item = dictionaryEntry;
        this.holder = dictionaryViewHolder;
    }
}
