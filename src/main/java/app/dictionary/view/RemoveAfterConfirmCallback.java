/*
 * Receives the registration outcome. On true it removes the row by document id and then calls
 * onBulkClosed; on false the row stays so it can be registered again. The Boolean is unboxed, so
 * it must not be null.
 */
package app.dictionary.view;

import dictionary.model.DictionaryEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveAfterConfirmCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final BulkAddAdapter adapter;
    public final DictionaryEntry item;

    public RemoveAfterConfirmCallback(BulkAddAdapter bulkAddAdapter, DictionaryEntry dictionaryEntry) {
        super(1);
        this.adapter = bulkAddAdapter;
        this.item = dictionaryEntry;
    }

    @Override
    public Unit invoke(Boolean registered) {
        if (registered) {
            this.adapter.removeItem(this.item);
            this.adapter.listener.onBulkClosed();
        }
        return Unit.INSTANCE;
    }
}
