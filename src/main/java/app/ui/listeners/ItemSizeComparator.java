/*
 * Orders dictionary entries by favorites count, largest first, and every compared item must be a
 * DictionaryEntry.
 */
package app.ui.listeners;

import dictionary.model.DictionaryEntry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemSizeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // Arguments are swapped for descending order: a first entry with 3 favorites and a second
        // with 5 give compareValues(5, 3) > 0, so the first sorts after.
        return ComparisonsKt.compareValues(((DictionaryEntry) second).favorites.size(), ((DictionaryEntry) first).favorites.size());
    }
}
