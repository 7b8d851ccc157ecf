/*
 * Drives the login flow through MainActivity under Robolectric. The start helper opens the
 * activity on a chosen navigation screen. The requestSignIn helper clicks the Google button and
 * takes the sign-in request the activity launched. The restarted helper follows the next started
 * activity into a fresh MainActivity. Each test seeds a Firestore "profiles" document before
 * opening the screen, then checks the Firebase user, the stored profile and which fragment the new
 * activity shows.
 */
package com.example.toeic;

import android.app.Activity;
import android.content.Intent;

import com.example.toeic.ui.LoginFragment;
import com.example.toeic.ui.MyPageFragment;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;
import com.mia.toeic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import app.signin.SignInServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Google login into My page, and logout back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * The "fragment" extra carries a menu item id that picks the first screen; two idle passes let
     * the startup loads settle.
     */
    private MainActivity start(int fragment) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fragment", fragment);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.idle(2);
        return activity;
    }

    /**
     * Login and logout replace the whole task with a new MainActivity; the new-task plus
     * clear-task flags keep the old screen from staying underneath.
     */
    private MainActivity restarted(MainActivity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.idle(2);
        return activity;
    }

    private Intent requestSignIn(MainActivity activity) {
        activity.findViewById(R.id.l_animation_google).performClick();
        // The first started activity is popped and checked to be Google's sign-in hub. The same
        // request is then read back as a for-result start, so the test can answer it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", started.getComponent().getClassName());
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void googleSignInMergesProfileAndOpensMyPage() throws Exception {
        String email = "login@example.com";
        // The uid is read from the same result intent the test returns later, so the profile
        // seeded here is the one the sign-in must find.
        String uid = GoogleSignIn.getSignedInAccountFromIntent(SignInServiceStandIn.resultIntent(email)).getResult().getId();
        DocumentReference profile = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("profiles").document(uid);
        profile.set(Collections.singletonMap("nm", "Aki"));
        MainActivity activity = start(R.id.nav_log_in);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host) instanceof LoginFragment);

        // A cancelled result must create no Firebase user and start no activity.
        shadowOf(activity).receiveResult(requestSignIn(activity), Activity.RESULT_CANCELED, null);
        TestSupport.idle();
        assertNull(AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).receiveResult(requestSignIn(activity), Activity.RESULT_OK, SignInServiceStandIn.resultIntent(email));
        TestSupport.idle();
        FirebaseUser user = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser();
        assertEquals(uid, user.getUid());
        assertEquals(email, user.getEmail());
        Map<String, Object> stored = profile.get().getResult().getData();
        assertEquals("Aki", stored.get("nm"));
        // The sign-in merges into the existing document: the seeded "nm" survives and a "blank"
        // field is added next to it.
        assertEquals("blank", stored.get("blank"));
        // peek leaves the intent queued, so restarted can still pop and check it.
        assertEquals(R.id.nav_my_page, shadowOf(activity).peekNextStartedActivity().getIntExtra("fragment", 0));
        MainActivity myPage = restarted(activity);
        assertTrue(myPage.getSupportFragmentManager().findFragmentById(R.id.nav_host) instanceof MyPageFragment);
    }

    @Test
    public void logoutSignsOutAndOpensLogin() throws Exception {
        String uid = TestSupport.signIn("logout@example.com").getUid();
        FirestoreKt.getFirestore(Firebase.INSTANCE).collection("profiles").document(uid).set(Collections.singletonMap("nm", "Mia"));
        MainActivity activity = start(R.id.nav_my_page);
        // The logout image on My page signs out, and its visible result is the restart onto the
        // login screen.
        activity.findViewById(R.id.u_img_logout).performClick();
        TestSupport.idle();

        assertNull(AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser());
        assertEquals(R.id.nav_log_in, shadowOf(activity).peekNextStartedActivity().getIntExtra("fragment", 0));
        MainActivity login = restarted(activity);
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.nav_host) instanceof LoginFragment);
    }
}
