/*
 * After the server removes uid from the signed-in user's follows, drops the same uid from the
 * cached DictionaryList for that user, then reports true.
 */
package app.data;

import com.google.android.gms.tasks.OnSuccessListener;

import dictionary.model.DictionaryList;

import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveFollowListener implements OnSuccessListener<Void> {
    public final String uid;
    public final Function1 listener;
    public final String myUid;

    @Override
    public final void onSuccess(Void result) {
        // Only the first group whose uid equals myUid is edited. List.remove(Object) drops only
        // the first matching uid in follows.
        for (DictionaryList group : DictionaryRepository.groups) {
            if (Intrinsics.areEqual(group.uid, this.myUid)) {
                group.follows.remove(this.uid);
                this.listener.invoke(Boolean.TRUE);
                return;
            }
        }
        // Reached when groups has no entry for myUid. The exception is thrown on the main thread
        // and the listener is never called.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public RemoveFollowListener(String uid, Function1 listener, String myUid) {
        this.uid = uid;
        this.listener = listener;
        this.myUid = myUid;
    }
}
