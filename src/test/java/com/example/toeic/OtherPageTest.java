/*
 * Checks another user's page, opened by tapping a row's thumbnail in MainActivity's list, and its
 * follow toggle. The static helpers write "profiles" and "dictionary" documents before
 * MainActivity is built, because the list loads during setup and the TestSupport.idle calls let
 * those loads finish. openFromRow takes the intent the click started and builds OtherPageActivity
 * from it by hand. follows reads the stored follow list back so the tests can check what the
 * toggle wrote, next to the counts the page shows.
 */
package com.example.toeic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;
import com.mia.toeic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.DictionaryHolder;
import app.dictionary.view.UserListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another user's page, opened from a row's thumbnail, and its follow toggle. */
@RunWith(RobolectricTestRunner.class)
public class OtherPageTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test; every count asserted below assumes only the documents that test
        // writes.
        TestSupport.reset();
    }

    /**
     * Stores the name under "nm" along with a follows list; the page's follower count is the
     * number of profiles whose follows hold the uid, e.g. u3 following u2 gives Bo one follower.
     */
    static void profile(String uid, String name, String text, List<String> follows) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("nm", name);
        doc.put("profile", text);
        doc.put("follows", follows);
        FirestoreKt.getFirestore(Firebase.INSTANCE).collection("profiles").document(uid).set(doc);
    }

    /**
     * ja is derived from en, createdAt comes from a millisecond time so tests can order words, and
     * hearts holds the uids that hearted the word.
     */
    static void word(String id, String uid, String en, long time, List<String> hearts) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("uid", uid);
        doc.put("en", en);
        doc.put("ja", en + "(ja)");
        doc.put("createdAt", new Date(time));
        doc.put("hearts", hearts);
        FirestoreKt.getFirestore(Firebase.INSTANCE).collection("dictionary").document(id).set(doc);
    }

    /**
     * getResult needs the get task to be complete when it is called; the raw field is returned, so
     * an empty stored list equals Collections.emptyList().
     */
    static Object follows(String uid) throws Exception {
        return FirestoreKt.getFirestore(Firebase.INSTANCE).collection("profiles").document(uid).get()
                .getResult().get("follows");
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Scrolling and idling first lays the row out, so findViewHolderForAdapterPosition does not
     * return null; the click only records an intent, so the page is built from that intent and
     * idled three times for its loads.
     */
    private OtherPageActivity openFromRow(MainActivity main, int position) throws Exception {
        RecyclerView list = main.findViewById(R.id.h_recycler_view);
        list.scrollToPosition(position);
        TestSupport.idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.h_square_thumbnail).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        OtherPageActivity page = Robolectric.buildActivity(OtherPageActivity.class, intent).setup().get();
        TestSupport.idle(3);
        return page;
    }

    @Test
    public void pageFromThumbnailShowsUserAndToggleFollows() throws Exception {
        // Signing in only yields my uid; signing out again makes the first toggle click below run
        // signed out.
        String me = TestSupport.signIn("aki@example.com").getUid();
        AuthKt.getAuth(Firebase.INSTANCE).signOut();
        // Bo follows u3 and u3 follows Bo, so both of Bo's counts start at 1.
        profile(me, "Aki", "", Collections.emptyList());
        profile("u2", "Bo", "hello", Arrays.asList("u3"));
        profile("u3", "", "", Arrays.asList("u2"));
        word("d1", "u2", "invoice", 1000, Arrays.asList("x"));
        word("d2", "u2", "budget", 2000, Arrays.asList("x"));
        word("d3", me, "refund", 3000, Collections.emptyList());
        // Only d1 (invoice) gets a photo, which the cell-rebinding check below depends on.
        HomeTest.photo("d1").putFile(HomeTest.pngFile("d1.png"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(3);

        OtherPageActivity page = openFromRow(main, 0);
        // Bo owns d1 and d2, so the post count is 2; d3 is mine and is not counted.
        assertEquals("Bo", text(page, R.id.u_txt_nm));
        assertEquals("2", text(page, R.id.u_txt_post_count));
        assertEquals("1", text(page, R.id.u_txt_follow_count));
        assertEquals("1", text(page, R.id.u_txt_follower_count));
        assertEquals("hello", text(page, R.id.u_edit_profile));
        RecyclerView posts = page.findViewById(R.id.u_recycler_view);
        assertEquals(2, posts.getAdapter().getItemCount());
        // budget (createdAt 2000) comes before invoice (1000), so the grid lists newer words
        // first.
        assertEquals("budget", ((TextView) posts.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.u_btn_main_txt)).getText().toString());

        // Invoice's cell rebound to budget, which has no photo, drops invoice's photo, also one
        // still on its way.
        UserListAdapter grid = (UserListAdapter) posts.getAdapter();
        // Position 1 holds invoice, the only word with a photo, so its background is shown and its
        // avatar has a drawable.
        UserListAdapter.UserViewHolder cell = (UserListAdapter.UserViewHolder) posts.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, cell.background.getVisibility());
        assertNotNull(cell.avatar.getDrawable());
        grid.onBindViewHolder(cell, 0);
        assertEquals(View.GONE, cell.background.getVisibility());
        assertNull(cell.avatar.getDrawable());
        // Binding invoice and then budget again starts a photo load for invoice that is still
        // pending when the cell shows budget; the idle lets it finish.
        grid.onBindViewHolder(cell, 1);
        grid.onBindViewHolder(cell, 0);
        TestSupport.idle();
        assertEquals(View.GONE, cell.background.getVisibility());
        assertNull(cell.avatar.getDrawable());

        ToggleButton toggle = page.findViewById(R.id.u_toggle_follow);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertFalse(toggle.isChecked());
        // Signed out, the click only shows the sign-in message; neither the toggle nor the stored
        // list changes.
        toggle.performClick();
        assertEquals("ログインが必要です。", ShadowToast.getTextOfLatestToast());
        assertFalse(toggle.isChecked());
        assertEquals(Collections.emptyList(), follows(me));

        // The same address signs back in as me, as the follows(me) checks show.
        TestSupport.signIn("aki@example.com");
        toggle.performClick();
        TestSupport.idle();
        // Following adds u2 to my list and raises Bo's followers from 1 to 2; the next click
        // removes it and the count returns to 1.
        assertEquals(Arrays.asList("u2"), follows(me));
        assertEquals("2", text(page, R.id.u_txt_follower_count));
        toggle.performClick();
        TestSupport.idle();
        assertEquals(Collections.emptyList(), follows(me));
        assertEquals("1", text(page, R.id.u_txt_follower_count));
        assertFalse(toggle.isChecked());
    }

    @Test
    public void toggleStartsCheckedForFollowedUserAndSamplePageListsSamples() throws Exception {
        String me = TestSupport.signIn("aki@example.com").getUid();
        profile(me, "Aki", "", Arrays.asList("u2"));
        // An empty name is shown as the placeholder name.
        profile("u2", "", "", Collections.emptyList());
        word("d1", "u2", "invoice", 1000, Collections.emptyList());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(3);

        OtherPageActivity page = openFromRow(main, 0);
        assertEquals("ノーネーム", text(page, R.id.u_txt_nm));
        assertEquals("1", text(page, R.id.u_txt_follower_count));
        assertTrue(((ToggleButton) page.findViewById(R.id.u_toggle_follow)).isChecked());
        // Re-created by the system, the page shows the same user.
        OtherPageActivity again = Robolectric.buildActivity(OtherPageActivity.class, page.getIntent()).setup().recreate().get();
        // Two idles let the rebuilt page load its counts again.
        TestSupport.idle(2);
        assertEquals("1", text(again, R.id.u_txt_post_count));
        assertEquals("1", text(again, R.id.u_txt_follower_count));

        // The sample words' owner has the server's starting profile, with no name.
        OtherPageActivity samplePage = openFromRow(main, 1);
        // Row 1 belongs to the owner "sample", as the follow list checked at the end shows.
        assertEquals("ノーネーム", text(samplePage, R.id.u_txt_nm));
        // This owner's post count equals the number of entries in DictionaryHolder.entries.
        assertEquals(String.valueOf(DictionaryHolder.entries.size()), text(samplePage, R.id.u_txt_post_count));
        assertEquals("0", text(samplePage, R.id.u_txt_follow_count));
        assertEquals("0", text(samplePage, R.id.u_txt_follower_count));
        ToggleButton sampleToggle = samplePage.findViewById(R.id.u_toggle_follow);
        assertEquals(View.VISIBLE, sampleToggle.getVisibility());
        assertFalse(sampleToggle.isChecked());
        sampleToggle.performClick();
        TestSupport.idle();
        // Following appends "sample" after the existing u2, so the order is kept; the sample
        // owner's followers go from 0 to 1.
        assertEquals(Arrays.asList("u2", "sample"), follows(me));
        assertEquals("1", text(samplePage, R.id.u_txt_follower_count));
    }
}
