package app.data;

import dictionary.model.DictionaryEntry;
import dictionary.model.DictionaryList;

import e.e.a.b.m.j0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Static caches. entries starts null and is created by AddWordListener on first use. groups holds
 * the lists that RemoveFollowListener edits.
 */
public final class DictionaryRepository {
    public static final Companion Companion = null;
    public static List<DictionaryEntry> entries;
    public static List<DictionaryList> groups = new ArrayList<>();

    public static final class Companion {
        /**
         * Writes the signed-in user's "follows" field using a one-element list holding uid.
         * AddUidOnMatch then gets uid, listener and the user's own uid.
         */
        public static final void followUser(String uid, h.k.a.b_2<? super Boolean, h.f_2> listener) {
            e.e.c.b0.a firebase = e.e.c.b0.a.a;
            String myUid = e.b.a.a.a.z(e.e.a.c.a.u0(firebase).f, "FunctionAuth.getMyUser()!!.uid");
            e.e.c.w.e_2 profile = e.b.a.a.a.v(firebase, "profiles", myUid);
            Object[] values = {uid};
            e.e.a.b.m.i_2<Void> task = profile.b("follows", new e.e.c.w.j_2.b_2(Arrays.asList(values)));
            AddUidOnMatch callback = new AddUidOnMatch(uid, listener, myUid);
            j0 taskImpl = (j0) task;
            Objects.requireNonNull(taskImpl);
            taskImpl.h(e.e.a.b.m.k.a, callback);
        }

        /**
         * Counterpart of followUser with a different value type for "follows".
         * RemoveFollowListener then drops uid from the local group owned by this user.
         */
        public static final void unfollowUser(String uid, h.k.a.b_2<? super Boolean, h.f_2> listener) {
            e.e.c.b0.a firebase = e.e.c.b0.a.a;
            String myUid = e.b.a.a.a.z(e.e.a.c.a.u0(firebase).f, "FunctionAuth.getMyUser()!!.uid");
            e.e.c.w.e_2 profile = e.b.a.a.a.v(firebase, "profiles", myUid);
            Object[] values = {uid};
            e.e.a.b.m.i_2<Void> task = profile.b("follows", new e.e.c.w.j_2.a(Arrays.asList(values)));
            RemoveFollowListener callback = new RemoveFollowListener(uid, listener, myUid);
            j0 taskImpl = (j0) task;
            Objects.requireNonNull(taskImpl);
            taskImpl.h(e.e.a.b.m.k.a, callback);
        }

        /**
         * The id is generated before the write so the cached entry can reuse it. With no signed-in
         * user the listener gets false and nothing is written.
         */
        public static final void addWord(String en, String ja, h.k.a.b_2<? super Boolean, h.f_2> listener) {
            String id = UUID.randomUUID().toString();
            e.e.c.b0.a firebase = e.e.c.b0.a.a;
            e.e.c.q.q user = e.e.a.c.a.u0(firebase).f;
            String uid = user == null ? null : user.i1();
            if (uid == null) {
                listener.c(Boolean.FALSE);
                return;
            }
            // The same Date goes into the stored document and the cached entry, so both show the
            // same creation time.
            Date date = new Date();
            e.e.a.b.m.i_2<Void> task = e.e.a.c.a.B0(firebase).a("dictionary").c(id)
                    .a(h.g.c_2.b(
                    new h.c_2<>("uid", uid),
                    new h.c_2<>("en", en),
                    new h.c_2<>("ja", ja),
                    new h.c_2<>("createdAt", date)), e.e.c.w.y.c);
            AddWordListener callback = new AddWordListener(listener, id, uid, en, ja, date);
            j0 taskImpl = (j0) task;
            Objects.requireNonNull(taskImpl);
            taskImpl.h(e.e.a.b.m.k.a, callback);
        }

        // Deletes the dictionary document
        public static final void loadWord(String documentId, h.k.a.b_2<? super Boolean, h.f_2> listener) {
            // Nothing is checked locally first. The listener is reached only through
            // RemoveDocumentOnSuccess, which also gets the documentId.
            e.e.c.w.e_2 document = e.e.a.c.a.B0(e.e.c.b0.a.a).a("dictionary").c(documentId);
            e.e.a.b.m.i_2 task = document.b.h.c(Collections.singletonList(new e.e.c.w.h0.p.b_2(document.a_4, e.e.c.w.h0.p.k.c)))
                    .i(e.e.c.w.k0.m.a, e.e.c.w.k0.u.c);
            RemoveDocumentOnSuccess callback = new RemoveDocumentOnSuccess(listener, documentId);
            j0 taskImpl = (j0) task;
            Objects.requireNonNull(taskImpl);
            taskImpl.h(e.e.a.b.m.k.a, callback);
        }
    }
}
