package app.data;

import dictionary.model.DictionaryList;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * On success, adds uid to follows of the cached group whose uid equals myUid, then reports
 * true.
 */
public final class AddUidOnMatch implements OnSuccessListener {
    public final String uid;
    public final Function1<Boolean, Unit> listener;
    public final String myUid;

    public AddUidOnMatch(String uid, Function1 listener, String myUid) {
        this.uid = uid;
        this.listener = listener;
        this.myUid = myUid;
    }

    @Override
    public final void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter(this.uid, "$uid");
        Intrinsics.checkNotNullParameter(this.listener, "$listener");
        Intrinsics.checkNotNullParameter(this.myUid, "$myUid");
        // A missing group throws NoSuchElementException instead of being skipped, and the listener
        // is then never called.
        Iterator it = DictionaryRepository.groups.iterator();
        while (true) {
            if (it.hasNext()) {
                DictionaryList dictionaryList = (DictionaryList) it.next();
                if (Intrinsics.areEqual(dictionaryList.uid, this.myUid)) {
                    // There is no duplicate check, so a uid already in follows is added
                    // again.
                    dictionaryList.follows.add(this.uid);
                    this.listener.invoke(true);
                    return;
                }
            } else {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
    }
}
