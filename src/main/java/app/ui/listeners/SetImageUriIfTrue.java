/*
 * Boolean callback that shows the stored Uri in the square view only when the result is true. On
 * false the current image stays.
 */
package app.ui.listeners;

import android.net.Uri;

import com.example.toeic.component.SquareImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetImageUriIfTrue extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SquareImageView view;
    public final Uri uri;

    public SetImageUriIfTrue(SquareImageView squareImageView, Uri uri) {
        super(1);
        this.view = squareImageView;
        this.uri = uri;
    }

    @Override
    public Unit invoke(Boolean success) {
        // The Boolean is unboxed here, so a null result throws.
        if (success) {
            this.view.setImageURI(this.uri);
        }
        return Unit.INSTANCE;
    }
}
