/*
 * One-argument Kotlin function that writes each string it receives into the given TextView,
 * replacing the text shown before, and returns Unit.
 */
package app.home;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextViewUpdater extends Lambda<Unit> implements Function1<String, Unit> {
    public final TextView textView;

    public TextViewUpdater(TextView textView) {
        super(1);
        this.textView = textView;
    }

    @Override
    public Unit invoke(String text) {
        textView.setText(text);
        return Unit.INSTANCE;
    }
}
