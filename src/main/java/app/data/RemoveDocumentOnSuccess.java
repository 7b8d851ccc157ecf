/*
 * After a task succeeds, drops cached entries from DictionaryRepository.entries using a
 * DocumentIdPredicate built from documentId, then reports true to a Boolean listener.
 */
package app.data;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class RemoveDocumentOnSuccess implements OnSuccessListener {
    public final Function1<Boolean, Unit> listener;
    public final String documentId;

    public RemoveDocumentOnSuccess(Function1 listener, String documentId) {
        this.listener = listener;
        this.documentId = documentId;
    }

    @Override
    public final void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter(this.listener, "$listener");
        Intrinsics.checkNotNullParameter(this.documentId, "$documentId");
        Intrinsics.checkNotNull(DictionaryRepository.entries);
        // removeIf removes every element the predicate accepts, not just the first, and leaves the
        // list unchanged when none is accepted.
        DictionaryRepository.entries.removeIf(new DocumentIdPredicate(this.documentId));
        this.listener.invoke(true);
    }
}
