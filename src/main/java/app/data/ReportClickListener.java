package app.data;

import android.content.DialogInterface;
import android.widget.EditText;

import dictionary.model.DictionaryEntry;

import e.e.a.b.m.j0;

import java.util.HashMap;
import java.util.Objects;

/**
 * Dialog confirm handler. It stores a report in the "reports" collection made of the entry's ids
 * and words, the signed-in user's uid and the typed message.
 */
public final class ReportClickListener implements DialogInterface.OnClickListener {
    public final DictionaryEntry dictionary;
    public final EditText editText;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DictionaryEntry d = this.dictionary;
        // No check is made on the message, so an empty one is still written.
        String msg = this.editText.getText().toString();
        NoOpBooleanCallback instance = NoOpBooleanCallback.instance;
        e.e.c.b0.a firebase = e.e.c.b0.a.a;
        String uid = e.b.a.a.a.z(e.e.a.c.a.u0(firebase).f, "FunctionAuth.getMyUser()!!.uid");
        e.e.c.w.c_2 reports = e.e.a.c.a.B0(firebase).a("reports");
        h.c_2[] fields = new h.c_2[6];
        fields[0] = new h.c_2<>("reporterId", uid);
        fields[1] = new h.c_2<>("documentId", d.documentId);
        fields[2] = new h.c_2<>("uid", d.uid);
        fields[3] = new h.c_2<>("en", d.english);
        fields[4] = new h.c_2<>("ja", d.japanese);
        fields[5] = new h.c_2<>("msg", msg);
        HashMap map = h.g.c_2.b(fields);
        e.e.a.c.a.v(map, "Provided data must not be null.");
        // Random 20-character document id
        StringBuilder builder = new StringBuilder();
        // Each of the 20 picks is from 62 letters and digits, giving 62^20 (about 7e35) possible
        // ids. The id is chosen locally before the write.
        for (int index = 0; index < 20; index++) {
            builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
                    .charAt(e.e.c.w.k0.u.a_4.nextInt(62)));
        }
        e.e.c.w.e_2 report = reports.c(builder.toString());
        e.e.a.b.m.i_2 task = report.a(map, e.e.c.w.y.c).i(e.e.c.w.k0.m.a, new e.e.c.w.b_2(report));
        NotifyTrueListener callback = new NotifyTrueListener(instance);
        j0 taskImpl = (j0) task;
        Objects.requireNonNull(taskImpl);
        taskImpl.h(e.e.a.b.m.k.a, callback);
    }

    public ReportClickListener(DictionaryEntry dictionary, EditText editText) {
        this.dictionary = dictionary;
        this.editText = editText;
    }
}
