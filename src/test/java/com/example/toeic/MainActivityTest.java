/*
 * Opens MainActivity under Robolectric after seeding Firestore and checks what the startup loads
 * put into the static stores DictionaryRepository and DictionaryHolder. It also checks which
 * screen the bottom navigation or the "fragment" extra shows. A further test checks that screens
 * closed before the loads finish cause no crash when the data arrives later. The tests share those
 * static stores, so each one begins with TestSupport.reset.
 */
package com.example.toeic;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.example.toeic.ui.HomeFragment;
import com.example.toeic.ui.LoginFragment;
import com.example.toeic.ui.MyPageFragment;
import com.example.toeic.ui.QuestionFragment;
import com.example.toeic.ui.RegFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;
import com.mia.toeic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.DictionaryHolder;
import app.data.DictionaryRepository;
import dictionary.model.DictionaryEntry;
import dictionary.model.DictionaryList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start, its loads and the screens of the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * The fragment currently hosted in the navigation container.
     */
    private Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
    }

    @Test
    public void startLoadsAndSwitchesScreens() throws Exception {
        Map<String, Object> word = new HashMap<>();
        word.put("uid", "u1");
        word.put("en", "invoice");
        word.put("ja", "請求書");
        word.put("createdAt", new Date());
        FirestoreKt.getFirestore(Firebase.INSTANCE).collection("dictionary").document("d1").set(word);
        Map<String, Object> profile = new HashMap<>();
        profile.put("nm", "Aki");
        FirestoreKt.getFirestore(Firebase.INSTANCE).collection("profiles").document("u1").set(profile);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three idle passes let the dictionary, profile and holder loads all finish.
        TestSupport.idle(3);

        // The one seeded "dictionary" document becomes the only repository entry.
        assertEquals(1, DictionaryRepository.entries.size());
        assertEquals("invoice", DictionaryRepository.entries.get(0).english);
        assertEquals("Aki", DictionaryRepository.groups.get(1).name); // after the server's "sample"
        assertTrue(DictionaryHolder.entries.size() > 10);
        assertTrue(shown(activity) instanceof HomeFragment);
        RecyclerView list = activity.findViewById(R.id.h_recycler_view);
        // The home list has one row per repository entry plus every holder entry; here that is 1
        // plus the holder's size.
        assertEquals(1 + DictionaryHolder.entries.size(), list.getAdapter().getItemCount());

        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.nav_reg);
        TestSupport.idle();
        assertTrue(shown(activity) instanceof RegFragment);
        nav.setSelectedItemId(R.id.nav_question);
        TestSupport.idle();
        assertTrue(shown(activity) instanceof QuestionFragment);
        nav.setSelectedItemId(R.id.nav_my_page);
        TestSupport.idle();
        // No user is signed in, so the My page tab shows the login fragment.
        assertTrue(shown(activity) instanceof LoginFragment);
    }

    @Test
    public void fragmentExtraPicksTheScreen() throws Exception {
        TestSupport.signIn("aki@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("fragment", R.id.nav_my_page);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.idle(2);
        assertTrue(shown(activity) instanceof MyPageFragment);
    }

    @Test
    public void screensLeftBeforeTheDataLoadsStopWaitingForIt() throws Exception {
        String me = TestSupport.signIn("aki@example.com").getUid();
        FirestoreKt.getFirestore(Firebase.INSTANCE).collection("profiles").document(me).set(new HashMap<>());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(3);
        // The loaded data is saved, then the stores are emptied, so every screen opened next finds
        // nothing and has to wait for it.
        List<DictionaryEntry> entries = DictionaryRepository.entries;
        List<DictionaryList> groups = new ArrayList<>(DictionaryRepository.groups);
        DictionaryRepository.entries = null;
        DictionaryRepository.groups.clear();

        // Quiz and My page, then the screens of their own, are left before the data is loaded.
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // Each tab is entered and then left while the data is missing, so any waiting it set up
        // outlives its fragment.
        for (int screen : new int[] {R.id.nav_question, R.id.nav_my_page, R.id.nav_home}) {
            nav.setSelectedItemId(screen);
            TestSupport.idle();
        }
        ArrayList<String> ids = new ArrayList<>(List.of(DictionaryHolder.entries.get(0).documentId));
        // Each activity gets the extras it reads, is fully created and is then destroyed before
        // the data comes back.
        for (ActivityController<?> screen : List.of(
                Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("documentIdList", ids)),
                Robolectric.buildActivity(OtherPageActivity.class, new Intent().putExtra("uid", me)),
                Robolectric.buildActivity(FollowActivity.class, new Intent().putExtra("uid", me)),
                Robolectric.buildActivity(SearchResultActivity.class, new Intent().putExtra("en", "invoice")))) {
            screen.setup();
            TestSupport.idle();
            screen.pause().stop().destroy();
        }
        List<Throwable> crashes = new ArrayList<>();
        // Any uncaught exception raised while the data is delivered is collected instead of ending
        // the run, so the assertion below can report it.
        Thread.setDefaultUncaughtExceptionHandler((thread, thrown) -> crashes.add(thrown));
        try {
            // Putting the saved data back releases whatever is still waiting; two idle passes
            // deliver those callbacks.
            DictionaryRepository.entries = entries;
            DictionaryRepository.groups.addAll(groups);
            TestSupport.idle(2);
        } finally {
            // The default handler is process-wide, so it is cleared even if the delivery throws.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
        assertEquals(List.of(), crashes);
        RecyclerView list = main.findViewById(R.id.h_recycler_view);
        // The home fragment, which is open again, must show the restored entries plus the holder
        // entries.
        assertEquals(entries.size() + DictionaryHolder.entries.size(), list.getAdapter().getItemCount());
    }
}
