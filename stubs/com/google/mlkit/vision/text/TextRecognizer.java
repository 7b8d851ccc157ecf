// Stand-in for com.google.mlkit.vision.text.TextRecognizer (ML Kit is not served): the client that
// reads the text of an image.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

/**
 * No close, unlike ML Kit's recognizer.
 */
public interface TextRecognizer {
    Task<Text> process(InputImage image);
}
