package app.data;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import e.e.a.b.m.j0;

import java.util.Objects;

/**
 * Dialog handler that writes the typed name to the signed-in user's profile "nm" field. The
 * TextView changes only through the callbacks that run after the write.
 */
public final class NameChangeListener implements DialogInterface.OnClickListener {
    public final EditText nameInput;
    public final TextView nameView;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String nm = this.nameInput.getText().toString();
        // When this check on the typed name fails, the dialog closes with no write and no
        // callback.
        if (!h.p.f_2.g(nm)) {
            SetTextOnTrue listener = new SetTextOnTrue(this.nameView, nm);
            e.e.c.b0.a firebase = e.e.c.b0.a.a;
            String uid = e.b.a.a.a.z(e.e.a.c.a.u0(firebase).f, "FunctionAuth.getMyUser()!!.uid");
            e.e.a.b.m.i_2<Void> task = e.b.a.a.a.v(firebase, "profiles", uid).b("nm", nm);
            SetNameOnMatch callback = new SetNameOnMatch(nm, listener, uid);
            j0 taskImpl = (j0) task;
            Objects.requireNonNull(taskImpl);
            taskImpl.h(e.e.a.b.m.k.a, callback);
        }
    }

    public NameChangeListener(EditText nameInput, TextView nameView) {
        this.nameInput = nameInput;
        this.nameView = nameView;
    }
}
