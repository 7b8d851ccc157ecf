/*
 * No-argument Kotlin function that refreshes a row's heart icon and count, then plays the matching
 * animation. HeartClick hands it to AddMemberOnSuccess on the like path. Because it reads
 * favorites only when it runs, the row reflects whatever that list holds at that moment.
 */
package app.dictionary.view;

import dictionary.model.DictionaryEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HeartRemovedCallback extends Lambda<Unit> implements Function0<Unit> {
    public final DictionaryEntry item;
    public final DictionaryAdapter.DictionaryViewHolder holder;
    public final DictionaryAdapter adapter;

    @Override
    public Unit invoke() {
        this.adapter.updateHeartButton(this.holder, this.item);
        DictionaryAdapter.updateHeartAnimation(this.adapter, this.holder, this.item);
        return Unit.INSTANCE;
    }

    public HeartRemovedCallback(DictionaryAdapter dictionaryAdapter, DictionaryAdapter.DictionaryViewHolder dictionaryViewHolder, DictionaryEntry dictionaryEntry) {
        super(0);
        this.adapter = dictionaryAdapter;
        this.holder = dictionaryViewHolder;
        this.item = dictionaryEntry;
    }
}
