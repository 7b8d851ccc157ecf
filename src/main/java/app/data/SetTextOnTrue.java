package app.data;

import android.widget.TextView;
import h.Unit;
import h.k.a.Function1;
import h.k.b.Lambda;

/**
 * Sets the text only when the result is true. On false the view keeps its current text.
 */
public final class SetTextOnTrue extends Lambda implements Function1<Boolean, Unit> {
    public final TextView $view;
    public final String $text;

    public SetTextOnTrue(TextView view, String str) {
        super(1);
        this.$view = view;
        this.$text = str;
    }

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.$view.setText(this.$text);
        }
        return Unit.INSTANCE;
    }
}
