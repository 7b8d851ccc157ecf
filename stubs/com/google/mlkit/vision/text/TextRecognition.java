// Stand-in for com.google.mlkit.vision.text.TextRecognition (ML Kit is not served): hands out
// recognizers that read English with Tesseract (tess4j over Debian's libtesseract and its
// English data).
package com.google.mlkit.vision.text;

public class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        // Ignores the options; ML Kit uses them.
        return new TesseractTextRecognizer();
    }
}
