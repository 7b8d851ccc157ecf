package app.dictionary.view;

import android.net.Uri;
import android.view.View;

import app.dictionary.view.UserListAdapter.UserViewHolder;

/**
 * Receives a row's photo URI. On null it does nothing; otherwise it loads the image into the
 * avatar and makes the background visible.
 */
public final class AvatarLoadCallback extends h.k.b.f_2 implements h.k.a.b_2<Uri, h.f_2> {
    public final UserListAdapter adapter;
    public final UserViewHolder holder;

    public AvatarLoadCallback(UserListAdapter userListAdapter, UserViewHolder userViewHolder) {
        super(1);
        this.adapter = userListAdapter;
        this.holder = userViewHolder;
    }

    @Override
    public h.f_2 c(Uri uri) {
        if (uri != null) {
            e.c.a.b_2.d(this.adapter.context.getApplicationContext()).m(uri).y(this.holder.avatar).l();
            this.holder.background.setVisibility(View.VISIBLE);
        }
        return h.f_2.a;
    }
}
