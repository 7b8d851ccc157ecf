/*
 * Matches a DictionaryEntry whose documentId equals the given id. Intrinsics.areEqual makes the
 * check null-tolerant, so two null ids also match.
 */
package app.data;

import dictionary.model.DictionaryEntry;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentIdPredicate implements Predicate<DictionaryEntry> {
    public final String documentId;

    @Override
    public final boolean test(DictionaryEntry entry) {
        return Intrinsics.areEqual(entry.documentId, this.documentId);
    }

    public DocumentIdPredicate(String documentId) {
        this.documentId = documentId;
    }
}
