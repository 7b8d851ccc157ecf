package app.dictionary.view;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.mia.toeic.R;

import dictionary.model.DictionaryList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that shows a user's thumbnail in a follow list row.
 */
public final class LoadAvatarAction extends Lambda<Unit> implements Function1<Uri, Unit> {

    /**
     * The holder is captured at bind time and is the view that receives the image.
     */
    public final ProfileAdapter.FollowHolder holder;
    public final ProfileAdapter adapter;
    public final DictionaryList item;

    /**
     * Assign profile component views and the parent adapter.
     *
     * @param holder The follow view components for a list item
     * @param adapter The adapter for the RecyclerView listing this item
     * @param item The user the holder was bound to when the lookup began
     */
    public LoadAvatarAction(ProfileAdapter.FollowHolder holder, ProfileAdapter adapter, DictionaryList item) {
        super(1);
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Render the user's current thumbnail, or a default icon when there is none
     *
     * @param uri Link to a user's current thumbnail
     */
    @Override
    public Unit invoke(Uri uri) {
        // A holder rebound to another user since the lookup began is left to its new bind.
        if (holder.itemView.getTag() != item) {
            return Unit.INSTANCE;
        }
        // A null uri means there is no thumbnail. setImageResource also replaces any image left in
        // the view from an earlier bind.
        if (uri == null) {
            holder.thumbnail.setImageResource(R.drawable.ic_baseline_account_circle_24);
        } else {
            // The request is made with the application context rather than the adapter's own
            // context.
            Glide.with(adapter.context.getApplicationContext())
                    .load(uri)
                    .into(holder.thumbnail);
        }
        return Unit.INSTANCE;
    }
}
