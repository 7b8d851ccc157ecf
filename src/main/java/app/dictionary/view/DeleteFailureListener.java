package app.dictionary.view;

import dictionary.model.DictionaryEntry;

/**
 * On failure, removes the row unless the shared flag shows it was already removed. It then sets
 * the flag so a later failure does not remove it again.
 */
public final class DeleteFailureListener implements e.e.a.b.m.f_2 {
    public final h.k.b.g_2 removedFlag;
    public final BulkAddAdapter adapter;
    public final DictionaryEntry item;

    public DeleteFailureListener(h.k.b.g_2 isRemoved, BulkAddAdapter bulkAddAdapter, DictionaryEntry dictionaryEntry) {
        this.removedFlag = isRemoved;
        this.adapter = bulkAddAdapter;
        this.item = dictionaryEntry;
    }

    @Override
    public final void d(Exception exc) {
        if (!this.removedFlag.g) {
            this.adapter.removeItem(this.item);
            this.removedFlag.g = true;
        }
    }
}
