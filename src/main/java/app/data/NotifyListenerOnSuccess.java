package app.data;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports true whatever the snapshot holds. The snapshot is only cast, never read.
 */
public final class NotifyListenerOnSuccess implements OnSuccessListener {
    public final Function1<Boolean, Unit> listener;

    public NotifyListenerOnSuccess(Function1 function1) {
        this.listener = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1<Boolean, Unit> function1 = this.listener;
        UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) obj;
        Intrinsics.checkNotNullParameter(function1, "$listener");
        function1.invoke(true);
    }
}
