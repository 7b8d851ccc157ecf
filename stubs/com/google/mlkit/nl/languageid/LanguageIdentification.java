// Stand-in for com.google.mlkit.nl.languageid.LanguageIdentification (ML Kit is not served): hands
// out identifiers backed by the optimaize language detector.
package com.google.mlkit.nl.languageid;

public class LanguageIdentification {
    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient(LanguageIdentificationOptions options) {
        return new OptimaizeLanguageIdentifier(options.getConfidenceThreshold());
    }
}
