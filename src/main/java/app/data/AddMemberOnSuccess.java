/*
 * Adds a user id to the favorites list of one cached dictionary entry after a task succeeds, then
 * calls a listener that takes no arguments. The entry is found by a linear search of
 * DictionaryRepository.entries on documentId. The listener runs whether or not an entry matched.
 */
package app.data;

import dictionary.model.DictionaryEntry;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class AddMemberOnSuccess implements OnSuccessListener {
    public final String uid;
    public final Function0 listener;
    public final String documentId;

    public AddMemberOnSuccess(String uid, Function0 listener, String documentId) {
        this.uid = uid;
        this.listener = listener;
        this.documentId = documentId;
    }

    @Override
    public final void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter(this.uid, "$myUid");
        Intrinsics.checkNotNullParameter(this.listener, "$listener");
        Intrinsics.checkNotNullParameter(this.documentId, "$documentId");
        // Throws if the shared entries list has not been loaded yet, before any search starts.
        Intrinsics.checkNotNull(DictionaryRepository.entries);
        Iterator it = DictionaryRepository.entries.iterator();
        Object match;
        // Linear search for the first entry with a matching documentId. match stays null when none
        // matches, so nothing is added instead of throwing.
        do {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
        } while (!Intrinsics.areEqual(((DictionaryEntry) match).documentId, this.documentId));
        DictionaryEntry dictionaryEntry = (DictionaryEntry) match;
        if (dictionaryEntry != null) {
            List<String> list = dictionaryEntry.favorites;
            if (list != null) {
                // add does not check for an existing uid, so a repeated success adds the same uid
                // twice.
                list.add(this.uid);
            }
        }
        this.listener.invoke();
    }
}
