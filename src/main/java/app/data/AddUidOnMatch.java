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

    public AddUidOnMatch(String str, Function1 function1, String str2) {
        this.uid = str;
        this.listener = function1;
        this.myUid = str2;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = this.uid;
        Function1<Boolean, Unit> function1 = this.listener;
        String str2 = this.myUid;
        Void voidR = (Void) obj;
        Intrinsics.checkNotNullParameter(str, "$uid");
        Intrinsics.checkNotNullParameter(function1, "$listener");
        Intrinsics.checkNotNullParameter(str2, "$myUid");
        DictionaryRepository.Companion companion = DictionaryRepository.Companion;
        // A missing group throws NoSuchElementException instead of being skipped, and the listener
        // is then never called.
        Iterator it = DictionaryRepository.groups.iterator();
        while (true) {
            if (it.hasNext()) {
                DictionaryList dictionaryList = (DictionaryList) it.next();
                if (Intrinsics.areEqual(dictionaryList.uid, str2)) {
                    // There is no duplicate check, so a uid already in follows is added
                    // again.
                    dictionaryList.follows.add(str);
                    function1.invoke(true);
                    return;
                }
            } else {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
    }
}
