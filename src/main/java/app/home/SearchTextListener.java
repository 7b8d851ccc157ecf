/*
 * Success listener for ML Kit text recognition that passes the recognized text to the analyzer's
 * listener function.
 */
package app.home;

import com.example.toeic.XActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import kotlin.text.StringsKt;

public final class SearchTextListener implements OnSuccessListener {
    public final XActivity.TextAnalyzer analyzer;

    @Override
    public final void onSuccess(Object result) {
        Text recognizedText = (Text) result;
        String text = recognizedText.getText();
        // Blank results, either empty or only whitespace, are dropped, so the listener only
        // receives text with at least one non-blank character.
        if (!StringsKt.isBlank(text)) {
            String recognized = recognizedText.getText();
            analyzer.listener.invoke(recognized);
        }
    }

    public SearchTextListener(XActivity.TextAnalyzer textAnalyzer) {
        this.analyzer = textAnalyzer;
    }
}
