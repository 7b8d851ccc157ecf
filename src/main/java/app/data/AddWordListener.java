/*
 * Runs after a new word's Firestore document has been written. It copies the saved fields into a
 * local DictionaryEntry, appends that entry to DictionaryRepository.entries, and then reports true
 * to the caller. DictionaryRepository.addWord builds it with the same id, uid, text and Date that
 * it wrote.
 */
package app.data;

import com.google.android.gms.tasks.OnSuccessListener;

import dictionary.model.DictionaryEntry;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class AddWordListener implements OnSuccessListener<Void> {
    public final Function1 listener;
    public final String id;
    public final String uid;
    public final String english;
    public final String japanese;
    public final Date date;

    @Override
    public final void onSuccess(Void result) {
        // entries starts out null, so the first successful add creates the list.
        if (DictionaryRepository.entries == null) {
            DictionaryRepository.entries = new ArrayList<>();
        }
        DictionaryEntry entry = new DictionaryEntry();
        entry.setDocumentId(id);
        entry.setUid(uid);
        entry.setEnglish(english);
        entry.setJapanese(japanese);
        // Uses the Date that was sent to Firestore instead of the constructor's fresh one, so the
        // local and stored times match.
        entry.createdAt = date;
        DictionaryRepository.entries.add(entry);
        this.listener.invoke(Boolean.TRUE);
    }

    public AddWordListener(Function1 listener, String id, String uid, String english, String japanese, Date date) {
        this.listener = listener;
        this.id = id;
        this.uid = uid;
        this.english = english;
        this.japanese = japanese;
        this.date = date;
    }
}
