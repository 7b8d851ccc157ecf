// Stand-in for Firebase Firestore (com.google.firebase.firestore.FirebaseFirestoreException), in
// memory: what a failed Firestore stand-in task gives, e.g. NOT_FOUND for update of a missing
// document.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public enum Code {
        /**
         * Only code here; Firestore's Code enum has many more.
         */
        NOT_FOUND
    }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
