/*
 * Adapts a task success callback to a Boolean listener by always passing true. Only
 * OnSuccessListener is implemented, so a failure never reaches the listener through this class.
 */
package app.data;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports true whatever the result holds. The result is never read.
 */
public final class NotifyTrueListener implements OnSuccessListener {
    public final Function1<Boolean, Unit> listener;

    public NotifyTrueListener(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter(this.listener, "$listener");
        this.listener.invoke(true);
    }
}
