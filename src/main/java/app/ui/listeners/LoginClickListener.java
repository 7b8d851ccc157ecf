package app.ui.listeners;

import android.accounts.Account;
import android.content.Context;
import android.view.View;

import app.data.DictionaryHolder;
import com.example.toeic.ui.MyPageFragment;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;
import com.mia.toeic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Signs out of Firebase and Google sign-in (options derived from the defaults), then opens the
 * main screen at the login destination.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final MyPageFragment fragment;

    public LoginClickListener(MyPageFragment myPageFragment) {
        this.fragment = myPageFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Context c = this.fragment.getContext();
        // The click throws if the fragment is detached and has no context.
        Intrinsics.checkNotNull(c);
        Intrinsics.checkNotNullParameter(c, "c");
        AuthKt.getAuth(Firebase.INSTANCE).signOut();
        // Sign-in options copied from the defaults, requesting an ID token for the web client id
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(c.getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        GoogleSignIn.getClient(c, googleSignInOptions).signOut();
        Context context = this.fragment.getContext();
        Intrinsics.checkNotNull(context);
        // Navigation happens in the same click, right after sign-out is started.
        DictionaryHolder.Companion.openMainScreen(context, R.id.nav_log_in);
    }
}
