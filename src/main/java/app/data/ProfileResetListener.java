/*
 * Runs after a successful sign-in. It makes sure the signed-in user's profiles document exists,
 * then runs NavigateToMyPage through CallbackListener on the main thread once that write succeeds.
 * The context passed in is the one used for navigation.
 */
package app.data;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ProfileResetListener implements OnSuccessListener<AuthResult> {
    public final Context context;

    @Override
    public final void onSuccess(AuthResult result) {
        NavigateToMyPage listener = new NavigateToMyPage(this.context);
        DocumentReference profile = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("profiles").document(
                AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser().getUid());
        // Writing one constant field with merge creates the document if it is missing and leaves
        // existing fields such as nm and follows untouched. Later update calls, which need an
        // existing document, can then succeed.
        HashMap map = MapsKt.hashMapOf(new Pair<>("blank", "blank"));
        // Merge a placeholder field into the current user's profile document
        Task<Void> task = profile.set(map, SetOptions.merge());
        CallbackListener callback = new CallbackListener(listener);
        Objects.requireNonNull(task);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
    }

    public ProfileResetListener(Context context) {
        this.context = context;
    }
}
