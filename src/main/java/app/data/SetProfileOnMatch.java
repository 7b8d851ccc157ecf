package app.data;

import dictionary.model.DictionaryList;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * On success, sets the profile of the cached group whose uid equals myUid, then reports true.
 */
public final class SetProfileOnMatch implements OnSuccessListener {
    public final String profile;
    public final Function1<Boolean, Unit> listener;
    public final String myUid;

    public SetProfileOnMatch(String str, Function1 function1, String str2) {
        this.profile = str;
        this.listener = function1;
        this.myUid = str2;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = this.profile;
        Function1<Boolean, Unit> function1 = this.listener;
        String str2 = this.myUid;
        Void voidR = (Void) obj;
        Intrinsics.checkNotNullParameter(str, "$profile");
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
                    dictionaryList.profile = str;
                    function1.invoke(true);
                    // Only the first matching group is updated. Later groups with the same uid
                    // keep their old profile.
                    return;
                }
            } else {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
    }
}
