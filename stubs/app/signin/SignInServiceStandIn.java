// Stand-in for the Google sign-in service (the Play services activity behind
// GoogleSignInClient.getSignInIntent()), in memory: builds the result Intent that activity returns
// for an e-mail address, so that the real GoogleSignIn.getSignedInAccountFromIntent(intent) gives
// an account with that address and an ID token. The ID token is a JWT "header.payload." (no
// signature) whose base64url JSON payload holds "sub" and "email", as the FirebaseAuth stand-in
// reads it. Tests call this; the app does not.
package app.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class SignInServiceStandIn {
    private SignInServiceStandIn() {
    }

    // The Intent to deliver with Activity.RESULT_OK for the sign-in request.
    public static Intent resultIntent(String email) {
        String subject = subjectFor(email);
        long issuedAt = System.currentTimeMillis() / 1000L;
        long expiresAt = issuedAt + 3600L;
        String idToken;
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("sub", subject)
                    .put("email", email)
                    .put("email_verified", true)
                    .put("iat", issuedAt)
                    .put("exp", expiresAt);
            // Google signs real ID tokens with RS256. This one has alg "none" and an empty
            // signature, and the FirebaseAuth here reads it without any check.
            idToken = base64Url(header.toString()) + "." + base64Url(payload.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Set<Scope> scopes = new HashSet<>();
        scopes.add(new Scope("openid"));
        scopes.add(new Scope("email"));
        scopes.add(new Scope("profile"));
        // GoogleSignInAccount's own factory: id, idToken, email, displayName, givenName,
        // familyName, photoUrl, expirationTimeSecs, obfuscatedIdentifier, grantedScopes.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(subject, idToken, email, null, null, null,
                null, expiresAt, subject, scopes);
        Intent data = new Intent();
        data.putExtra("googleSignInAccount", account);
        data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        return data;
    }

    // A Google account id for the address: 21 digits, the same for the same address.
    private static String subjectFor(String email) {
        // Derived from the address here; Google assigns account ids that do not depend on the
        // e-mail.
        UUID uuid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8));
        return String.format("1%019d%019d", uuid.getMostSignificantBits() >>> 1,
                uuid.getLeastSignificantBits() >>> 1).substring(0, 21);
    }

    private static String base64Url(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
