// Stand-in for com.google.mlkit.nl.translate.Translation (ML Kit is not served; no served package
// translates offline): hands out the table translator.
package com.google.mlkit.nl.translate;

public class Translation {
    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new TableTranslator(options.getSourceLanguage(), options.getTargetLanguage());
    }
}
