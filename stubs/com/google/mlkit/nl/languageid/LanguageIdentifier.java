// Stand-in for com.google.mlkit.nl.languageid.LanguageIdentifier (ML Kit is not served): names the
// language of a text as a BCP-47 tag, or "und".
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

/**
 * Lacks ML Kit's identifyPossibleLanguages and close.
 */
public interface LanguageIdentifier {
    String UNDETERMINED_LANGUAGE_TAG = "und";

    Task<String> identifyLanguage(String text);
}
