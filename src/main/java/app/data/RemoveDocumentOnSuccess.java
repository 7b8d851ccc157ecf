package app.data;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * On success, drops the cached entries for this documentId and then reports true.
 */
public final class RemoveDocumentOnSuccess implements OnSuccessListener {
    public final Function1<Boolean, Unit> listener;
    public final String documentId;

    public RemoveDocumentOnSuccess(Function1 function1, String str) {
        this.listener = function1;
        this.documentId = str;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1<Boolean, Unit> function1 = this.listener;
        String str = this.documentId;
        Void voidR = (Void) obj;
        Intrinsics.checkNotNullParameter(function1, "$listener");
        Intrinsics.checkNotNullParameter(str, "$documentId");
        DictionaryRepository.Companion companion = DictionaryRepository.Companion;
        List entries = DictionaryRepository.entries;
        Intrinsics.checkNotNull(entries);
        // removeIf drops every matching entry, not just the first. With no match the list is
        // unchanged. checkNotNull above throws if entries is null.
        entries.removeIf(new DocumentIdPredicate(str));
        function1.invoke(true);
    }
}
