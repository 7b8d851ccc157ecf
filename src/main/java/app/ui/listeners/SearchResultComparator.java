/*
 * Compares items cast to DictionaryEntry by japanese text with Kotlin's compareValues, which
 * orders a null japanese before any non-null value.
 */
package app.ui.listeners;

import dictionary.model.DictionaryEntry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SearchResultComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        // Any element that is not a DictionaryEntry throws ClassCastException here.
        DictionaryEntry entry1 = (DictionaryEntry) o1;
        DictionaryEntry entry2 = (DictionaryEntry) o2;
        return ComparisonsKt.compareValues(entry1.japanese, entry2.japanese);
    }
}
