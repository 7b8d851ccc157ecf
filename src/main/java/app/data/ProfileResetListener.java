package app.data;

import android.content.Context;

import e.e.a.b.m.j0;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

/**
 * Success callback. On each call it writes a placeholder "blank" field into the signed-in user's
 * profile document, then passes true to a NavigateToMyPage built from the stored context.
 */
public final class ProfileResetListener implements e.e.a.b.m.g_2<e.e.c.q.d_2> {
    public final Context context;

    @Override
    public final void b(e.e.c.q.d_2 user) {
        NavigateToMyPage listener = new NavigateToMyPage(this.context);
        e.e.c.b0.a firebase = e.e.c.b0.a.a;
        e.e.c.w.e_2 profile = e.b.a.a.a.v(firebase, "profiles",
                e.b.a.a.a.z(e.e.a.c.a.u0(firebase).f, "FunctionAuth.getMyUser()!!.uid"));
        HashMap map = h.g.c_2.b(new h.c_2<>("blank", "blank"));
        // Merge a placeholder field into the current user's profile document
        HashSet<e.e.c.w.h0.j_2> fields = new HashSet<>();
        e.e.a.b.m.i_2<Void> task = profile.a(map, new e.e.c.w.y(true, new e.e.c.w.h0.p.c_2(fields)));
        CallbackListener callback = new CallbackListener(listener);
        j0 taskImpl = (j0) task;
        Objects.requireNonNull(taskImpl);
        taskImpl.h(e.e.a.b.m.k.a, callback);
    }

    public ProfileResetListener(Context context) {
        this.context = context;
    }
}
