/*
 * Boolean callback that writes the stored text into the stored TextView only when the result is
 * true, leaving the view as it was on false.
 */
package app.data;

import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetTextOnTrue extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final TextView view;
    public final String text;

    public SetTextOnTrue(TextView view, String text) {
        super(1);
        this.view = view;
        this.text = text;
    }

    @Override
    public Unit invoke(Boolean result) {
        if (result.booleanValue()) {
            this.view.setText(this.text);
        }
        return Unit.INSTANCE;
    }
}
