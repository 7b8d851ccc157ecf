// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuth), in memory: one signed-in
// user per process, none at start. A Google credential signs in the user its ID token names: the
// token is read as a JWT whose payload (base64url JSON) gives "sub" (the uid) and "email".
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Completes the task before returning and never checks the token's signature, issuer or
     * expiry. Firebase verifies the token with its backend and completes the task later.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        FirebaseUser user = credential instanceof GoogleAuthCredential
                ? userFromIdToken(((GoogleAuthCredential) credential).idToken) : null;
        if (user == null) {
            source.setException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        } else {
            currentUser = user;
            source.setResult(() -> user);
        }
        return source.getTask();
    }

    /**
     * No auth-state listeners are told, unlike Firebase.
     */
    public void signOut() {
        currentUser = null;
    }

    // The payload of "header.payload.signature"; null when the token is not such a JWT or has
    // no subject.
    private static FirebaseUser userFromIdToken(String idToken) {
        if (idToken == null) {
            return null;
        }
        String[] parts = idToken.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            String json = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            JSONObject payload = new JSONObject(json);
            String sub = payload.optString("sub", "");
            if (sub.isEmpty()) {
                return null;
            }
            return new FirebaseUser(sub, payload.optString("email", null));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }
}
