// Stand-in for Firebase Firestore (com.google.firebase.firestore.DocumentSnapshot), in memory: a copy
// of a document of the FirebaseFirestore stand-in as it was when read.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    // null when the document does not exist
    public Map<String, Object> getData() {
        return data == null ? null : FirebaseFirestore.asFields(FirebaseFirestore.copy(data));
    }

    public Object get(String field) {
        // Takes "a.b" as one key; Firestore follows the dotted path into map a.
        return data == null ? null : FirebaseFirestore.copy(data.get(field));
    }
}
