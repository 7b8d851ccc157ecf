/*
 * Uri callback that shows an avatar on the user's own page. With no Uri it shows the default
 * account icon, otherwise Glide loads the Uri into the square view.
 */
package app.ui.listeners;

import android.content.Context;
import android.net.Uri;

import com.example.toeic.component.SquareImageView;
import com.example.toeic.ui.MyPageFragment;
import com.mia.toeic.R;
import com.bumptech.glide.Glide;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetAvatarImage extends Lambda<Unit> implements Function1<Uri, Unit> {
    public final MyPageFragment fragment;
    public final SquareImageView view;

    public SetAvatarImage(SquareImageView view, MyPageFragment myPageFragment) {
        super(1);
        this.view = view;
        this.fragment = myPageFragment;
    }

    @Override
    public Unit invoke(Uri uri) {
        // A null Uri is the only case that skips Glide.
        if (uri == null) {
            this.view.setImageResource(R.drawable.ic_baseline_account_circle_24);
        } else {
            Context context = this.fragment.getContext();
            // checkNotNull throws if context is null. Only its application context is passed on.
            Intrinsics.checkNotNull(context);
            // Using the application context ties the Glide request to the application rather than
            // to the fragment.
            Glide.with(context.getApplicationContext()).load(uri).into(this.view);
        }
        return Unit.INSTANCE;
    }
}
