package app.ui.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import app.data.DictionaryRepository;
import app.data.SetProfileOnMatch;
import com.example.toeic.ui.MyPageFragment;
import com.mia.toeic.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the profile text field between editing and saving.
 */
public final class ProfileEditClickListener implements View.OnClickListener {
    public final MyPageFragment page;
    public final ToggleButton toggleProfile;

    public ProfileEditClickListener(MyPageFragment myPageFragment, ToggleButton toggleButton) {
        this.page = myPageFragment;
        this.toggleProfile = toggleButton;
    }

    @Override
    public final void onClick(View view) {
        MyPageFragment page = this.page;
        ToggleButton toggleProfile = this.toggleProfile;
        Intrinsics.checkNotNullParameter(page, "this$0");
        Intrinsics.checkNotNullParameter(toggleProfile, "$toggleProfile");
        View root = page.root;
        if (root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        View findViewById = root.findViewById(R.id.u_edit_profile);
        Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(R.id.u_edit_profile)");
        EditText editText = (EditText) findViewById;
        // When checked, editing starts: the field is enabled, the cursor goes after the existing
        // text, and the field takes focus.
        if (toggleProfile.isChecked()) {
            editText.setEnabled(true);
            editText.setSelection(editText.getText().length());
            editText.requestFocus();
        } else {
            // When unchecked, the field is locked and its current text is saved. No check is made
            // on the text, so an empty field is sent as it is.
            editText.setEnabled(false);
            DictionaryRepository.Companion companion = DictionaryRepository.Companion;
            String value = editText.getText().toString();
            // Passing the no-op listener means this screen ignores the outcome of the save.
            NoOpBooleanCallback listener = NoOpBooleanCallback.INSTANCE;
            Intrinsics.checkNotNullParameter(value, "profile");
            Intrinsics.checkNotNullParameter(listener, "listener");
            e.e.c.b0.a firebase = e.e.c.b0.a.a;
            String myUid = e.b.a.a.a.z(e.e.a.c.a.u0(firebase).f, "FunctionAuth.getMyUser()!!.uid");
            // The value goes under the key "profile", keyed by the current user's uid.
            e.e.a.b.m.i<Void> task = e.b.a.a.a.v(firebase, "profiles", myUid).b("profile", value);
            SetProfileOnMatch setProfileOnMatch = new SetProfileOnMatch(value, listener, myUid);
            e.e.a.b.m.j0 taskImpl = (e.e.a.b.m.j0) task;
            Objects.requireNonNull(taskImpl);
            taskImpl.h(e.e.a.b.m.k.a, setProfileOnMatch);
        }
    }
}
