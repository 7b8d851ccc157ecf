package app.data;

import e.e.a.b.m.OnSuccessListener;
import e.e.c.d0.f0;
import h.Unit;
import h.k.a.Function1;
import h.k.b.Intrinsics;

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
        f0.b_2 snapshot = (f0.b_2) obj;
        Intrinsics.checkNotNullParameter(function1, "$listener");
        function1.invoke(true);
    }
}
