package app.ui.listeners;

import android.accounts.Account;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.data.DictionaryHolder;
import com.example.toeic.ui.MyPageFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.mia.toeic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts Google sign-in with options derived from the defaults, then opens the main screen at the
 * login destination.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final MyPageFragment fragment;

    public LoginClickListener(MyPageFragment myPageFragment) {
        this.fragment = myPageFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment myPageFragment = this.fragment;
        Intrinsics.checkNotNullParameter(myPageFragment, "this$0");
        Context c = myPageFragment.getContext();
        // The click throws if the fragment is detached and has no context.
        Intrinsics.checkNotNull(c);
        Intrinsics.checkNotNullParameter(c, "c");
        e.e.a.c.a.u0(e.e.c.b0.a.a).e();
        // Sign-in options copied from the defaults, requesting an ID token for the web client id
        GoogleSignInOptions gso = GoogleSignInOptions.q;
        new HashSet();
        new HashMap();
        Objects.requireNonNull(gso, "null reference");
        // The scopes are copied so that adding to them never changes the shared default options.
        HashSet hashSet = new HashSet(gso.h);
        boolean serverAuthCodeRequested = gso.k;
        boolean forceCodeForRefreshToken = gso.l;
        String serverClientId = gso.m;
        Account account = gso.i;
        String hostedDomain = gso.n;
        Map<Integer, e.e.a.b.b.a.e.c.a> extensions = GoogleSignInOptions.g1(gso.o);
        String logSessionId = gso.p;
        String mDefaultClientId = c.getString(R.string.default_web_client_id);
        e.e.a.b.c.a.g(mDefaultClientId);
        // Any server client id already in the defaults must be absent or equal to the web client
        // id from resources.
        e.e.a.b.c.a.d(serverClientId == null || serverClientId.equals(mDefaultClientId), "two different server client ids provided");
        hashSet.add(GoogleSignInOptions.s);
        if (hashSet.contains(GoogleSignInOptions.v)) {
            Scope scope = GoogleSignInOptions.u;
            if (hashSet.contains(scope)) {
                hashSet.remove(scope);
            }
        }
        if (account == null || !hashSet.isEmpty()) {
            hashSet.add(GoogleSignInOptions.t);
        }
        // Account, hosted domain, extensions and log session id carry over unchanged from the
        // defaults.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions(3, new ArrayList(hashSet), account, true, serverAuthCodeRequested, forceCodeForRefreshToken, mDefaultClientId, hostedDomain, extensions, logSessionId);
        new e.e.a.b.b.a.e.a(c, googleSignInOptions).d();
        DictionaryHolder.Companion companion = DictionaryHolder.Companion;
        Context context = myPageFragment.getContext();
        Intrinsics.checkNotNull(context);
        // Navigation happens in the same click, right after sign-in is started.
        companion.openMainScreen(context, R.id.nav_log_in);
    }
}
