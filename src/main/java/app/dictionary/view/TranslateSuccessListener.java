/*
 * Second step of a bulk row's translation: once the model download succeeds, it translates the
 * row's English text and attaches three listeners to that task. Success goes to
 * LanguageDetectListener and failure to TranslatorFailureListener, both given the bind's shared
 * removal flag. Completion, which follows either outcome, goes to TranslatorCompleteListener.
 */
package app.dictionary.view;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.nl.translate.Translator;

import dictionary.model.DictionaryEntry;

import kotlin.jvm.internal.Ref;

public final class TranslateSuccessListener implements OnSuccessListener {
    public final Translator translator;
    public final BulkAddAdapter.BulkViewHolder holder;
    public final Ref.BooleanRef removedFlag;
    public final BulkAddAdapter adapter;
    public final DictionaryEntry item;

    public TranslateSuccessListener(Translator translator, BulkAddAdapter.BulkViewHolder bulkViewHolder, Ref.BooleanRef isRemoved, BulkAddAdapter bulkAddAdapter, DictionaryEntry dictionaryEntry) {
        this.translator = translator;
        this.holder = bulkViewHolder;
        this.removedFlag = isRemoved;
        this.adapter = bulkAddAdapter;
        this.item = dictionaryEntry;
    }

    // Runs once the model is ready: translates the English text
    @Override
    public final void onSuccess(Object result) {
        // The text is read when the model is ready, not at bind time, so edits made in between are
        // what gets translated.
        this.translator.translate(this.holder.englishEdit.getText().toString())
                .addOnSuccessListener(new LanguageDetectListener(this.removedFlag, this.adapter, this.item))
                .addOnFailureListener(new TranslatorFailureListener(this.removedFlag, this.adapter, this.item))
                .addOnCompleteListener(new TranslatorCompleteListener(this.adapter, this.translator));
    }
}
