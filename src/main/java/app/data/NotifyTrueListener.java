package app.data;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports true whatever the result holds. The result is only cast, never read.
 */
public final class NotifyTrueListener implements OnSuccessListener {
    public final Function1<Boolean, Unit> listener;

    public NotifyTrueListener(Function1 function1) {
        this.listener = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1<Boolean, Unit> function1 = this.listener;
        DocumentReference result = (DocumentReference) obj;
        Intrinsics.checkNotNullParameter(function1, "$listener");
        function1.invoke(true);
    }
}
