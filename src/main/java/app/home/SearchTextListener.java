package app.home;

import com.example.toeic.XActivity;
import com.google.android.gms.tasks.OnSuccessListener;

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
        e.e.f.c.b.a result = (e.e.f.c.b.a) obj;
        String text = result.b;
        // Blank or whitespace-only results are dropped, so the listener only ever receives text
        // with content.
        if (!StringsKt.isBlank(text)) {
            Function1<String, Unit> listener = textAnalyzer.listener;
            String recognized = result.b;
            listener.invoke(recognized);
        }
    }

    public SearchTextListener(XActivity.TextAnalyzer textAnalyzer) {
        this.activity = textAnalyzer;
    }
}
