/*
 * Switches the profile text field between editing and saved states as the toggle changes: checked
 * enables the field for typing, while unchecked locks it and writes its text to the current user's
 * document in the profiles collection. After a successful write, a SetProfileOnMatch built from
 * the text, a no-op listener and the user id runs on the main thread.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import app.data.SetProfileOnMatch;
import app.toeic.main.data.FunctionAuth;
import com.example.toeic.ui.MyPageFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;
import com.mia.toeic.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditClickListener implements View.OnClickListener {
    public final MyPageFragment page;
    public final ToggleButton toggleProfile;

    public ProfileEditClickListener(MyPageFragment myPageFragment, ToggleButton toggleButton) {
        this.page = myPageFragment;
        this.toggleProfile = toggleButton;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.page, "this$0");
        Intrinsics.checkNotNullParameter(this.toggleProfile, "$toggleProfile");
        // root is the page's inflated view, and a null root throws the uninitialized-property
        // exception below.
        View root = this.page.root;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        EditText editText = root.findViewById(R.id.u_edit_profile);
        Intrinsics.checkNotNullExpressionValue(editText, "root.findViewById(R.id.u_edit_profile)");
        // The click has already flipped the toggle, so checked means the user has just started
        // editing.
        if (this.toggleProfile.isChecked()) {
            editText.setEnabled(true);
            // Selecting at the text length puts the cursor after the last character, for example
            // at 12 for a 12-character profile.
            editText.setSelection(editText.getText().length());
            editText.requestFocus();
        } else {
            editText.setEnabled(false);
            String value = editText.getText().toString();
            Intrinsics.checkNotNullParameter(value, "profile");
            Intrinsics.checkNotNullParameter(NoOpBooleanCallback.INSTANCE, "listener");
            String myUid = FunctionAuth.getMyUser().getUid();
            Task<Void> task = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("profiles").document(myUid).update("profile", value);
            SetProfileOnMatch setProfileOnMatch = new SetProfileOnMatch(value, NoOpBooleanCallback.INSTANCE, myUid);
            Objects.requireNonNull(task);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, setProfileOnMatch);
        }
    }
}
