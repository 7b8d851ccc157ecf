package app.dictionary.view;

import dictionary.model.DictionaryEntry;

/**
 * When translation fails, removes the row unless the shared flag shows it is already gone, then
 * sets the flag.
 */
public final class TranslatorFailureListener implements e.e.a.b.m.f_2 {
    public final h.k.b.g_2 removedFlag;
    public final BulkAddAdapter adapter;
    public final DictionaryEntry item;

    public TranslatorFailureListener(h.k.b.g_2 isRemoved, BulkAddAdapter bulkAddAdapter, DictionaryEntry dictionaryEntry) {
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
