// Stand-in for Firebase Firestore (com.google.firebase.firestore.QuerySnapshot), in memory: the
// documents a query of the FirebaseFirestore stand-in returned.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents;

    QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return new ArrayList<>(documents).iterator();
    }
}
