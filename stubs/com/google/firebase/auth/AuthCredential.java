// Stand-in for Firebase Auth (com.google.firebase.auth.AuthCredential), in memory: what
// FirebaseAuth.signInWithCredential takes.
package com.google.firebase.auth;

public abstract class AuthCredential {
    AuthCredential() {
    }

    public abstract String getProvider();

    public abstract String getSignInMethod();
}
