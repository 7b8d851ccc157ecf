package app.ui.listeners;

import dictionary.model.DictionaryEntry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders entries by their japanese field; both arguments must be DictionaryEntry, otherwise the
 * cast throws.
 */
public final class DocumentComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        DictionaryEntry dictionaryEntry = (DictionaryEntry) t;
        DictionaryEntry dictionaryEntry2 = (DictionaryEntry) t2;
        return ComparisonsKt.compareValues(dictionaryEntry.japanese, dictionaryEntry2.japanese);
    }
}
