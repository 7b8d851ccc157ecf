/*
 * On a click of the English microphone, copies the Japanese field's current text into the entry,
 * reports the entry's id through onEnglishChanged, and launches English speech recognition. The
 * copy is needed because a rebind refills the Japanese field from the entry, which would otherwise
 * drop the typed text.
 */
package app.dictionary.view;

import android.view.View;

import java.util.Locale;

import dictionary.model.DictionaryEntry;

public final class EnglishSaveClickListener implements View.OnClickListener {
    public final DictionaryEntry item;
    public final BulkAddAdapter.BulkViewHolder holder;
    public final BulkAddAdapter adapter;

    public EnglishSaveClickListener(DictionaryEntry dictionaryEntry, BulkAddAdapter.BulkViewHolder bulkViewHolder, BulkAddAdapter bulkAddAdapter) {
        this.item = dictionaryEntry;
        this.holder = bulkViewHolder;
        this.adapter = bulkAddAdapter;
    }

    @Override
    public final void onClick(View view) {
        this.item.setJapanese(this.holder.japaneseEdit.getText().toString());
        this.adapter.listener.onEnglishChanged(this.item.documentId);
        this.adapter.startSpeechRecognition(Locale.ENGLISH);
    }
}
