// Part of the ML Kit stand-in (not an ML Kit class): a LanguageIdentifier that asks the optimaize
// language detector (com.optimaize.languagedetector 0.6) and names its most probable language if
// that probability, as a float, reaches the threshold, else "und". In front of it a script check:
// a text whose letters are all kana or kanji is Japanese with full confidence (optimaize cannot
// tell short Japanese; the check takes kanji-only Chinese for Japanese too). It works on the
// calling thread and returns a finished task.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;

import java.io.IOException;
import java.util.List;

final class OptimaizeLanguageIdentifier implements LanguageIdentifier {
    private static LanguageDetector detector;

    private final float confidenceThreshold;

    OptimaizeLanguageIdentifier(float confidenceThreshold) {
        this.confidenceThreshold = confidenceThreshold;
    }

    @Override
    public Task<String> identifyLanguage(String text) {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        try {
            source.setResult(identify(text));
        } catch (IOException | RuntimeException e) {
            source.setException(new MlKitException("Language identification failed: " + e, MlKitException.INTERNAL, e));
        }
        return source.getTask();
    }

    private String identify(String text) throws IOException {
        if (isJapaneseScript(text)) {
            return "ja";
        }
        List<DetectedLanguage> found = detector().getProbabilities(
                CommonTextObjectFactories.forDetectingShortCleanText().forText(text));
        if (found.isEmpty() || (float) found.get(0).getProbability() < confidenceThreshold) {
            return UNDETERMINED_LANGUAGE_TAG;
        }
        // Gives only the bare language code, never a script subtag such as ML Kit's zh-Latn.
        return found.get(0).getLocale().getLanguage();
    }

    // True if the text has letters and each is hiragana, katakana (with the long-vowel mark) or kanji.
    private static boolean isJapaneseScript(String text) {
        boolean letters = false;
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            i += Character.charCount(c);
            if (!Character.isLetter(c)) {
                continue;
            }
            Character.UnicodeScript script = Character.UnicodeScript.of(c);
            if (script != Character.UnicodeScript.HIRAGANA && script != Character.UnicodeScript.KATAKANA
                    && script != Character.UnicodeScript.HAN && c != 'ー') {
                return false;
            }
            letters = true;
        }
        return letters;
    }

    private static synchronized LanguageDetector detector() throws IOException {
        if (detector == null) {
            detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(new LanguageProfileReader().readAllBuiltIn())
                    .build();
        }
        return detector;
    }
}
