/*
 * Applies the first speech recognition result to the list entry whose documentId equals the
 * fragment's selectedDocumentId. The text goes to english when selectLocale is Locale.ENGLISH and
 * to japanese otherwise. The entry's index is then found and the adapter held in adapterRef is
 * asked to redraw just that row. The adapter is read from the Ref.ObjectRef only when the result
 * arrives, so it may still be null then.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import dictionary.model.DictionaryEntry;
import app.dictionary.view.BulkAddAdapter;

import com.example.toeic.ui.RegFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Ref;

public final class WordSelectResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Ref.ObjectRef adapterRef;
    public final List items;
    public final RegFragment fragment;

    public WordSelectResultCallback(List list, RegFragment regFragment, Ref.ObjectRef adapterRef) {
        this.items = list;
        this.fragment = regFragment;
        this.adapterRef = adapterRef;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Remains -1 only if no entry matches, which the search below already prevents by
        // throwing.
        int index = -1;
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent data = result.getData();
        ArrayList<String> results;
        String text;
        if (data != null
                && (results = data.getStringArrayListExtra("android.speech.extra.RESULTS")) != null) {
            text = results.get(0);
        } else {
            text = null;
        }
        // Without data or results nothing is changed and no row is refreshed.
        if (text == null) {
            return;
        }
        // Find the entry that is being edited
        Iterator iterator = this.items.iterator();
        DictionaryEntry selected;
        // Walks the list to the first entry with the selected documentId; NoSuchElementException
        // is thrown when none matches, so later steps always have an entry.
        do {
            if (!iterator.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            selected = (DictionaryEntry) iterator.next();
        } while (!this.fragment.selectedDocumentId.equals(selected.documentId));
        // Locale.equals compares every field, so only a locale with language en and no country or
        // variant selects english.
        if (this.fragment.selectLocale.equals(Locale.ENGLISH)) {
            selected.setEnglish(text);
        } else {
            selected.setJapanese(text);
        }
        int i = 0;
        // A second pass over the same list stops at that same first match, so index ends as the
        // edited entry's position.
        for (DictionaryEntry entry : (List<DictionaryEntry>) this.items) {
            if (this.fragment.selectedDocumentId.equals(entry.documentId)) {
                index = i;
                break;
            }
            i++;
        }
        RecyclerView.Adapter adapter = (BulkAddAdapter) this.adapterRef.element;
        // With no adapter stored yet, the entry is still changed but its row is not redrawn.
        if (adapter == null) {
            return;
        }
        adapter.notifyItemChanged(index);
    }
}
