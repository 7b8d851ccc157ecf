/*
 * Drops a photo name from the shared photoIds cache after a task succeeds, then reports true to a
 * Boolean listener.
 */
package app.data;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemovePngOnSuccess implements OnSuccessListener {
    public final String documentId;
    public final Function1<Boolean, Unit> listener;

    public RemovePngOnSuccess(String documentId, Function1 listener) {
        this.documentId = documentId;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter(this.documentId, "$documentId");
        Intrinsics.checkNotNullParameter(this.listener, "$listener");
        // The name is built the same way it is added, documentId plus ".png". A name that is not
        // in the cache leaves the cache unchanged.
        WordPhotoHelper.photoIds.remove(Intrinsics.stringPlus(this.documentId, ".png"));
        this.listener.invoke(true);
    }
}
