// Stand-in for com.google.mlkit.vision.text.Text (ML Kit is not served): the recognized text, its
// lines joined by "\n".
package com.google.mlkit.vision.text;

/**
 * No text blocks, unlike ML Kit.
 */
public class Text {
    private final String text;

    Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
