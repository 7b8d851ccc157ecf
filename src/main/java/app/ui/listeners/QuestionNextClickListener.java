package app.ui.listeners;

import android.content.Context;
import android.view.View;

import app.data.DictionaryHolder;
import com.example.toeic.ui.QuestionFragment;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;

/**
 * Hides the bottom sheet, then opens the report dialog for the question at currentIndex, but only
 * for a signed-in user.
 */
public final class QuestionNextClickListener implements View.OnClickListener {
    public final QuestionFragment fragment;

    public QuestionNextClickListener(QuestionFragment questionFragment) {
        this.fragment = questionFragment;
    }

    @Override
    public final void onClick(View view) {
        QuestionFragment questionFragment = this.fragment;
        int i = QuestionFragment.INITIAL_ZERO;
        Intrinsics.checkNotNullParameter(questionFragment, "this$0");
        questionFragment.hideBottomSheet();
        Context r = questionFragment.getContext();
        Intrinsics.checkNotNull(r);
        Intrinsics.checkNotNullParameter(r, "c");
        int i2;
        // the user must be signed in before the entry can be opened
        if (AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser() == null) {
            // A signed-out user only gets a toast, and no dialog opens.
            DictionaryHolder.Companion.showToast(r, "ログインが必要です。");
            i2 = 0;
        } else {
            i2 = 1;
        }
        if (i2 != 0) {
            DictionaryHolder.Companion companion = DictionaryHolder.Companion;
            Context r2 = questionFragment.getContext();
            Intrinsics.checkNotNull(r2);
            // get throws IndexOutOfBoundsException if currentIndex is outside questions.
            companion.showReportDialog(r2, questionFragment.getShuffledList().get(questionFragment.getCurrentIndex()));
        }
    }
}
