// Stand-in for com.google.mlkit.vision.text.latin.TextRecognizerOptions (ML Kit is not served): the
// Latin-script recognizer's options; the stand-in recognizer reads English.
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/**
 * No Builder or executor, unlike ML Kit.
 */
public class TextRecognizerOptions implements TextRecognizerOptionsInterface {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
