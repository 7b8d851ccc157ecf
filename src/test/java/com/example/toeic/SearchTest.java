/*
 * Drives the dictionary search from end to end under Robolectric. A word is written to Firestore,
 * and Home's floating search button must start SearchActivity. Typing one Japanese character must
 * list candidate English words, and tapping a candidate must open SearchResultActivity with the
 * word, its Japanese senses and its phrase rows. Robolectric only records the Intents that
 * activities start, so each next activity is built by hand from the recorded Intent.
 * TestSupport.reset runs before each test, and TestSupport.idle gives background loads time to
 * finish before each assertion.
 */
package com.example.toeic;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;
import com.mia.toeic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The search from Home's button to the candidates and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Runs before every test so that users, stored documents and static caches left by an earlier
     * test cannot change which candidates or rows appear.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Writes one dictionary document with owner uid "u1" straight to Firestore, without going
     * through the app's screens. The returned task is not waited on, so the caller must idle
     * before the app reads the data. createdAt is a java.util.Date, which Firestore reads back as
     * a Timestamp.
     */
    static void store(String id, String en, String ja) {
        Map<String, Object> word = new HashMap<>();
        word.put("uid", "u1");
        word.put("en", en);
        word.put("ja", ja);
        word.put("createdAt", new Date());
        FirestoreKt.getFirestore(Firebase.INSTANCE).collection("dictionary").document(id).set(word);
    }

    /**
     * Returns the text of every row that is currently a child of the list, in child order. An id
     * of 0 means each row is itself the TextView; any other id names the TextView inside the row.
     */
    static List<String> texts(RecyclerView list, int id) {
        // Forces a measure and layout pass so that rows for the adapter's current data exist as
        // children; otherwise getChildCount can be stale. The 1000 by 10000 box is tall enough for
        // these short lists, and RecyclerView only creates children for rows that fit.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row, or the view found in it, that is not a TextView throws ClassCastException; an
            // id missing from a row gives a null view and a NullPointerException.
            texts.add(((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString());
        }
        return texts;
    }

    @Test
    public void searchListsCandidatesAndOpensTheResult() throws Exception {
        // Stored before MainActivity is built, so the word already exists when the activity first
        // loads; idle(3) then gives those loads time to settle.
        store("d1", "make an appointment", "予約する");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(3);

        main.findViewById(R.id.h_floating_search).performClick();
        // Pops the Intent that the click recorded; it is null, and the next line throws, if the
        // click started nothing.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        // Built from the recorded Intent so that SearchActivity receives whatever extras Home put
        // in it.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        ((EditText) search.findViewById(R.id.s_edit_search)).setText("予");
        // Lets the candidate lookup for the typed text finish and the adapter update before the
        // rows are read.
        TestSupport.idle();
        RecyclerView candidates = search.findViewById(R.id.s_recycler_view);
        // List.equals checks order as well as content, so a change in how candidates are sorted
        // fails this line.
        assertEquals(List.of("schedule", "budget", "appointment", "book"), texts(candidates, 0));

        // Child 2 is "appointment" in the list just checked; the click goes through the row view's
        // own listener.
        candidates.getChildAt(2).performClick();
        Intent result = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class, result).setup().get();
        TestSupport.idle(2);
        assertEquals("appointment", ((TextView) screen.findViewById(R.id.sr_txt_en)).getText().toString());
        assertEquals("予約", ((TextView) screen.findViewById(R.id.sr_txt_jp1)).getText().toString());
        TextView second = screen.findViewById(R.id.sr_txt_jp2);
        assertEquals("任命", second.getText().toString());
        assertEquals(View.VISIBLE, second.getVisibility());
        // GONE rather than INVISIBLE: a sense slot with no sense to show takes no space.
        assertEquals(View.GONE, screen.findViewById(R.id.sr_txt_jp3).getVisibility());
        // The stored phrase "make an appointment" must come first, read from each row's
        // u_btn_main_txt.
        assertEquals(List.of("make an appointment", "appointment", "appointment"),
                texts(screen.findViewById(R.id.sr_recycler_view), R.id.u_btn_main_txt));
        // A second screen built from the same Intent and re-created, as after a configuration
        // change, must still show the English word, so the screen has to fill it in again after
        // re-creation.
        SearchResultActivity again = Robolectric.buildActivity(SearchResultActivity.class, result).setup().recreate().get();
        TestSupport.idle(2);
        assertEquals("appointment", ((TextView) again.findViewById(R.id.sr_txt_en)).getText().toString());
    }
}
