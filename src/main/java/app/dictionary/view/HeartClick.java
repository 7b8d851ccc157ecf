package app.dictionary.view;

import android.content.Context;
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
import app.data.DictionaryRepository;
import app.data.RemoveMemberOnSuccess;
import dictionary.model.DictionaryEntry;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the current user's heart on an entry in the Firestore dictionary collection, then
 * refreshes the row after the update succeeds.
 */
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
        DictionaryAdapter dictionaryAdapter = adapter;
        DictionaryEntry dictionaryEntry = item;
        DictionaryAdapter.DictionaryViewHolder dictionaryViewHolder = holder;
        // onCancel runs before the login check, so it fires even when the tap is refused.
        dictionaryAdapter.listener.onCancel();
        Context context = dictionaryAdapter.context;
        Firebase firebase = Firebase.INSTANCE;
        boolean loggedIn = true;
        if (AuthKt.getAuth(firebase).getCurrentUser() == null) {
            DictionaryHolder.Companion.showToast(context, "ログインが必要です。");
            loggedIn = false;
        }
        if (loggedIn) {
            // Entries with uid "sample" cannot be hearted. This check comes after the login check,
            // so signed-out users see the login toast instead.
            if (Intrinsics.areEqual(dictionaryEntry.uid, "sample")) {
                DictionaryHolder.Companion.showToast(dictionaryAdapter.context, "公式の単語は「いいね」ができません。");
                return;
            }
            FirebaseUser myUser = AuthKt.getAuth(firebase).getCurrentUser();
            // The login check above found a user, but requireNonNull still throws if the user
            // signed out in between.
            Objects.requireNonNull(myUser);
            String myUid = myUser.getUid();
            String uid = null;
            // 已点赞时取消点赞，否则点赞
            if (dictionaryEntry.favorites.contains(myUid)) {
                DictionaryRepository.Companion companion = DictionaryRepository.Companion;
                String documentId = dictionaryEntry.documentId;
                HeartAddedCallback heartAddedCallback = new HeartAddedCallback(dictionaryAdapter, dictionaryViewHolder, dictionaryEntry);
                FirebaseUser user = AuthKt.getAuth(firebase).getCurrentUser();
                if (user != null) {
                    uid = user.getUid();
                }
                // uid is read again from the current user. If it is null, no update is sent and
                // the row stays as it is.
                if (uid != null) {
                    DocumentReference document = FirestoreKt.getFirestore(firebase).collection("dictionary").document(documentId);
                    // arrayRemove deletes every copy of the uid from hearts and does nothing if
                    // the server list no longer holds it.
                    Task<Void> task = document.update("hearts", FieldValue.arrayRemove(uid));
                    RemoveMemberOnSuccess removeMemberOnSuccess = new RemoveMemberOnSuccess(uid, heartAddedCallback, documentId);
                    // The refresh runs on the main thread and only on success, so a failed update
                    // leaves the row unchanged.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, removeMemberOnSuccess);
                    return;
                }
                return;
            }
            DictionaryRepository.Companion companion2 = DictionaryRepository.Companion;
            String documentId2 = dictionaryEntry.documentId;
            HeartRemovedCallback heartRemovedCallback = new HeartRemovedCallback(dictionaryAdapter, dictionaryViewHolder, dictionaryEntry);
            FirebaseUser user2 = AuthKt.getAuth(firebase).getCurrentUser();
            if (user2 != null) {
                uid = user2.getUid();
            }
            if (uid != null) {
                DocumentReference document2 = FirestoreKt.getFirestore(firebase).collection("dictionary").document(documentId2);
                // arrayUnion adds the uid only if it is absent, so repeated taps never store
                // duplicates.
                Task<Void> task2 = document2.update("hearts", FieldValue.arrayUnion(uid));
                AddMemberOnSuccess addMemberOnSuccess = new AddMemberOnSuccess(uid, heartRemovedCallback, documentId2);
                task2.addOnSuccessListener(TaskExecutors.MAIN_THREAD, addMemberOnSuccess);
            }
        }
    }
}
