// Stand-in for Firebase common (com.google.firebase.FirebaseException), in memory: the base of the
// errors the Auth, Firestore and Storage stand-ins fail their tasks with.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String detailMessage) {
        super(detailMessage);
    }
}
