package app.data;

import dictionary.model.DictionaryEntry;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * On success, removes this uid from the cached entry whose documentId matches, then always calls
 * the listener, whether or not an entry was found.
 */
public final class RemoveMemberOnSuccess implements OnSuccessListener {
    public final String uid;
    public final Function0 listener;
    public final String documentId;

    public RemoveMemberOnSuccess(String str, Function0 function0, String str2) {
        this.uid = str;
        this.listener = function0;
        this.documentId = str2;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = this.uid;
        Function0 function0 = this.listener;
        String str2 = this.documentId;
        Void voidR = (Void) obj;
        Intrinsics.checkNotNullParameter(str, "$myUid");
        Intrinsics.checkNotNullParameter(function0, "$listener");
        Intrinsics.checkNotNullParameter(str2, "$documentId");
        DictionaryRepository.Companion companion = DictionaryRepository.Companion;
        Iterable entries = DictionaryRepository.entries;
        Intrinsics.checkNotNull(entries);
        Iterator it = entries.iterator();
        Object obj2;
        // Linear search for the first entry with a matching documentId. obj2 stays null when none
        // matches, so the removal is skipped instead of throwing.
        do {
            if (!it.hasNext()) {
                obj2 = null;
                break;
            }
            obj2 = it.next();
        } while (!Intrinsics.areEqual(((DictionaryEntry) obj2).documentId, str2));
        DictionaryEntry dictionaryEntry = (DictionaryEntry) obj2;
        if (dictionaryEntry != null) {
            List<String> list = dictionaryEntry.favorites;
            if (list != null) {
                // Drops only the first occurrence. If the uid is absent, the list is left
                // unchanged.
                list.remove(str);
            }
        }
        function0.invoke();
    }
}
