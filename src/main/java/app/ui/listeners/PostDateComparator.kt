/*
 * Sorts entries by createdAt in descending order; compareValues ranks null lowest, so entries
 * without a date go last.
 */
package app.ui.listeners

import dictionary.model.DictionaryEntry
import java.util.Comparator

// Newest posts first
internal class PostDateComparator : Comparator<DictionaryEntry> {
    override fun compare(lhs: DictionaryEntry, rhs: DictionaryEntry): Int {
        return compareValues(rhs.createdAt, lhs.createdAt)
    }
}
