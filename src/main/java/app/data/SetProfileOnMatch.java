/*
 * Updates the profile of the cached group whose uid equals myUid after a task succeeds, then
 * reports true to a Boolean listener.
 */
package app.data;

import dictionary.model.DictionaryList;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SetProfileOnMatch implements OnSuccessListener {
    public final String profile;
    public final Function1<Boolean, Unit> listener;
    public final String myUid;

    public SetProfileOnMatch(String profile, Function1 listener, String myUid) {
        this.profile = profile;
        this.listener = listener;
        this.myUid = myUid;
    }

    @Override
    public final void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter(this.profile, "$profile");
        Intrinsics.checkNotNullParameter(this.listener, "$listener");
        Intrinsics.checkNotNullParameter(this.myUid, "$myUid");
        // Linear search over DictionaryRepository.groups. Only the first group whose uid matches
        // is changed, and the return right after the listener call ends the loop.
        Iterator it = DictionaryRepository.groups.iterator();
        while (true) {
            if (it.hasNext()) {
                DictionaryList dictionaryList = (DictionaryList) it.next();
                if (Intrinsics.areEqual(dictionaryList.uid, this.myUid)) {
                    Intrinsics.checkNotNullParameter(this.profile, "<set-?>");
                    dictionaryList.profile = this.profile;
                    this.listener.invoke(true);
                    return;
                }
            } else {
                // Reached only when the iterator runs out without a match, so the listener is
                // skipped. With groups empty this happens before any group is read.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
    }
}
