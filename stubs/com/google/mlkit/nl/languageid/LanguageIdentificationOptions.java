// Stand-in for com.google.mlkit.nl.languageid.LanguageIdentificationOptions (ML Kit is not
// served): the confidence a language needs to be named (default 0.5).
package com.google.mlkit.nl.languageid;

public class LanguageIdentificationOptions {
    private final float confidenceThreshold;

    private LanguageIdentificationOptions(float confidenceThreshold) {
        this.confidenceThreshold = confidenceThreshold;
    }

    float getConfidenceThreshold() {
        return confidenceThreshold;
    }

    /**
     * Has no setExecutor, unlike ML Kit's builder.
     */
    public static class Builder {
        private float confidenceThreshold = 0.5f;

        public Builder setConfidenceThreshold(float confidenceThreshold) {
            this.confidenceThreshold = confidenceThreshold;
            return this;
        }

        public LanguageIdentificationOptions build() {
            return new LanguageIdentificationOptions(confidenceThreshold);
        }
    }
}
