// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseUser), in memory: the signed-in
// user, as read from the Google ID token (uid = the token's subject).
package com.google.firebase.auth;

/**
 * Only uid and e-mail, unlike Firebase's fuller user.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }
}
