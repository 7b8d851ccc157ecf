/*
 * Follows or unfollows the user shown on the page when the follow toggle is clicked, after
 * checking that someone is signed in to Firebase. Without a signed-in user it shows a toast and
 * forces the toggle back to unchecked.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ToggleButton;

import app.data.DictionaryHolder;
import app.data.DictionaryRepository;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleFollowClickListener implements View.OnClickListener {
    public final OtherPageFragment page;
    public final ToggleButton toggleFollow;

    public ToggleFollowClickListener(OtherPageFragment otherPageFragment, ToggleButton toggleButton) {
        this.page = otherPageFragment;
        this.toggleFollow = toggleButton;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.page, "this$0");
        Intrinsics.checkNotNullParameter(this.toggleFollow, "$toggleFollow");
        Context context = this.page.getContext();
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullParameter(context, "c");
        boolean checkedLoggedIn = false;
        if (AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser() == null) {
            DictionaryHolder.Companion.showToast(context, "ログインが必要です。");
        } else {
            checkedLoggedIn = true;
        }
        if (!checkedLoggedIn) {
            // The click has already flipped the toggle, so this undoes a check made while signed
            // out.
            this.toggleFollow.setChecked(false);
        } else if (this.toggleFollow.isChecked()) {
            // Checked here means the user asked to follow; otherwise unfollowUser runs, and each
            // call's callback receives the page and the toggle.
            DictionaryRepository.Companion.followUser(this.page.getOtherUid(), new ToggleCheckCallback(this.page, this.toggleFollow));
        } else {
            DictionaryRepository.Companion.unfollowUser(this.page.getOtherUid(), new ToggleUncheckCallback(this.page, this.toggleFollow));
        }
    }
}
