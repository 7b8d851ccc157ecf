/*
 * Plays the quiz fragment inside MainActivity using dictionary words written before it opens. The
 * asked word is read from the English text-to-speech shadow, and each answer sound is checked
 * through the MediaPlayer shadows that setUp records. openQuiz must run after the words are
 * written, because the quiz reads them while MainActivity loads. The tests use tap, label and next
 * to check question order, where the right answer lands, and the "hits / asked" score.
 */
package com.example.toeic;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.toeic.ui.QuestionFragment;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;
import com.mia.toeic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quiz, and its rules of order, choices and score. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Fixed order of the four choice buttons; index i in button, rightButton and tap refers to
     * this array.
     */
    private static final int[] BUTTONS = {R.id.q_btn1, R.id.q_btn2, R.id.q_btn3, R.id.q_btn4};
    /**
     * Filled by the create listener in setUp, so the last element is always the player for the
     * most recent sound.
     */
    private final List<ShadowMediaPlayer> sounds = new ArrayList<>();
    private String me;
    private View root;
    private QuestionFragment quiz;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        Context context = RuntimeEnvironment.getApplication();
        // Gives each sound's resource URI a 300 ms duration and no preparation delay, so the
        // players created for them can start.
        for (int sound : new int[] {R.raw.correct, R.raw.fault}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(300, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        me = TestSupport.signIn("quiz@example.com").getUid();
    }

    private void word(String id, String en, String... hearts) {
        Map<String, Object> word = new HashMap<>();
        word.put("uid", "u9");
        word.put("en", en);
        word.put("ja", "訳" + en);
        word.put("createdAt", new Date());
        word.put("hearts", Arrays.asList(hearts));
        FirestoreKt.getFirestore(Firebase.INSTANCE).collection("dictionary").document(id).set(word);
    }

    private void openQuiz() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(3);
        // The two idles let the quiz fragment load its words before it is looked up in nav_host.
        activity.findViewById(R.id.nav_question).performClick();
        TestSupport.idle(2);
        quiz = (QuestionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        root = quiz.getView();
    }

    private String question() {
        // The question is the last text spoken in English, not text read from a view.
        return shadowOf(quiz.getTtsEn()).getLastSpokenText();
    }

    private Button button(int i) {
        return root.findViewById(BUTTONS[i]);
    }

    /**
     * Fails unless exactly one button is labelled with the spoken word.
     */
    private int rightButton() {
        int right = -1;
        for (int i = 0; i < 4; i++) {
            if (button(i).getText().toString().equals(question())) {
                assertEquals("one choice holds the word", -1, right);
                right = i;
            }
        }
        assertTrue(right >= 0);
        return right;
    }

    /**
     * Returns the resource of the sound the click started and checks that the newest player is
     * actually playing.
     */
    private int tap(int i) {
        button(i).performClick();
        ShadowMediaPlayer sound = sounds.get(sounds.size() - 1);
        assertTrue(sound.isReallyPlaying());
        return sound.getSourceResId();
    }

    private String label() {
        return ((TextView) root.findViewById(R.id.q_txt_correct)).getText().toString();
    }

    private int next() {
        return root.findViewById(R.id.q_btn_next).getVisibility();
    }

    @Test
    public void quizAsksHeartedWordFirstAndCountsFirstTryHits() throws Exception {
        // Only d1 holds my heart (d2's is another user's), so invoice must be asked first.
        word("d1", "invoice", me);
        word("d2", "receipt", "u8");
        word("d3", "budget");
        word("d4", "agenda");
        openQuiz();

        assertEquals("invoice", question());
        // The question's Japanese appears in the recycler as 訳invoice.
        TextView shown = root.findViewById(R.id.q_recycler_view).findViewById(R.id.btn_main_txt);
        assertEquals("訳invoice", shown.getText().toString());
        int right = rightButton();
        assertEquals("0 / 0 正解", label());
        // (right + 1) % 4 is always a wrong button, e.g. right 3 gives 0; a wrong first tap counts
        // the question as asked but not hit, and Next stays hidden.
        assertEquals(R.raw.fault, tap((right + 1) % 4));
        assertEquals("0 / 1 正解", label());
        assertEquals(View.GONE, next());
        ShadowMediaPlayer fault = sounds.get(sounds.size() - 1);
        // A second is longer than the 300 ms sound, so the fault player finishes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(fault.isReallyPlaying());
        assertEquals(R.raw.correct, tap(right));
        // The finished sound's player is released when the next answer sounds.
        assertEquals(ShadowMediaPlayer.State.END, fault.getState());
        assertEquals(View.VISIBLE, root.findViewById(R.id.q_animation_correct).getVisibility());
        assertEquals(View.VISIBLE, next());
        // The later right tap adds no hit because the first try missed.
        assertEquals("0 / 1 正解", label());

        root.findViewById(R.id.q_btn_next).performClick();
        // Only invoice held my heart, so the next question is another word.
        assertTrue(!question().equals("invoice"));
        assertEquals(View.GONE, next());
        assertEquals(R.raw.correct, tap(rightButton()));
        // Answered right on the first try, so the score becomes one hit out of two.
        assertEquals("1 / 2 正解", label());
    }

    @Test
    public void choiceAndScoreRules() throws Exception {
        Set<String> hearted = new HashSet<>(Arrays.asList("invoice", "receipt", "budget"));
        word("d1", "invoice", "u8", me);
        word("d2", "receipt", me);
        word("d3", "budget", me);
        word("d4", "agenda", "u8");
        word("d5", "invoice");
        word("d6", "refund");
        openQuiz();

        Set<Integer> rightSeen = new HashSet<>();
        Set<Integer> wrongFirstSeen = new HashSet<>();
        int hits = 0;
        // Ends after 40 questions or once every button has held the right answer and every button
        // has been tapped first as a wrong answer, 4 + 4 = 8 in all.
        for (int q = 0; q < 40 && rightSeen.size() + wrongFirstSeen.size() < 8; q++) {
            if (q < 3) {
                assertTrue(question(), hearted.remove(question()));
            }
            int right = rightButton();
            int first = right;
            // A button new as the right answer is answered right at once; otherwise the last wrong
            // button not yet tapped first is used, e.g. right 2 with {0} already seen gives 3; if
            // none is left, first stays right and counts as a hit.
            if (!rightSeen.add(right)) {
                for (int i = 0; i < 4; i++) {
                    first = i != right && !wrongFirstSeen.contains(i) ? i : first;
                }
            }
            if (first == right) {
                hits++;
            } else {
                wrongFirstSeen.add(first);
            }
            boolean answered = false;
            // LinkedHashSet drops repeats but keeps order, so the first choice, then the right
            // one, then every other button is tapped once; Next is visible only from the right tap
            // onward.
            for (int i : new LinkedHashSet<>(Arrays.asList(first, right, 0, 1, 2, 3))) {
                assertEquals(i == right ? R.raw.correct : R.raw.fault, tap(i));
                answered |= i == right;
                assertEquals(answered ? View.VISIBLE : View.GONE, next());
            }
            // Only first-try hits count, over the questions asked so far.
            assertEquals(hits + " / " + (q + 1) + " 正解", label());
            root.findViewById(R.id.q_btn_next).performClick();
        }
        // Fails if 40 questions never placed the right answer on all four buttons.
        assertEquals(8, rightSeen.size() + wrongFirstSeen.size());
    }
}
