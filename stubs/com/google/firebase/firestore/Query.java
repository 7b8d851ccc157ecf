// Stand-in for Firebase Firestore (com.google.firebase.firestore.Query), in memory: reads every
// document of a collection of the FirebaseFirestore stand-in, ordered by document id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    final String path;

    Query(String path) {
        this.path = path;
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        synchronized (FirebaseFirestore.STORE) {
            TreeMap<String, Map<String, Object>> collection = FirebaseFirestore.STORE.get(path);
            if (collection != null) {
                for (Map.Entry<String, Map<String, Object>> entry : collection.entrySet()) {
                    documents.add(new QueryDocumentSnapshot(entry.getKey(),
                            FirebaseFirestore.asFields(FirebaseFirestore.copy(entry.getValue()))));
                }
            }
        }
        // Returns an already finished task, unlike Firestore, whose get completes only once the
        // cache or server answers.
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}
