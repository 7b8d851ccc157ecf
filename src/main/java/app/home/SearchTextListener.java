package app.home;

import com.example.toeic.XActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Success handler for text recognition that forwards the recognized text to the analyzer's
 * listener.
 */
public final class SearchTextListener implements OnSuccessListener {
    public final XActivity.TextAnalyzer activity;

    @Override
    public final void onSuccess(Object obj) {
        XActivity.TextAnalyzer textAnalyzer = activity;
        Text result = (Text) obj;
        String text = result.getText();
        // Blank or whitespace-only results are dropped, so the listener only ever receives text
        // with content.
        if (!StringsKt.isBlank(text)) {
            Function1<String, Unit> listener = textAnalyzer.listener;
            String recognized = result.getText();
            listener.invoke(recognized);
        }
    }

    public SearchTextListener(XActivity.TextAnalyzer textAnalyzer) {
        this.activity = textAnalyzer;
    }
}
