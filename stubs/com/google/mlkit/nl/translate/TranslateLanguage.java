// Stand-in for com.google.mlkit.nl.translate.TranslateLanguage (ML Kit is not served): language
// codes; the stand-in translator knows only English to Japanese.
package com.google.mlkit.nl.translate;

public final class TranslateLanguage {
    /**
     * ML Kit defines many more codes.
     */
    public static final String ENGLISH = "en";
    public static final String JAPANESE = "ja";

    private TranslateLanguage() {
    }
}
