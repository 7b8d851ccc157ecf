/*
 * Validates the registration form and hands a new word to DictionaryRepository.addWord. Checks run
 * in order: a signed-in Firebase user, a non-empty English field, then a non-empty Japanese field.
 * The first failing check shows a toast and returns, so later fields are never read. Only when all
 * three pass is the word sent, together with a RegClearCallback built from both fields and the
 * fragment.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.data.DictionaryHolder;
import app.data.DictionaryRepository;

import com.example.toeic.ui.RegFragment;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;
import com.mia.toeic.R;

import java.util.Objects;

public final class RegSubmitClickListener implements View.OnClickListener {
    public final RegFragment fragment;

    public RegSubmitClickListener(RegFragment regFragment) {
        this.fragment = regFragment;
    }

    @Override
    public final void onClick(View view) {
        // Read first because every failure toast needs it; requireNonNull throws if the fragment
        // is detached.
        Context context = Objects.requireNonNull(this.fragment.getContext());
        // Registering a word needs a signed-in user
        if (AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser() == null) {
            DictionaryHolder.Companion.showToast(context, "\u30ed\u30b0\u30a4\u30f3\u304c\u5fc5\u8981\u3067\u3059\u3002");
            return;
        }
        EditText editEn = this.fragment.rootView.findViewById(R.id.r_edit_en);
        String en = editEn.getText().toString();
        // Only the exact empty string is rejected, so input made of spaces alone still passes.
        if (en.equals("")) {
            DictionaryHolder.Companion.showToast(Objects.requireNonNull(this.fragment.getContext()),
                    "\u82f1\u6587\u304c\u5165\u529b\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002");
            return;
        }
        EditText editJp = this.fragment.rootView.findViewById(R.id.r_edit_jp);
        String jp = editJp.getText().toString();
        // Checked only after the English text passed, so a form missing both shows just the
        // English toast.
        if (jp.equals("")) {
            DictionaryHolder.Companion.showToast(Objects.requireNonNull(this.fragment.getContext()),
                    "\u548c\u8a33\u304c\u5165\u529b\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002");
            return;
        }
        // RegClearCallback gets both fields and the fragment, so the outcome can act on them.
        DictionaryRepository.Companion.addWord(en, jp, new RegClearCallback(editEn, editJp, this.fragment));
    }
}
