/*
 * Drives RegFragment, opened through MainActivity's "fragment" extra, through registering single
 * and bulk entries. speak answers a speech-recognition request with one recognised string. bulk
 * selects the second tab, which starts XActivity for a result, and feeds back its "x" text so the
 * fragment builds one row per line it keeps. stored reads the dictionary collection to see what a
 * registration wrote, and registerPlaysFireworks tells whether a click started the fireworks. The
 * toast text shows which check stopped a registration.
 */
package com.example.toeic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;
import com.mia.toeic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.dictionary.view.BulkAddAdapter;
import app.dictionary.view.LanguageDetectListener;
import app.dictionary.view.TranslatorFailureListener;
import dictionary.model.DictionaryEntry;
import kotlin.jvm.internal.Ref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering one entry and many entries on RegFragment, opened from MainActivity, and their checks. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Set by openReg; the helpers read views and started intents through it, so openReg or bulk
     * must run first.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    void openReg() throws Exception {
        // The nav_reg extra makes MainActivity show the registration screen directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("fragment", R.id.nav_reg);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.idle(2);
    }

    static List<DocumentSnapshot> stored() {
        // getResult needs the query task to be complete when it is called.
        return FirestoreKt.getFirestore(Firebase.INSTANCE).collection("dictionary").get().getResult().getDocuments();
    }

    /**
     * Checks that the mic click started a recognition request in the given language, then returns
     * one result; the idle lets the fragment put it into the field.
     */
    void speak(View microphone, String language, String text) throws Exception {
        microphone.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        assertEquals(language, request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        ArrayList<String> results = new ArrayList<>(List.of(text));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
        TestSupport.idle();
    }

    boolean registerPlaysFireworks(View button) throws Exception {
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals; the listener is added before the click so a start during the click or idle is
        // seen.
        boolean[] played = new boolean[1];
        ((LottieAnimationView) activity.findViewById(R.id.r_animation_fireworks)).addAnimatorListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        played[0] = true;
                    }
                });
        button.performClick();
        TestSupport.idle();
        return played[0];
    }

    @Test
    public void registerOneEntryTypedAndSpoken() throws Exception {
        openReg();
        EditText english = activity.findViewById(R.id.r_edit_en);
        EditText japanese = activity.findViewById(R.id.r_edit_jp);
        english.setText("invoice");
        activity.findViewById(R.id.r_btn_reg).performClick();
        // Signed out, the sign-in message appears even though the Japanese field is still empty.
        assertEquals("ログインが必要です。", ShadowToast.getTextOfLatestToast());

        String uid = TestSupport.signIn("aki@example.com").getUid();
        speak(activity.findViewById(R.id.r_animation_en), "en", "deadline");
        assertEquals("deadline", english.getText().toString());
        speak(activity.findViewById(R.id.r_animation_jp), "ja", "締め切り");
        assertEquals("締め切り", japanese.getText().toString());
        assertTrue(registerPlaysFireworks(activity.findViewById(R.id.r_btn_reg)));
        // One save writes one document with both texts and my uid, then empties both fields.
        assertEquals(1, stored().size());
        DocumentSnapshot doc = stored().get(0);
        assertEquals("deadline", doc.get("en"));
        assertEquals("締め切り", doc.get("ja"));
        assertEquals(uid, doc.get("uid"));
        assertEquals("", english.getText().toString());
        assertEquals("", japanese.getText().toString());
    }

    RecyclerView bulk(String cameraText) throws Exception {
        openReg();
        ((TabLayout) activity.findViewById(R.id.r_tab)).getTabAt(1).select();
        // Selecting tab 1 starts XActivity for a result; its "x" extra carries the text, one word
        // per line.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(XActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("x", cameraText));
        TestSupport.idle();
        return activity.findViewById(R.id.r_recycler_view);
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String english(RecyclerView list, int position) {
        return ((EditText) row(list, position).findViewById(R.id.r_bulk_edit_en)).getText().toString();
    }

    @Test
    public void registerManyFromTheCameraText() throws Exception {
        TestSupport.signIn("aki@example.com");
        RecyclerView list = bulk("invoice\nqwerty\nbudget\nmeeting");
        // Four lines give three rows, because qwerty does not stay as a row.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("invoice", english(list, 0));
        assertEquals("budget", english(list, 1));

        row(list, 1).findViewById(R.id.r_bulk_animation_delete).performClick();
        TestSupport.idle();
        // Deleting budget leaves invoice and meeting.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.r_bulk_btn_reg).performClick();
        // Without Japanese text, the save stops with the missing-translation message.
        assertEquals("和訳が入力されていません。", ShadowToast.getTextOfLatestToast());

        speak(row(list, 0).findViewById(R.id.r_bulk_animation_jp), "ja", "請求書");
        assertEquals("請求書", ((EditText) row(list, 0).findViewById(R.id.r_bulk_edit_jp)).getText().toString());
        assertTrue(registerPlaysFireworks(row(list, 0).findViewById(R.id.r_bulk_btn_reg)));

        assertEquals(1, stored().size());
        assertEquals("invoice", stored().get(0).get("en"));
        assertEquals("請求書", stored().get(0).get("ja"));
        // The saved row leaves the list, so meeting moves to position 0.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("meeting", english(list, 0));
    }

    @Test
    public void bulkRowsLeaveWhenTheTranslationIsBlankFailsOrIsNotJapanese() throws Exception {
        TestSupport.signIn("aki@example.com");
        RecyclerView list = bulk("invoice\n\nqwerty\nbudget\nmeeting");
        // Five lines give three rows: neither the blank line nor qwerty stays.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("invoice", english(list, 0));
        assertEquals("budget", english(list, 1));

        BulkAddAdapter adapter = (BulkAddAdapter) list.getAdapter();
        // The same removed flag is shared by invoice's detection and failure listeners:
        // non-Japanese detection removes invoice, the later failure must remove no second row, and
        // budget's Japanese result keeps budget.
        Ref.BooleanRef removed = new Ref.BooleanRef();
        DictionaryEntry invoice = adapter.dictionaryList.get(0);
        new LanguageDetectListener(removed, adapter, invoice).onSuccess("la facture");
        TestSupport.idle();
        new TranslatorFailureListener(removed, adapter, invoice).onFailure(new Exception("late"));
        new LanguageDetectListener(new Ref.BooleanRef(), adapter, adapter.dictionaryList.get(0)).onSuccess("予算");
        TestSupport.idle();
        assertEquals(2, adapter.getItemCount());
        assertEquals("budget", english(list, 0));

        // A row deleted before its translation fails stays deleted, and no other row leaves.
        DictionaryEntry budget = adapter.dictionaryList.get(0);
        row(list, 0).findViewById(R.id.r_bulk_animation_delete).performClick();
        new TranslatorFailureListener(new Ref.BooleanRef(), adapter, budget).onFailure(new Exception("late"));
        TestSupport.idle();
        assertEquals(1, adapter.getItemCount());
        assertEquals("meeting", english(list, 0));
    }

    @Test
    public void registerChecksSignInAndBothFieldsAndListedAccountsKeepRows() throws Exception {
        // With this address both lines of " \nqwerty" stay as rows.
        TestSupport.signIn("member.two@mail.example");
        openReg();
        activity.findViewById(R.id.r_btn_reg).performClick();
        assertEquals("英文が入力されていません。", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.r_edit_en)).setText("invoice");
        activity.findViewById(R.id.r_btn_reg).performClick();
        assertEquals("和訳が入力されていません。", ShadowToast.getTextOfLatestToast());
        // A failed check leaves the typed English in place.
        assertEquals("invoice", ((EditText) activity.findViewById(R.id.r_edit_en)).getText().toString());

        RecyclerView list = bulk(" \nqwerty");
        assertEquals(2, list.getAdapter().getItemCount());
        // The whitespace-only line becomes a row whose blank English is rejected.
        row(list, 0).findViewById(R.id.r_bulk_btn_reg).performClick();
        assertEquals("英文が入力されていません。", ShadowToast.getTextOfLatestToast());
        ((EditText) row(list, 1).findViewById(R.id.r_bulk_edit_jp)).setText(" ");
        row(list, 1).findViewById(R.id.r_bulk_btn_reg).performClick();
        assertEquals("和訳が入力されていません。", ShadowToast.getTextOfLatestToast());
        ((EditText) row(list, 1).findViewById(R.id.r_bulk_edit_jp)).setText("クワーティ");
        // Signed out after both fields are filled, the save stops with the sign-in message,
        // nothing is stored and the row stays.
        AuthKt.getAuth(Firebase.INSTANCE).signOut();
        row(list, 1).findViewById(R.id.r_bulk_btn_reg).performClick();
        assertEquals("ログインが必要です。", ShadowToast.getTextOfLatestToast());
        TestSupport.idle();
        assertEquals(0, stored().size());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
