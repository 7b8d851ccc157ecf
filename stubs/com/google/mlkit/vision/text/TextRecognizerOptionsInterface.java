// Stand-in for com.google.mlkit.vision.text.TextRecognizerOptionsInterface (ML Kit is not served):
// the options a text recognizer is made with.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
}
