/*
 * Robolectric tests of the Home word list's order and of heart toggles, run against MainActivity
 * with words seeded through HomeTest.word. The first test checks three things: entries sort by
 * heart count, with ties kept in seed order and the sample dictionary after them; re-creating the
 * fragment's view lists no entry twice; and HomeActivity shows only the requested ids, in the
 * requested order. The second test checks that two users' hearts are stored separately, that a
 * heart tap on a deleted document does not bring it back, and that returning to Home re-sorts the
 * list.
 */
package com.example.toeic;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mia.toeic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.DictionaryHolder;
import app.dictionary.view.DictionaryAdapter;
import app.dictionary.view.DictionaryAdapter.DictionaryViewHolder;
import dictionary.model.DictionaryEntry;

import static com.example.toeic.HomeTest.db;
import static com.example.toeic.HomeTest.hearts;
import static com.example.toeic.HomeTest.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The word list's order and the heart bookkeeping. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private RecyclerView start() throws Exception {
        // Starts the app as a launcher would, then idles three times so the Firestore and sample
        // loads reach the list.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(3);
        return activity.findViewById(R.id.h_recycler_view);
    }

    private static List<String> ids(RecyclerView list, int count) {
        List<String> ids = new ArrayList<>();
        // Reads the adapter's backing items directly, so the rows need not be laid out. count must
        // not exceed the item count, or subList throws.
        for (DictionaryEntry entry : ((DictionaryAdapter) list.getAdapter()).items.subList(0, count)) {
            ids.add(entry.documentId);
        }
        return ids;
    }

    private static DictionaryViewHolder row(RecyclerView list, int position) throws Exception {
        // Scrolling first gets the row laid out, so that its holder exists.
        list.scrollToPosition(position);
        TestSupport.idle();
        return (DictionaryViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void orderByHeartsKeepsTiesAndPutsSamplesLast() throws Exception {
        // Heart counts are two for d3, one each for d1 and d2, and none for d4. The expected order
        // is d3, d1, d2, d4, with d1 before d2 as they were seeded.
        word("d1", "u1", "invoice", "請求書", "a");
        word("d2", "u1", "refund", "払い戻し", "b");
        word("d3", "u2", "audit", "監査", "a", "b");
        word("d4", "u2", "quota", "割り当て");
        RecyclerView list = start();
        // The sample count is read only after loading, because the loader fills DictionaryHolder
        // asynchronously.
        int samples = DictionaryHolder.entries.size();

        List<DictionaryEntry> items = ((DictionaryAdapter) list.getAdapter()).items;
        assertEquals(4 + samples, items.size());
        assertEquals(Arrays.asList("d3", "d1", "d2", "d4"), ids(list, 4));
        // The samples follow the user words as one block, in DictionaryHolder's own order.
        assertEquals(DictionaryHolder.entries, items.subList(4, 4 + samples));
        assertEquals("accept", items.get(4).english);

        // The fragment's view made anew lists each entry once.
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Detaching and attaching destroys and recreates the fragment's view while keeping the
        // fragment, which runs its view setup again. The count must still be 4 plus the samples.
        fragments.beginTransaction().detach(fragments.findFragmentById(R.id.nav_host)).commitNow();
        fragments.beginTransaction().attach(fragments.findFragmentById(R.id.nav_host)).commitNow();
        TestSupport.idle();
        RecyclerView again = activity.findViewById(R.id.h_recycler_view);
        assertEquals(4 + samples, again.getAdapter().getItemCount());

        // A mixed filter of one sample and two user words, given out of sorted order. The filtered
        // list must keep the given order rather than sort by hearts, and hold exactly these three.
        String sampleId = DictionaryHolder.entries.get(1).documentId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("documentIdList", new ArrayList<>(Arrays.asList(sampleId, "d4", "d3")));
        HomeActivity filtered = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        TestSupport.idle(2);
        RecyclerView filteredList = filtered.findViewById(R.id.h_recycler_view);
        assertEquals(Arrays.asList(sampleId, "d4", "d3"), ids(filteredList, 3));
        assertEquals(3, filteredList.getAdapter().getItemCount());
    }

    @Test
    public void heartsOfTwoUsersAreKeptApartAndReorderTheList() throws Exception {
        // Only d1 has a heart, so the order starts d1, d2, d3, which puts refund at row 1.
        word("d1", "u1", "invoice", "請求書", "x");
        word("d2", "u1", "refund", "払い戻し");
        word("d3", "u1", "audit", "監査");
        String a = TestSupport.signIn("aki@example.com").getUid();
        RecyclerView list = start();
        DictionaryViewHolder second = row(list, 1);
        assertEquals("払い戻し", second.mainTextButton.getText().toString());
        // User a hearts d2, and running the looper carries out the posted updates.
        second.heartButton.performClick();
        ShadowLooper.idleMainLooper();

        // Signing in as b switches the current user, and b's heart is stored beside a's, making
        // two.
        String b = TestSupport.signIn("ben@example.com").getUid();
        second.heartButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(a, b), hearts("d2"));
        assertEquals("2", second.heartCountText.getText().toString());
        // b's second tap removes only b's heart; the tap after it adds b's heart back, so d2 ends
        // with two.
        second.heartButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(a), hearts("d2"));
        assertEquals("1", second.heartCountText.getText().toString());
        second.heartButton.performClick();
        ShadowLooper.idleMainLooper();

        // d1 is deleted in the store while its row is still on screen. A heart tap must not bring
        // the document back, and the row keeps its original count of 1.
        db().collection("dictionary").document("d1").delete();
        DictionaryViewHolder first = row(list, 0);
        first.heartButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(db().collection("dictionary").document("d1").get().getResult().exists());
        assertEquals("1", first.heartCountText.getText().toString());

        // Leaving for Register and coming back builds a fresh HomeFragment, which re-sorts the
        // list: d2, now with two hearts, moves above d1.
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.nav_reg);
        TestSupport.idle();
        nav.setSelectedItemId(R.id.nav_home);
        TestSupport.idle(2);
        // The list is looked up again, because the new fragment made a new view.
        list = activity.findViewById(R.id.h_recycler_view);
        assertEquals(Arrays.asList("d2", "d1", "d3"), ids(list, 3));
    }
}
