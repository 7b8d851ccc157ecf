/*
 * Validates a bulk row on click and then registers it. It checks sign-in, then a non-blank English
 * field, then a non-blank Japanese field, and shows one toast for the first check that fails. Only
 * when all pass is the pair handed to DictionaryRepository.addWord, with a callback that removes
 * the row.
 */
package app.dictionary.view;

import android.view.View;

import app.data.DictionaryRepository;
import app.data.DictionaryHolder;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;

import dictionary.model.DictionaryEntry;

import kotlin.text.StringsKt;

public final class RegisterClickListener implements View.OnClickListener {
    public final BulkAddAdapter adapter;
    public final BulkAddAdapter.BulkViewHolder holder;
    public final DictionaryEntry item;

    public RegisterClickListener(BulkAddAdapter bulkAddAdapter, BulkAddAdapter.BulkViewHolder bulkViewHolder, DictionaryEntry dictionaryEntry) {
        this.adapter = bulkAddAdapter;
        this.holder = bulkViewHolder;
        this.item = dictionaryEntry;
    }

    @Override
    public final void onClick(View view) {
        // Registering needs a signed-in user
        int signedIn;
        // signedIn is 1 when a user is present and 0 otherwise, and a signed-out click shows only
        // the sign-in toast.
        if (AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser() == null) {
            DictionaryHolder.Companion.showToast(this.adapter.context, "\u30ed\u30b0\u30a4\u30f3\u304c\u5fc5\u8981\u3067\u3059\u3002");
            signedIn = 0;
        } else {
            signedIn = 1;
        }
        if (signedIn != 0) {
            String english = this.holder.englishEdit.getText().toString();
            String message;
            // Blank means empty or whitespace only, so "   " is rejected just like "".
            if (StringsKt.isBlank(english)) {
                message = "\u82f1\u6587\u304c\u5165\u529b\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002";
            } else {
                String japanese = this.holder.japaneseEdit.getText().toString();
                if (!StringsKt.isBlank(japanese)) {
                    // Both values come from the fields as shown, not from the entry, and the
                    // return skips the toast below.
                    DictionaryRepository.Companion.addWord(english, japanese, new RemoveAfterConfirmCallback(this.adapter, this.item));
                    return;
                }
                message = "\u548c\u8a33\u304c\u5165\u529b\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002";
            }
            DictionaryHolder.Companion.showToast(this.adapter.context, message);
        }
    }
}
