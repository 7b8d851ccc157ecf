/*
 * Handles the confirm button of the report dialog. It adds a new document to the reports
 * collection with the reporter's uid, the reported entry's id, owner and text, and the typed
 * message. The write result is ignored through NoOpBooleanCallback.
 */
package app.data;

import android.content.DialogInterface;
import android.widget.EditText;

import dictionary.model.DictionaryEntry;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ReportClickListener implements DialogInterface.OnClickListener {
    public final DictionaryEntry entry;
    public final EditText editText;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Taken as is, so an empty message is still sent.
        String msg = this.editText.getText().toString();
        // Needs a signed-in user, because a null getCurrentUser() throws here.
        String uid = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser().getUid();
        CollectionReference reports = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("reports");
        // The word's text and owner are copied into the report, so it keeps them even if the
        // dictionary document is later deleted.
        Pair[] fields = new Pair[6];
        fields[0] = new Pair<>("reporterId", uid);
        fields[1] = new Pair<>("documentId", this.entry.documentId);
        fields[2] = new Pair<>("uid", this.entry.uid);
        fields[3] = new Pair<>("en", this.entry.english);
        fields[4] = new Pair<>("ja", this.entry.japanese);
        fields[5] = new Pair<>("msg", msg);
        HashMap map = MapsKt.hashMapOf(fields);
        Task<DocumentReference> task = reports.add(map);
        // No result reaches the user, because NoOpBooleanCallback ignores the true it receives.
        NotifyTrueListener callback = new NotifyTrueListener(NoOpBooleanCallback.instance);
        Objects.requireNonNull(task);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
    }

    public ReportClickListener(DictionaryEntry entry, EditText editText) {
        this.entry = entry;
        this.editText = editText;
    }
}
