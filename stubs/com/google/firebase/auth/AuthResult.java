// Stand-in for Firebase Auth (com.google.firebase.auth.AuthResult), in memory: the result of a
// sign-in.
package com.google.firebase.auth;

/**
 * Firebase's AuthResult also gives the credential and additional user info.
 */
public interface AuthResult {
    FirebaseUser getUser();
}
