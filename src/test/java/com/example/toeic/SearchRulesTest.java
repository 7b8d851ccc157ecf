/*
 * Fills DictionaryHolder.entries and DictionaryRepository.entries directly, then checks the order
 * of SearchActivity's candidates for typed text, and the meanings and grid that
 * SearchResultActivity shows for an English word. entry builds entries whose document ids join
 * both texts, so entries that share an English word stay distinct. The rows are read through
 * SearchTest.texts.
 */
package com.example.toeic;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mia.toeic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.data.DictionaryHolder;
import app.data.DictionaryRepository;
import dictionary.model.DictionaryEntry;

import static org.junit.Assert.assertEquals;

/** The search tiers: candidates by the Japanese text, result meanings and grid. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * The id joins both texts, e.g. "order注文" and "order順序", so the three order meanings get
     * different ids.
     */
    private static DictionaryEntry entry(String en, String ja) {
        DictionaryEntry entry = new DictionaryEntry();
        entry.setDocumentId(en + ja);
        entry.setEnglish(en);
        entry.setJapanese(ja);
        return entry;
    }

    @Test
    public void candidatesComeExactStartsEndsContainsThenEnglish() throws Exception {
        // For "CD": exact Japanese (cd) comes first, then Japanese starting with CD, then ending
        // with it (音楽CD), then containing it (新CD店), and last an English-only match (CD-ROM);
        // movie matches neither text and is left out.
        DictionaryHolder.entries.addAll(List.of(entry("movie", "映画"), entry("CD-ROM", "シーディーロム"),
                entry("cd shop", "新CD店"), entry("music cd", "音楽CD"), entry("cd radio", "CDラジオ"),
                entry("cd player", "CDプレーヤー"), entry("cd", "CD")));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.s_edit_search)).setText("CD");
        TestSupport.idle();
        assertEquals(List.of("cd", "cd player", "cd radio", "music cd", "cd shop", "CD-ROM"),
                SearchTest.texts(search.findViewById(R.id.s_recycler_view), 0));
    }

    @Test
    public void resultShowsTheMeaningsAndGridsRepositoryTiersFirst() throws Exception {
        // The three order meanings in the holder fill jp1 to jp3, and the third is shown.
        DictionaryHolder.entries.addAll(List.of(entry("order", "注文"), entry("order", "順序"),
                entry("order", "命令"), entry("budget", "予算")));
        // The grid lists repository matches first: the exact "order", then "ordering system" and
        // "order form", then "back order", then "in order to"; the holder's three order entries
        // follow, and invoice and budget are left out.
        DictionaryRepository.entries = new ArrayList<>(List.of(entry("in order to", "ために"),
                entry("back order", "入荷待ち"), entry("order form", "注文書"), entry("ordering system", "受注システム"),
                entry("order", "注文"), entry("invoice", "請求書")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("en", "order");
        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        TestSupport.idle(2);
        assertEquals("注文", ((TextView) screen.findViewById(R.id.sr_txt_jp1)).getText().toString());
        assertEquals("順序", ((TextView) screen.findViewById(R.id.sr_txt_jp2)).getText().toString());
        TextView third = screen.findViewById(R.id.sr_txt_jp3);
        assertEquals("命令", third.getText().toString());
        assertEquals(View.VISIBLE, third.getVisibility());
        assertEquals(List.of("order", "ordering system", "order form", "back order", "in order to",
                "order", "order", "order"),
                SearchTest.texts(screen.findViewById(R.id.sr_recycler_view), R.id.u_btn_main_txt));
    }
}
