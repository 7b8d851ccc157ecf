package app.data;

import android.net.Uri;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the Uri from the task straight to the listener. A null result is forwarded as null.
 */
public final class UriListener implements OnSuccessListener {
    public final Function1<Uri, Unit> listener;

    public UriListener(Function1 function1) {
        this.listener = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1<Uri, Unit> function1 = this.listener;
        Uri uri = (Uri) obj;
        Intrinsics.checkNotNullParameter(function1, "$listener");
        function1.invoke(uri);
    }
}
