package app.data;

import dictionary.model.DictionaryList;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * On success, renames the cached group whose uid equals myUid, then reports true.
 */
public final class SetNameOnMatch implements OnSuccessListener {
    public final String name;
    public final Function1<Boolean, Unit> listener;
    public final String myUid;

    public SetNameOnMatch(String str, Function1 function1, String str2) {
        this.name = str;
        this.listener = function1;
        this.myUid = str2;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = this.name;
        Function1<Boolean, Unit> function1 = this.listener;
        String str2 = this.myUid;
        Void voidR = (Void) obj;
        Intrinsics.checkNotNullParameter(str, "$nm");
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
                    Intrinsics.checkNotNullParameter(str, "<set-?>");
                    dictionaryList.name = str;
                    function1.invoke(true);
                    // Only the first matching group is renamed. Later groups with the same uid
                    // keep their old name.
                    return;
                }
            } else {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
    }
}
