/*
 * Likes or unlikes a dictionary entry for the signed-in user. It adds or removes their uid in the
 * hearts array of the entry's Firestore document under dictionary. Signed-out users, and entries
 * whose uid is sample, get a toast and no write. Once the write succeeds, a success object on the
 * main thread receives the uid, the document id and a callback that refreshes the row's heart
 * button and animation.
 */
package app.dictionary.view;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;

import java.util.Objects;

import app.data.AddMemberOnSuccess;
import app.data.DictionaryHolder;
import app.data.RemoveMemberOnSuccess;
import dictionary.model.DictionaryEntry;

import kotlin.jvm.internal.Intrinsics;

public final class HeartClick implements View.OnClickListener {
    public final DictionaryEntry item;
    public final DictionaryAdapter.DictionaryViewHolder holder;
    public final DictionaryAdapter adapter;

    public HeartClick(DictionaryAdapter dictionaryAdapter, DictionaryEntry dictionaryEntry, DictionaryAdapter.DictionaryViewHolder dictionaryViewHolder) {
        this.adapter = dictionaryAdapter;
        this.item = dictionaryEntry;
        this.holder = dictionaryViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // onHeartClick runs before the login check, so it fires even when the tap is refused.
        this.adapter.listener.onHeartClick();
        boolean loggedIn = true;
        if (AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser() == null) {
            DictionaryHolder.Companion.showToast(this.adapter.context, "ログインが必要です。");
            loggedIn = false;
        }
        if (loggedIn) {
            // Checked only after login, so a signed-out user sees the login toast rather than this
            // one.
            if (Intrinsics.areEqual(this.item.uid, "sample")) {
                DictionaryHolder.Companion.showToast(this.adapter.context, "公式の単語は「いいね」ができません。");
                return;
            }
            FirebaseUser myUser = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser();
            // The user was just found non-null above, so this only guards against a sign-out in
            // between.
            Objects.requireNonNull(myUser);
            String myUid = myUser.getUid();
            String uid = null;
            // 已点赞时取消点赞，否则点赞
            if (this.item.favorites.contains(myUid)) {
                HeartAddedCallback heartAddedCallback = new HeartAddedCallback(this.adapter, this.holder, this.item);
                FirebaseUser user = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser();
                if (user != null) {
                    uid = user.getUid();
                }
                // The uid is read again; if it is null, nothing is written and the row stays as it
                // is.
                if (uid != null) {
                    DocumentReference document = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("dictionary").document(this.item.documentId);
                    // arrayRemove deletes every copy of the uid from hearts and leaves other
                    // elements in place.
                    Task<Void> task = document.update("hearts", FieldValue.arrayRemove(uid));
                    RemoveMemberOnSuccess removeMemberOnSuccess = new RemoveMemberOnSuccess(uid, heartAddedCallback, this.item.documentId);
                    // Only success is observed, so if the update fails no callback runs and the
                    // row keeps its old icon. TaskExecutors.MAIN_THREAD lets the callback touch
                    // views.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, removeMemberOnSuccess);
                    return;
                }
                return;
            }
            HeartRemovedCallback heartRemovedCallback = new HeartRemovedCallback(this.adapter, this.holder, this.item);
            FirebaseUser user = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser();
            if (user != null) {
                uid = user.getUid();
            }
            if (uid != null) {
                DocumentReference document = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("dictionary").document(this.item.documentId);
                // arrayUnion adds the uid only when hearts does not already hold it, so a repeated
                // like still leaves one copy.
                Task<Void> task = document.update("hearts", FieldValue.arrayUnion(uid));
                AddMemberOnSuccess addMemberOnSuccess = new AddMemberOnSuccess(uid, heartRemovedCallback, this.item.documentId);
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, addMemberOnSuccess);
            }
        }
    }
}
