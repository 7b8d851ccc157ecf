/*
 * Resets and drives the process-wide state that the tests share: Firebase auth, Firestore's and
 * Storage's static maps, and the app's static caches. reset clears all of these and restores
 * Firestore's starting documents through reflection. signIn feeds a sign-in result Intent through
 * GoogleSignIn so that Firebase receives an ID token. idle alternates short real sleeps with
 * main-looper runs so that background work can post back to the main thread.
 */
package com.example.toeic;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.storage.FirebaseStorage;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.data.DictionaryHolder;
import app.data.DictionaryRepository;
import app.data.WordPhotoHelper;
import app.signin.SignInServiceStandIn;

/** Shared steps of the tests: a clean process state, a signed-in user, a settled main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Empties the app's caches and the in-memory Firebase but for its starting data, and signs out. */
    public static void reset() throws Exception {
        AuthKt.getAuth(Firebase.INSTANCE).signOut();
        // STORE is emptied before seed runs, so seed's starting documents are the only ones left.
        // seed is static and takes no arguments, which is why it is invoked with a null receiver.
        clear(FirebaseFirestore.class, "STORE");
        Method seed = FirebaseFirestore.class.getDeclaredMethod("seed");
        seed.setAccessible(true);
        seed.invoke(null);
        clear(FirebaseStorage.class, "OBJECTS");
        DictionaryRepository.entries = null;
        DictionaryRepository.groups.clear();
        DictionaryHolder.entries.clear();
        WordPhotoHelper.photoIds.clear();
        WordPhotoHelper.thumbnailIds.clear();
    }

    /**
     * Only works for a static Map field: get(null) reads a static value. A wrong name throws
     * NoSuchFieldException, and a field that is not a Map throws ClassCastException.
     */
    private static void clear(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        ((Map<?, ?>) field.get(null)).clear();
    }

    /** Signs in to Firebase with the ID token the sign-in service gives for the address. */
    public static FirebaseUser signIn(String email) throws Exception {
        Intent data = SignInServiceStandIn.resultIntent(email);
        // getResult() throws if the Intent carries no signed-in account.
        String idToken = GoogleSignIn.getSignedInAccountFromIntent(data).getResult().getIdToken();
        AuthKt.getAuth(Firebase.INSTANCE).signInWithCredential(GoogleAuthProvider.getCredential(idToken, null));
        // The sign-in task is not awaited, so idle() lets it complete before the user is read. The
        // user is null if the sign-in failed.
        idle();
        return AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser();
    }

    /** Lets background work and the main looper run for about the given number of seconds. */
    public static void idle(int seconds) throws Exception {
        // Each round sleeps 20 ms and advances the main looper 200 ms. For example, idle(3) runs
        // 15 rounds: about 0.3 s of real time and 3 s of looper time. Zero or negative seconds do
        // nothing.
        for (int i = 0; i < seconds * 5; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    public static void idle() throws Exception {
        idle(1);
    }
}
