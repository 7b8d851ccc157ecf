package app.data;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * On success, records "<documentId>.png" in photoIds and reports true.
 */
public final class AddPngOnSuccess implements OnSuccessListener {
    public final String documentId;
    public final Function1<Boolean, Unit> listener;

    public AddPngOnSuccess(String str, Function1 function1) {
        this.documentId = str;
        this.listener = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = this.documentId;
        Function1<Boolean, Unit> function1 = this.listener;
        UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) obj;
        Intrinsics.checkNotNullParameter(str, "$documentId");
        Intrinsics.checkNotNullParameter(function1, "$listener");
        // The contains check keeps a second success for the same document from adding the same
        // name twice.
        if (!WordPhotoHelper.photoIds.contains(Intrinsics.stringPlus(str, ".png"))) {
            WordPhotoHelper.photoIds.add(Intrinsics.stringPlus(str, ".png"));
        }
        function1.invoke(true);
    }
}
