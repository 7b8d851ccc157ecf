package app.dictionary.view;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;

import dictionary.model.DictionaryEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageLoadCallback extends Lambda<Unit> implements Function1<Uri, Unit> {
    public final DictionaryAdapter adapter;
    public final DictionaryAdapter.DictionaryViewHolder holder;
    public final DictionaryEntry entry;

    @Override
    public Unit invoke(Uri uri) {
        // A null URI, or a holder rebound to another entry since the lookup began, leaves the image
        // and the background button untouched. The background button is shown only once a photo
        // is found, and loading uses the application context.
        if (uri != null && this.holder.itemView.getTag() == this.entry) {
            Glide.with(this.adapter.context.getApplicationContext()).load(uri).into(this.holder.imgMain);
            this.holder.mainBackgroundButton.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

    public ImageLoadCallback(DictionaryAdapter dictionaryAdapter, DictionaryAdapter.DictionaryViewHolder dictionaryViewHolder, DictionaryEntry entry) {
        super(1);
        this.adapter = dictionaryAdapter;
        this.holder = dictionaryViewHolder;
        this.entry = entry;
    }
}
