/*
 * Updates the name of the cached group whose uid equals myUid after a task succeeds, then reports
 * true to a Boolean listener.
 */
package app.data;

import dictionary.model.DictionaryList;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SetNameOnMatch implements OnSuccessListener {
    public final String name;
    public final Function1<Boolean, Unit> listener;
    public final String myUid;

    public SetNameOnMatch(String name, Function1 listener, String myUid) {
        this.name = name;
        this.listener = listener;
        this.myUid = myUid;
    }

    @Override
    public final void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter(this.name, "$nm");
        Intrinsics.checkNotNullParameter(this.listener, "$listener");
        Intrinsics.checkNotNullParameter(this.myUid, "$myUid");
        // Walks DictionaryRepository.groups in order and stops at the first group with a matching
        // uid, so later groups with the same uid keep their name.
        Iterator it = DictionaryRepository.groups.iterator();
        while (true) {
            if (it.hasNext()) {
                DictionaryList dictionaryList = (DictionaryList) it.next();
                if (Intrinsics.areEqual(dictionaryList.uid, this.myUid)) {
                    Intrinsics.checkNotNullParameter(this.name, "<set-?>");
                    dictionaryList.name = this.name;
                    this.listener.invoke(true);
                    return;
                }
            } else {
                // With no match the listener is never called and the caller gets
                // NoSuchElementException. For example, an empty groups list throws on the first
                // pass.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
    }
}
