/*
 * Starts Google sign-in when tapped. It builds sign-in options that ask for an ID token for the
 * web client ID stored in resources, plus the e-mail address. It then gets a sign-in Intent from
 * the Google client for those options and launches it through the supplied ActivityResultLauncher.
 * The launcher's registered callback receives the outcome.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.example.toeic.ui.LoginFragment;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.mia.toeic.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoginSignInClick implements View.OnClickListener {
    public final LoginFragment fragment;
    public final ActivityResultLauncher resultLauncher;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.resultLauncher, "$r");
        // Default sign-in with ID token and e-mail scope
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(this.fragment.getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // The client needs a Context, which is null once the fragment is detached; checkNotNull
        // throws there.
        Context context = this.fragment.getContext();
        Intrinsics.checkNotNull(context);
        Intent intent = GoogleSignIn.getClient(context, googleSignInOptions).getSignInIntent();
        // The null second argument means no launch options are passed. The result goes to whatever
        // callback was registered with this launcher.
        this.resultLauncher.launch(intent, null);
    }

    public LoginSignInClick(LoginFragment loginFragment, ActivityResultLauncher launcher) {
        this.fragment = loginFragment;
        this.resultLauncher = launcher;
    }
}
