/*
 * Removes its row when the delete animation is clicked. It matches by document id, so the right
 * row goes even after positions shift, and only the local list changes.
 */
package app.dictionary.view;

import android.view.View;

import dictionary.model.DictionaryEntry;

public final class DeleteClickListener implements View.OnClickListener {
    public final BulkAddAdapter adapter;
    public final DictionaryEntry item;

    public DeleteClickListener(BulkAddAdapter bulkAddAdapter, DictionaryEntry dictionaryEntry) {
        this.adapter = bulkAddAdapter;
        this.item = dictionaryEntry;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.removeItem(this.item);
    }
}
