/*
 * Runs after the translation task ends, whether it succeeded or failed. It registers the
 * translator as an observer of the fragment's lifecycle; an ML Kit Translator closes itself on
 * ON_DESTROY, so the client is released together with the fragment.
 */
package app.dictionary.view;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.nl.translate.Translator;

/**
 * Attached last in the translation chain; passes the translator to the fragment's lifecycle.
 */
public final class TranslatorCompleteListener implements OnCompleteListener {
    public final BulkAddAdapter adapter;
    public final Translator translator;

    public TranslatorCompleteListener(BulkAddAdapter bulkAddAdapter, Translator translator) {
        this.adapter = bulkAddAdapter;
        this.translator = translator;
    }

    @Override
    public final void onComplete(Task task) {
        this.adapter.fragment.getLifecycle().addObserver(this.translator);
    }
}
