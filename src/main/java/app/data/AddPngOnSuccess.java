/*
 * Records a finished photo upload in the shared photoIds cache under the document id plus ".png",
 * then reports true to a Boolean listener.
 */
package app.data;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AddPngOnSuccess implements OnSuccessListener {
    public final String documentId;
    public final Function1<Boolean, Unit> listener;

    public AddPngOnSuccess(String documentId, Function1 listener) {
        this.documentId = documentId;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter(this.documentId, "$documentId");
        Intrinsics.checkNotNullParameter(this.listener, "$listener");
        // The contains check keeps this path from adding a name twice. For documentId "w1" the
        // stored name is "w1.png".
        if (!WordPhotoHelper.photoIds.contains(Intrinsics.stringPlus(this.documentId, ".png"))) {
            WordPhotoHelper.photoIds.add(Intrinsics.stringPlus(this.documentId, ".png"));
        }
        this.listener.invoke(true);
    }
}
