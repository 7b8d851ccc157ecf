package app.ui.listeners;

import dictionary.model.DictionaryEntry;

import java.util.Comparator;

/**
 * Both arguments are cast to DictionaryEntry, so elements of any other type throw
 * ClassCastException.
 */
public final class ItemSizeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return e.e.a.c.a.D(((DictionaryEntry) second).items.size(), ((DictionaryEntry) first).items.size());
    }
}
