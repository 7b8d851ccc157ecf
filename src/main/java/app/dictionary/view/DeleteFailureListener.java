/*
 * Removes the row when the task it listens to fails, at most once per shared flag. The first
 * failure removes the entry by id and sets the flag, and later failures sharing that flag do
 * nothing. A row already deleted by hand is ignored because its id is gone.
 */
package app.dictionary.view;

import com.google.android.gms.tasks.OnFailureListener;

import dictionary.model.DictionaryEntry;

import kotlin.jvm.internal.Ref;

public final class DeleteFailureListener implements OnFailureListener {
    public final Ref.BooleanRef removedFlag;
    public final BulkAddAdapter adapter;
    public final DictionaryEntry item;

    public DeleteFailureListener(Ref.BooleanRef isRemoved, BulkAddAdapter bulkAddAdapter, DictionaryEntry dictionaryEntry) {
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
