/*
 * Removes the row whose translation failed, at most once per bind. The flag is shared with that
 * bind's other translation listeners and is set after the first removal, so a later call skips
 * removeItem. A row already deleted by hand is ignored because its id is gone.
 */
package app.dictionary.view;

import com.google.android.gms.tasks.OnFailureListener;

import dictionary.model.DictionaryEntry;

import kotlin.jvm.internal.Ref;

public final class TranslatorFailureListener implements OnFailureListener {
    public final Ref.BooleanRef removedFlag;
    public final BulkAddAdapter adapter;
    public final DictionaryEntry item;

    public TranslatorFailureListener(Ref.BooleanRef isRemoved, BulkAddAdapter bulkAddAdapter, DictionaryEntry dictionaryEntry) {
        this.removedFlag = isRemoved;
        this.adapter = bulkAddAdapter;
        this.item = dictionaryEntry;
    }

    @Override
    public final void onFailure(Exception exc) {
        if (!this.removedFlag.element) {
            this.adapter.removeItem(this.item);
            this.removedFlag.element = true;
        }
    }
}
