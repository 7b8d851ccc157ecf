package app.data;

import e.e.a.b.m.OnSuccessListener;
import h.Unit;
import h.k.a.Function1;
import h.k.b.Intrinsics;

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
        e.e.c.w.e_2 result = (e.e.c.w.e_2) obj;
        Intrinsics.checkNotNullParameter(function1, "$listener");
        function1.invoke(true);
    }
}
