package app.dictionary.view;

import dictionary.model.DictionaryEntry;

/**
 * Result of registering a word. On true, the row leaves the bulk list and the listener is told; on
 * false, the row stays.
 */
public final class RemoveAfterConfirmCallback extends h.k.b.f_2 implements h.k.a.b_2<Boolean, h.f_2> {
    public final BulkAddAdapter adapter;
    public final DictionaryEntry item;

    public RemoveAfterConfirmCallback(BulkAddAdapter bulkAddAdapter, DictionaryEntry dictionaryEntry) {
        super(1);
        this.adapter = bulkAddAdapter;
        this.item = dictionaryEntry;
    }

    @Override
    public h.f_2 c(Boolean registered) {
        if (registered) {
            this.adapter.removeItem(this.item);
            this.adapter.listener.onBulkClosed();
        }
        return h.f_2.a;
    }
}
