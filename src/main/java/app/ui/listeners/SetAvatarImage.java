package app.ui.listeners;

import android.content.Context;
import android.net.Uri;

import com.example.toeic.component.SquareImageView;
import com.example.toeic.ui.MyPageFragment;
import com.mia.toeic.R;
import h.Unit;
import h.k.a.Function1;
import h.k.b.Intrinsics;
import h.k.b.Lambda;

/**
 * Shows the avatar from the Uri, or the default account icon when the Uri is null.
 */
public final class SetAvatarImage extends Lambda implements Function1<Uri, Unit> {
    public final MyPageFragment $fragment;
    public final SquareImageView $view;

    public SetAvatarImage(SquareImageView view, MyPageFragment myPageFragment) {
        super(1);
        this.$view = view;
        this.$fragment = myPageFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        if (uri == null) {
            this.$view.setImageResource(R.drawable.ic_baseline_account_circle_24);
        } else {
            Context r = this.$fragment.r();
            // checkNotNull throws if r() returns null. Only its application context is passed on.
            Intrinsics.checkNotNull(r);
            e.c.a.b_2.d(r.getApplicationContext()).m(uri).y(this.$view).l();
        }
        return Unit.INSTANCE;
    }
}
