/*
 * Wraps Firestore writes for the word list and for follow relations, and keeps the in-memory
 * caches in step. Each Companion method starts a Firestore task and attaches a success listener on
 * the main thread. That listener updates entries or groups and then calls the caller's Boolean
 * callback. entries stays null until the first successful addWord, while groups starts empty.
 */
package app.data;

import dictionary.model.DictionaryEntry;
import dictionary.model.DictionaryList;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class DictionaryRepository {
    public static final Companion Companion = null;
    /**
     * Null until AddWordListener creates it on the first successful addWord.
     */
    public static List<DictionaryEntry> entries;
    /**
     * RemoveFollowListener searches this list for the signed-in user's entry.
     */
    public static List<DictionaryList> groups = new ArrayList<>();

    public static final class Companion {
        /**
         * Needs a signed-in user, because a null getCurrentUser() throws NullPointerException on
         * the next line. The caller's callback is reached only through the success listener.
         */
        public static final void followUser(String uid, Function1<? super Boolean, Unit> listener) {
            String myUid = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser().getUid();
            DocumentReference profile = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("profiles").document(myUid);
            Object[] values = {uid};
            // arrayUnion adds uid only if it is absent, so following the same user twice leaves a
            // single copy in follows.
            Task<Void> task = profile.update("follows", FieldValue.arrayUnion(values));
            AddUidOnMatch callback = new AddUidOnMatch(uid, listener, myUid);
            Objects.requireNonNull(task);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
        }

        /**
         * Needs a signed-in user, like followUser. arrayRemove deletes every copy of uid on the
         * server, and removing an absent uid changes nothing there.
         */
        public static final void unfollowUser(String uid, Function1<? super Boolean, Unit> listener) {
            String myUid = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser().getUid();
            DocumentReference profile = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("profiles").document(myUid);
            Object[] values = {uid};
            Task<Void> task = profile.update("follows", FieldValue.arrayRemove(values));
            RemoveFollowListener callback = new RemoveFollowListener(uid, listener, myUid);
            Objects.requireNonNull(task);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
        }

        /**
         * The UUID is made on the client, so the local entry can carry the same document id
         * without reading the write back.
         */
        public static final void addWord(String en, String ja, Function1<? super Boolean, Unit> listener) {
            String id = UUID.randomUUID().toString();
            FirebaseUser user = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser();
            String uid = user == null ? null : user.getUid();
            // Unlike the follow methods, a missing user is reported at once as false and nothing
            // is written.
            if (uid == null) {
                listener.invoke(Boolean.FALSE);
                return;
            }
            // One Date serves both the stored createdAt and the cached entry.
            Date date = new Date();
            Task<Void> task = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("dictionary").document(id)
                    .set(MapsKt.hashMapOf(
                    new Pair<>("uid", uid),
                    new Pair<>("en", en),
                    new Pair<>("ja", ja),
                    new Pair<>("createdAt", date)));
            AddWordListener callback = new AddWordListener(listener, id, uid, en, ja, date);
            Objects.requireNonNull(task);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
        }

        // Deletes the dictionary document
        public static final void deleteWord(String documentId, Function1<? super Boolean, Unit> listener) {
            // The delete targets the id alone, and the same id goes to RemoveDocumentOnSuccess so
            // the success path can act on that document.
            DocumentReference document = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("dictionary").document(documentId);
            Task<Void> task = document.delete();
            RemoveDocumentOnSuccess callback = new RemoveDocumentOnSuccess(listener, documentId);
            Objects.requireNonNull(task);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
        }
    }
}
