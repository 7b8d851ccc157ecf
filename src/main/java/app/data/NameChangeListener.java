/*
 * Handles the confirm button of a name-change dialog. If the typed name is not blank, it updates
 * the nm field of the signed-in user's profile document. On success, SetNameOnMatch runs on the
 * main thread, and SetTextOnTrue is built with the target TextView and the new name.
 */
package app.data;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class NameChangeListener implements DialogInterface.OnClickListener {
    public final EditText nameInput;
    public final TextView nameView;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String nm = this.nameInput.getText().toString();
        // A blank or whitespace-only name is ignored: nothing is written and the dialog simply
        // closes.
        if (!StringsKt.isBlank(nm)) {
            SetTextOnTrue listener = new SetTextOnTrue(this.nameView, nm);
            // Needs a signed-in user, because a null getCurrentUser() throws here.
            String uid = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser().getUid();
            // A Firestore update fails when the document does not exist, so the profile must
            // already have been created.
            Task<Void> task = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("profiles").document(uid).update("nm", nm);
            SetNameOnMatch callback = new SetNameOnMatch(nm, listener, uid);
            Objects.requireNonNull(task);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
        }
    }

    public NameChangeListener(EditText nameInput, TextView nameView) {
        this.nameInput = nameInput;
        this.nameView = nameView;
    }
}
