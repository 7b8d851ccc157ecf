package app.dictionary.view;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;

import app.dictionary.view.UserListAdapter.UserViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives a row's photo URI. On null it does nothing; otherwise it loads the image into the
 * avatar and makes the background visible.
 */
public final class AvatarLoadCallback extends Lambda<Unit> implements Function1<Uri, Unit> {
    public final UserListAdapter adapter;
    public final UserViewHolder holder;

    public AvatarLoadCallback(UserListAdapter userListAdapter, UserViewHolder userViewHolder) {
        super(1);
        this.adapter = userListAdapter;
        this.holder = userViewHolder;
    }

    @Override
    public Unit invoke(Uri uri) {
        if (uri != null) {
            Glide.with(this.adapter.context.getApplicationContext()).load(uri).into(this.holder.avatar);
            this.holder.background.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
