package app.ui.listeners;

import android.net.Uri;

import com.example.toeic.component.SquareImageView;
import h.Unit;
import h.k.a.Function1;
import h.k.b.Lambda;

/**
 * Shows the Uri in the view only when the result is true. On false the previous image stays.
 */
public final class SetImageUriIfTrue extends Lambda implements Function1<Boolean, Unit> {
    public final SquareImageView $view;
    public final Uri $uri;

    public SetImageUriIfTrue(SquareImageView squareImageView, Uri uri) {
        super(1);
        this.$view = squareImageView;
        this.$uri = uri;
    }

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.$view.setImageURI(this.$uri);
        }
        return Unit.INSTANCE;
    }
}
