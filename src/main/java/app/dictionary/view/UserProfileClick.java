/*
 * Opens OtherPageActivity for the author of the tapped entry, passing the author's uid under the
 * extra key uid. Nothing opens when the signed-in user wrote that entry.
 */
package app.dictionary.view;

import android.content.Intent;
import android.view.View;

import com.example.toeic.OtherPageActivity;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;

import dictionary.model.DictionaryEntry;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileClick implements View.OnClickListener {
    public final DictionaryAdapter adapter;
    public final DictionaryEntry item;

    @Override
    public final void onClick(View view) {
        // onThumbnailClick runs on every thumbnail tap, including taps on the user's own entries.
        this.adapter.listener.onThumbnailClick();
        FirebaseUser user = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser();
        // 只有点开别人的词条时才打开对方的主页
        if (!Intrinsics.areEqual(user == null ? null : user.getUid(), this.item.uid)) {
            // With nobody signed in, the current uid is null, so any entry with a non-null uid
            // opens the page.
            Intent intent = new Intent(this.adapter.context, OtherPageActivity.class);
            intent.putExtra("uid", this.item.uid);
            // The activity is started from the context the adapter was constructed with.
            this.adapter.context.startActivity(intent);
        }
    }

    public UserProfileClick(DictionaryAdapter dictionaryAdapter, DictionaryEntry dictionaryEntry) {
        this.adapter = dictionaryAdapter;
        this.item = dictionaryEntry;
    }
}
