/*
 * Forwards the Uri from a successful task straight to a Uri listener. The result is cast to Uri,
 * so any other non-null result type throws ClassCastException.
 */
package app.data;

import android.net.Uri;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UriCallback implements OnSuccessListener {
    public final Function1<Uri, Unit> listener;

    public UriCallback(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        Uri uri = (Uri) result;
        Intrinsics.checkNotNullParameter(this.listener, "$listener");
        this.listener.invoke(uri);
    }
}
