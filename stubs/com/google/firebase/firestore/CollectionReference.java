// Stand-in for Firebase Firestore (com.google.firebase.firestore.CollectionReference), in memory: a
// collection of the FirebaseFirestore stand-in.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class CollectionReference extends Query {
    private static final String AUTO_ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(String path) {
        super(path);
    }

    // A new document with a random 20-character id, as Firestore makes them.
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(AUTO_ID_CHARS.charAt(RANDOM.nextInt(AUTO_ID_CHARS.length())));
        }
        return document(id.toString());
    }

    public DocumentReference document(String documentPath) {
        // A null path throws IllegalArgumentException in this stub, while Firestore's check throws
        // NullPointerException with this message.
        if (documentPath == null) {
            throw new IllegalArgumentException("Provided document path must not be null.");
        }
        return new DocumentReference(FirebaseFirestore.checkPath(path + "/" + documentPath, false));
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference document = document();
        document.set(data);
        return Tasks.forResult(document);
    }
}
