/*
 * On click, hides the question screen's bottom sheet and, for a signed-in user, opens the report
 * dialog for the question now shown. A signed-out user gets a toast instead.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import app.data.DictionaryHolder;
import com.example.toeic.ui.QuestionFragment;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;

public final class QuestionNextClickListener implements View.OnClickListener {
    public final QuestionFragment fragment;

    public QuestionNextClickListener(QuestionFragment questionFragment) {
        this.fragment = questionFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        this.fragment.hideBottomSheet();
        Context context = this.fragment.getContext();
        // Throws if the fragment has lost its context.
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullParameter(context, "c");
        // signedIn is 1 only when Firebase has a current user.
        int signedIn;
        // the user must be signed in before the entry can be opened
        if (AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser() == null) {
            DictionaryHolder.Companion.showToast(context, "ログインが必要です。");
            signedIn = 0;
        } else {
            signedIn = 1;
        }
        if (signedIn != 0) {
            Context dialogContext = this.fragment.getContext();
            Intrinsics.checkNotNull(dialogContext);
            // The reported entry is the one at getCurrentIndex in the shuffled list. An index
            // outside that list throws IndexOutOfBoundsException.
            DictionaryHolder.Companion.showReportDialog(dialogContext, this.fragment.getShuffledList().get(this.fragment.getCurrentIndex()));
        }
    }
}
