/*
 * Handles a finished translation of a dictionary entry. A blank translation removes the entry from
 * the BulkAddAdapter at once. Otherwise the text goes to ML Kit language identification, whose
 * result goes to LanguageCheckListener, or to DeleteFailureListener on failure. All these
 * callbacks share one Ref.BooleanRef, and each removal shown here checks it first.
 */
package app.dictionary.view;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions;
import com.google.mlkit.nl.languageid.LanguageIdentifier;

import dictionary.model.DictionaryEntry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class LanguageDetectListener implements OnSuccessListener {
    /**
     * One box per entry, handed on to every callback this listener creates so they all read and
     * set the same flag.
     */
    public final Ref.BooleanRef isRemoved;
    public final BulkAddAdapter owner;
    public final DictionaryEntry item;

    public LanguageDetectListener(Ref.BooleanRef isRemoved, BulkAddAdapter owner, DictionaryEntry item) {
        this.isRemoved = isRemoved;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onSuccess(Object result) {
        String translatedText = (String) result;
        Intrinsics.checkNotNullParameter(this.isRemoved, "$isRemoved");
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.item, "$d");
        // Throws if the task delivered null instead of a string.
        Intrinsics.checkNotNullExpressionValue(translatedText, "translatedText");
        if (StringsKt.isBlank(translatedText)) {
            // A blank translation removes the entry once
            if (!this.isRemoved.element) {
                this.owner.removeItem(this.item);
                this.isRemoved.element = true;
            }
        } else {
            // Create a language identifier that requires full confidence
            Float threshold = 1.0F;
            // With a threshold of 1.0, only a fully confident match yields a language code;
            // anything less comes back as "und", which LanguageCheckListener treats as not
            // Japanese and so removes the entry.
            LanguageIdentificationOptions options = new LanguageIdentificationOptions.Builder().setConfidenceThreshold(threshold).build();
            // A new identifier client is built for each non-blank translation.
            LanguageIdentifier identifier = LanguageIdentification.getClient(options);
            Intrinsics.checkNotNullExpressionValue(identifier,
                    "getClient(\n                        LanguageIdentificationOptions.Builder().setConfidenceThreshold(1.0f).build()\n                    )");

            // Identify the language of the translated text
            Task<String> identifyTask = identifier.identifyLanguage(translatedText);
            // The success and failure listeners get the same removed flag and entry as this
            // listener. They run on the main thread.
            LanguageCheckListener checkListener = new LanguageCheckListener(this.isRemoved, this.owner, this.item);
            identifyTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, checkListener);
            identifyTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new DeleteFailureListener(this.isRemoved, this.owner, this.item));
        }
    }
}
