/*
 * On a click of the Japanese microphone, copies the English field's current text into the entry,
 * reports the entry's id through onJapaneseChanged, and launches Japanese speech recognition. The
 * copy is needed because a rebind refills the English field from the entry, which would otherwise
 * drop the typed text.
 */
package app.dictionary.view;

import android.view.View;

import java.util.Locale;

import dictionary.model.DictionaryEntry;

public final class JapaneseSaveClickListener implements View.OnClickListener {
    public final DictionaryEntry item;
    public final BulkAddAdapter.BulkViewHolder holder;
    public final BulkAddAdapter adapter;

    public JapaneseSaveClickListener(DictionaryEntry dictionaryEntry, BulkAddAdapter.BulkViewHolder bulkViewHolder, BulkAddAdapter bulkAddAdapter) {
        this.item = dictionaryEntry;
        this.holder = bulkViewHolder;
        this.adapter = bulkAddAdapter;
    }

    @Override
    public final void onClick(View view) {
        this.item.setEnglish(this.holder.englishEdit.getText().toString());
        this.adapter.listener.onJapaneseChanged(this.item.documentId);
        this.adapter.startSpeechRecognition(Locale.JAPANESE);
    }
}
