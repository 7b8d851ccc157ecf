package app.dictionary.view;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;

import app.dictionary.view.UserListAdapter.UserViewHolder;
import dictionary.model.DictionaryEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives a row's photo URI. On null, or once the holder shows another entry, it does nothing;
 * otherwise it loads the image into the avatar and makes the background visible.
 */
public final class AvatarLoadCallback extends Lambda<Unit> implements Function1<Uri, Unit> {
    public final UserListAdapter adapter;
    public final UserViewHolder holder;
    public final DictionaryEntry entry;

    public AvatarLoadCallback(UserListAdapter userListAdapter, UserViewHolder userViewHolder, DictionaryEntry entry) {
        super(1);
        this.adapter = userListAdapter;
        this.holder = userViewHolder;
        this.entry = entry;
    }

    @Override
    public Unit invoke(Uri uri) {
        if (uri != null && this.holder.itemView.getTag() == this.entry) {
            Glide.with(this.adapter.context.getApplicationContext()).load(uri).into(this.holder.avatar);
            this.holder.background.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
