package app.dictionary.view;

import dictionary.model.DictionaryEntry;

public final class TranslateSuccessListener implements e.e.a.b.m.g_2 {
    public final e.e.f.b.b.c_2 translator;
    public final BulkAddAdapter.BulkViewHolder holder;
    public final h.k.b.g_2 removedFlag;
    public final BulkAddAdapter adapter;
    public final DictionaryEntry item;

    public TranslateSuccessListener(e.e.f.b.b.c_2 translator, BulkAddAdapter.BulkViewHolder bulkViewHolder, h.k.b.g_2 isRemoved, BulkAddAdapter bulkAddAdapter, DictionaryEntry dictionaryEntry) {
        this.translator = translator;
        this.holder = bulkViewHolder;
        this.removedFlag = isRemoved;
        this.adapter = bulkAddAdapter;
        this.item = dictionaryEntry;
    }

    // Runs once the model is ready: translates the English text
    @Override
    public final void b(Object obj) {
        // Reads the English field now, so edits made while the model was downloading are included.
        // Failures remove the row at most once through the shared flag. The translator is handed
        // on last.
        this.translator.q0(this.holder.englishEdit.getText().toString())
                .g(new TranslateResultListener(this.removedFlag, this.adapter, this.item))
                .e(new TranslatorFailureListener(this.removedFlag, this.adapter, this.item))
                .c(new TranslatorCompleteListener(this.adapter, this.translator));
    }
}
