// Stand-in for Firebase Firestore (com.google.firebase.firestore.DocumentReference), in memory: a
// document of the FirebaseFirestore stand-in. update fails, as Firestore does, when the document
// does not exist; set makes it; delete of a missing document succeeds.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<DocumentSnapshot> get() {
        synchronized (FirebaseFirestore.STORE) {
            Map<String, Object> fields = collection(false) == null ? null : collection(false).get(getId());
            return Tasks.forResult(new DocumentSnapshot(getId(),
                    fields == null ? null : FirebaseFirestore.asFields(FirebaseFirestore.copy(fields))));
        }
    }

    public Task<Void> set(Object data) {
        return set(data, null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        Map<?, ?> map = checkData(data);
        synchronized (FirebaseFirestore.STORE) {
            Map<String, Object> fields = new LinkedHashMap<>();
            Map<String, Object> old = collection(false) == null ? null : collection(false).get(getId());
            // A null options here means a plain set, while Firestore's set(data, options) throws
            // NullPointerException on null options.
            if (options != null && options.merge && old != null) {
                fields.putAll(old);
            }
            FirebaseFirestore.mergeInto(fields, map, true);
            collection(true).put(getId(), fields);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        // Each key is taken as one literal field name, so "a.b" becomes a top-level field here,
        // while Firestore's update reads it as field b inside map a.
        return write(checkData(data));
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        Map<Object, Object> data = new LinkedHashMap<>();
        // Field names given as arguments are literal too, with no dotted paths.
        data.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) {
            data.put(moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return write(data);
    }

    public Task<Void> delete() {
        synchronized (FirebaseFirestore.STORE) {
            if (collection(false) != null) {
                collection(false).remove(getId());
            }
        }
        return Tasks.forResult(null);
    }

    private Task<Void> write(Map<?, ?> data) {
        synchronized (FirebaseFirestore.STORE) {
            Map<String, Object> old = collection(false) == null ? null : collection(false).get(getId());
            if (old == null) {
                return Tasks.forException(new FirebaseFirestoreException(
                        "No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
            }
            Map<String, Object> fields = new LinkedHashMap<>(old);
            FirebaseFirestore.mergeInto(fields, data, false);
            collection(true).put(getId(), fields);
        }
        return Tasks.forResult(null);
    }

    private TreeMap<String, Map<String, Object>> collection(boolean create) {
        String collectionPath = path.substring(0, path.lastIndexOf('/'));
        TreeMap<String, Map<String, Object>> collection = FirebaseFirestore.STORE.get(collectionPath);
        if (collection == null && create) {
            collection = new TreeMap<>();
            FirebaseFirestore.STORE.put(collectionPath, collection);
        }
        return collection;
    }

    private static Map<?, ?> checkData(Object data) {
        if (data == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("This Firestore stand-in stores maps only, not " + data.getClass().getName());
        }
        return (Map<?, ?>) data;
    }
}
