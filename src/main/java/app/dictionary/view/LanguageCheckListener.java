/*
 * Receives the language code that ML Kit identified for an entry's translated text. When that code
 * is not Japanese, it removes the entry from the BulkAddAdapter and sets a shared flag so the
 * entry is removed at most once.
 */
package app.dictionary.view;

import com.google.android.gms.tasks.OnSuccessListener;

import dictionary.model.DictionaryEntry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Locale;

public final class LanguageCheckListener implements OnSuccessListener {
    /**
     * Shared with the other callbacks for the same entry, so whichever removes the entry first
     * blocks the rest.
     */
    public final Ref.BooleanRef isRemoved;
    public final BulkAddAdapter owner;
    public final DictionaryEntry item;

    public LanguageCheckListener(Ref.BooleanRef isRemoved, BulkAddAdapter owner,
            DictionaryEntry item) {
        this.isRemoved = isRemoved;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onSuccess(Object result) {
        // An undetermined result, which ML Kit reports as "und", also differs from "ja" and
        // removes the entry.
        String translatedLanguage = (String) result;
        Intrinsics.checkNotNullParameter(this.isRemoved, "$isRemoved");
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.item, "$d");
        // Entries whose translation is not Japanese are removed once
        if (!Intrinsics.areEqual(translatedLanguage,
                Locale.JAPANESE.toString())
                && !this.isRemoved.element) {
            this.owner.removeItem(this.item);
            this.isRemoved.element = true;
        }
    }
}
