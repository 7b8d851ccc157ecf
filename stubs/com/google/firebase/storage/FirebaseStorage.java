// Stand-in for Firebase Storage (com.google.firebase.storage.FirebaseStorage), in
// memory: one bucket per process, empty at start, holding the bytes the app uploads.
package com.google.firebase.storage;

import java.util.TreeMap;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    // object path (no leading slash) -> bytes
    static final TreeMap<String, byte[]> OBJECTS = new TreeMap<>();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
