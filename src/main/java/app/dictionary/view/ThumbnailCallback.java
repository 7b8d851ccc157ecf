/*
 * One-argument Kotlin callback that DictionaryAdapter passes to WordPhotoHelper.getThumbnailUri;
 * it fills the row's square thumbnail from the URI it receives.
 */
package app.dictionary.view;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.mia.toeic.R;

import dictionary.model.DictionaryEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThumbnailCallback extends Lambda<Unit> implements Function1<Uri, Unit> {
    public final DictionaryAdapter.DictionaryViewHolder holder;
    public final DictionaryAdapter adapter;
    public final DictionaryEntry entry;

    @Override
    public Unit invoke(Uri uri) {
        // A holder rebound to another entry since the lookup began is left to its new bind.
        if (this.holder.itemView.getTag() != this.entry) {
            return Unit.INSTANCE;
        }
        // With a null URI, the default account icon is set directly, replacing whatever the
        // thumbnail showed.
        if (uri == null) {
            this.holder.thumbnail.setImageResource(R.drawable.ic_baseline_account_circle_24);
        } else {
            // Using Glide with the application context ties the load to the app's lifetime rather
            // than to one activity's.
            Glide.with(this.adapter.context.getApplicationContext()).load(uri).into(this.holder.thumbnail);
        }
        return Unit.INSTANCE;
    }

    public ThumbnailCallback(DictionaryAdapter.DictionaryViewHolder dictionaryViewHolder, DictionaryAdapter dictionaryAdapter, DictionaryEntry entry) {
        super(1);
        this.holder = dictionaryViewHolder;
        this.adapter = dictionaryAdapter;
        this.entry = entry;
    }
}
