package app.data;

import e.e.a.b.m.OnSuccessListener;
import h.Unit;
import h.k.a.Function1;
import h.k.b.Intrinsics;

/**
 * On success, removes documentId from photoIds and reports true.
 */
public final class RemovePngOnSuccess implements OnSuccessListener {
    public final String documentId;
    public final Function1<Boolean, Unit> listener;

    public RemovePngOnSuccess(String str, Function1 function1) {
        this.documentId = str;
        this.listener = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = this.documentId;
        Function1<Boolean, Unit> function1 = this.listener;
        Void voidR = (Void) obj;
        Intrinsics.checkNotNullParameter(str, "$documentId");
        Intrinsics.checkNotNullParameter(function1, "$listener");
        // Removes the string exactly as given. AddPngOnSuccess stores names with a ".png" suffix,
        // and only an exact match is removed.
        WordPhotoHelper.photoIds.remove(str);
        function1.invoke(true);
    }
}
