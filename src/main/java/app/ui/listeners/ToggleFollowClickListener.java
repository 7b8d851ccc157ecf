package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ToggleButton;

import app.data.DictionaryHolder;
import app.data.DictionaryRepository;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Follows or unfollows the viewed user according to the toggle's new state.
 */
public final class ToggleFollowClickListener implements View.OnClickListener {
    public final OtherPageFragment page;
    public final ToggleButton toggleFollow;

    public ToggleFollowClickListener(OtherPageFragment userPageFragment, ToggleButton toggleButton) {
        this.page = userPageFragment;
        this.toggleFollow = toggleButton;
    }

    @Override
    public final void onClick(View view) {
        OtherPageFragment page = this.page;
        ToggleButton toggleFollow = this.toggleFollow;
        Intrinsics.checkNotNullParameter(page, "this$0");
        Intrinsics.checkNotNullParameter(toggleFollow, "$toggleFollow");
        Context context = page.getContext();
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullParameter(context, "c");
        boolean checkedLoggedIn = false;
        // A null value here counts as not signed in, and a login-required message is shown.
        if (AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser() == null) {
            DictionaryHolder.Companion.showToast(context, "ログインが必要です。");
        } else {
            checkedLoggedIn = true;
        }
        if (!checkedLoggedIn) {
            // If not signed in, the toggle goes back to unchecked so it never shows a follow that
            // was not made.
            toggleFollow.setChecked(false);
        } else if (toggleFollow.isChecked()) {
            DictionaryRepository.Companion companion = DictionaryRepository.Companion;
            companion.followUser(page.getOtherUid(), new ToggleCheckCallback(page, toggleFollow));
        } else {
            DictionaryRepository.Companion companion = DictionaryRepository.Companion;
            companion.unfollowUser(page.getOtherUid(), new ToggleUncheckCallback(page, toggleFollow));
        }
    }
}
