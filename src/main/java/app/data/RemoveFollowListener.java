package app.data;

import dictionary.model.DictionaryList;

import java.util.NoSuchElementException;

public final class RemoveFollowListener implements e.e.a.b.m.g_2<Void> {
    public final String uid;
    public final h.k.a.b_2 listener;
    public final String myUid;

    /**
     * Removes uid from the first group owned by myUid and reports true. With no such group it
     * throws NoSuchElementException and the listener is never called.
     */
    @Override
    public final void b(Void avoid) {
        for (DictionaryList it : DictionaryRepository.groups) {
            DictionaryList it2 = it;
            if (h.k.b.e_2.a(it2.ownerUid, this.myUid)) {
                // List.remove(Object) drops only the first occurrence of uid.
                it2.documentIds.remove(this.uid);
                this.listener.c(Boolean.TRUE);
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public RemoveFollowListener(String uid, h.k.a.b_2 listener, String myUid) {
        this.uid = uid;
        this.listener = listener;
        this.myUid = myUid;
    }
}
