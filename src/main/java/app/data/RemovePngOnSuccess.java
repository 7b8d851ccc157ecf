package app.data;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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
        WordPhotoHelper.photoIds.remove(Intrinsics.stringPlus(str, ".png"));
        function1.invoke(true);
    }
}
