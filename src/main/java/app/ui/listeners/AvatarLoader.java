package app.ui.listeners;

import android.content.Context;
import android.net.Uri;

import com.example.toeic.component.SquareImageView;
import com.mia.toeic.R;
import h.Unit;
import h.k.a.Function1;
import h.k.b.Intrinsics;
import h.k.b.Lambda;

/**
 * Shows the avatar from the Uri, or the default account icon when the Uri is null.
 */
public final class AvatarLoader extends Lambda implements Function1<Uri, Unit> {
    public final UserPageFragment $loader;
    public final SquareImageView $view;

    public AvatarLoader(SquareImageView view, UserPageFragment userPageFragment) {
        super(1);
        this.$view = view;
        this.$loader = userPageFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        if (uri == null) {
            this.$view.setImageResource(R.drawable.ic_baseline_account_circle_24);
        } else {
            Context r = this.$loader.r();
            // checkNotNull throws if r() returns null. Only its application context is passed on.
            Intrinsics.checkNotNull(r);
            e.c.a.b_2.d(r.getApplicationContext()).m(uri).y(this.$view).l();
        }
        return Unit.INSTANCE;
    }
}
