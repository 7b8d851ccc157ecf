package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.example.toeic.ui.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;

import app.data.ProfileResetListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Completes Google sign-in. It turns the returned account's ID token into a Firebase credential,
 * signs in, and lets ProfileResetListener handle success on the main thread.
 */
public final class LoginSignInResult implements ActivityResultCallback<ActivityResult> {
    public final LoginFragment fragment;

    @Override
    public final void onActivityResult(ActivityResult result) {
        // getResult(ApiException.class) can throw a checked ApiException. The catch rethrows it
        // unchanged through sneakyThrow, so a failed Google sign-in is not handled here and
        // propagates to the caller.
        try {
            Intrinsics.checkNotNullParameter(this.fragment, "this$0");
            // Any result code other than RESULT_OK, or a missing Intent, ends here with no sign-in
            // attempt.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (intent != null) {
                    Task<GoogleSignInAccount> signInTask = GoogleSignIn.getSignedInAccountFromIntent(intent);
                    GoogleSignInAccount account = signInTask.getResult(ApiException.class);
                    Context context = this.fragment.getContext();
                    Intrinsics.checkNotNull(context);
                    String idToken = account.getIdToken();
                    // The token exists because LoginSignInClick requests one with requestIdToken;
                    // a null token throws here.
                    Intrinsics.checkNotNull(idToken);
                    Intrinsics.checkNotNullParameter(context, "c");
                    Intrinsics.checkNotNullParameter(idToken, "idToken");
                    // The second argument is the access token; only the ID token is needed for a
                    // Google credential.
                    AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
                    Intrinsics.checkNotNullExpressionValue(credential, "getCredential(idToken, null)");
                    Task<AuthResult> authTask = AuthKt.getAuth(Firebase.INSTANCE).signInWithCredential(credential);
                    ProfileResetListener listener = new ProfileResetListener(context);
                    // MAIN_THREAD makes the success listener run on the UI thread.
                    authTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public LoginSignInResult(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
