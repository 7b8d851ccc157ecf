/*
 * Binds a list of users to follow-list rows, each with a thumbnail, a name and a follow toggle.
 * Each bind tags the row with its user, clears any earlier image and starts an asynchronous
 * thumbnail lookup. Its LoadAvatarAction callback ignores the result if the row has been rebound
 * since. Tapping the thumbnail or name reaches a click listener holding the adapter and the user,
 * and openProfile opens another user's page. The toggle is checked when selectedProfile's follows
 * list contains the row's uid.
 */
package app.dictionary.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import app.data.WordPhotoHelper;
import dictionary.model.DictionaryList;

import com.bumptech.glide.Glide;
import com.example.toeic.OtherPageActivity;
import com.example.toeic.component.SquareImageView;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;
import com.mia.toeic.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.FollowHolder> {
    public final Context context;
    /**
     * Read by position on every bind and sized by getItemCount, so changes to this list must be
     * reported to the adapter.
     */
    public final List<DictionaryList> profiles;
    /**
     * When this is null, or its follows list is null, every toggle starts unchecked.
     */
    public final DictionaryList selectedProfile;

    /**
     * Initialize the state of the Adapter
     *
     * @param context   activity context
     * @param profiles  follow user list
     * @param selectedProfile profile whose follow list sets the toggle state, may be null
     */
    public ProfileAdapter(Context context, final List<DictionaryList> profiles, final DictionaryList selectedProfile) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(profiles, "profileList");
        this.context = context;
        this.profiles = profiles;
        this.selectedProfile = selectedProfile;
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    /**
     * Compares the signed-in user's uid with item.uid and opens OtherPageActivity only when they
     * differ, so tapping your own row does nothing. With no one signed in the left side is null,
     * so any user with a non-null uid opens.
     */
    public final void openProfile(final DictionaryList item) {
        FirebaseUser currentUser = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser();
        if (!Intrinsics.areEqual(currentUser == null ? null : currentUser.getUid(),
                item.uid)) {
            Intrinsics.checkNotNullParameter(this.context, "c");
            Intrinsics.checkNotNullParameter(item.uid, "uid");
            Intent intent = new Intent(this.context, OtherPageActivity.class);
            intent.putExtra("uid", item.uid);
            this.context.startActivity(intent);
        }
    }

    @Override
    public void onBindViewHolder(FollowHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "v");
        // position comes from RecyclerView and lies between 0 and getItemCount() - 1.
        final DictionaryList item = this.profiles.get(position);
        // A recycled holder is tagged with its new user and drops the previous user's thumbnail
        // load, so a late lookup or load for an earlier bind does not reach this row.
        holder.itemView.setTag(item);
        Glide.with(this.context.getApplicationContext()).clear(holder.thumbnail);
        WordPhotoHelper.Companion.getThumbnailUri(item.uid, new LoadAvatarAction(holder, this, item));

        holder.thumbnail.setOnClickListener(new ItemDetailClick(this, item));
        // An empty name shows a fixed placeholder; any other value, null included, is passed to
        // setText as is.
        holder.nameView.setText(Intrinsics.areEqual(item.name, "")
                ? "ノーネーム" : item.name);
        holder.nameView.setOnClickListener(new ItemDetailClickAlt(this, item));
        FirebaseUser currentUser = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser();
        // Stays null unless both selectedProfile and its follows list exist, and null leaves the
        // toggle unchecked because only Boolean.TRUE checks it. Example: follows ["u1", "u2"] with
        // item.uid "u2" gives true and a checked toggle.
        Boolean following = null;
        // The follow toggle is shown only for other users
        if (!Intrinsics.areEqual(currentUser == null ? null : currentUser.getUid(), item.uid)) {
            holder.followToggle.setVisibility(View.VISIBLE);
            if (this.selectedProfile != null) {
                List<String> followingIds = this.selectedProfile.follows;
                if (followingIds != null) {
                    following = followingIds.contains(item.uid);
                }
            }
            holder.followToggle.setChecked(Intrinsics.areEqual(following, Boolean.TRUE));
        } else {
            // Every bind sets the visibility, and the shown branch also sets the checked state, so
            // a recycled row does not keep the previous user's toggle.
            holder.followToggle.setVisibility(View.GONE);
        }
        holder.followToggle.setOnClickListener(new FollowToggleClick(this, holder, item));
    }

    @Override
    public FollowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot false lets RecyclerView attach the row itself, while viewGroup still
        // supplies the layout parameters.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_follow, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new FollowHolder(view);
    }

    /**
     * Holds the views of one row in the follow list
     */
    public static final class FollowHolder extends RecyclerView.ViewHolder {
        public final SquareImageView thumbnail;
        public final TextView nameView;
        public final ToggleButton followToggle;

        /**
         * Initialize a follow holder
         *
         * @param view an item view in the following list
         */
        public FollowHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // Each lookup must find a view of the cast type in item_follow; a missing id throws in
            // the null check and a different type throws on the cast.
            View thumbnailView = view.findViewById(R.id.f_square_thumbnail);
            Intrinsics.checkNotNullExpressionValue(thumbnailView, "view.findViewById(R.id.f_square_thumbnail)");
            this.thumbnail = (SquareImageView) thumbnailView;
            View nameTextView = view.findViewById(R.id.f_txt_nm);
            Intrinsics.checkNotNullExpressionValue(nameTextView, "view.findViewById(R.id.f_txt_nm)");
            this.nameView = (TextView) nameTextView;
            View followToggleView = view.findViewById(R.id.f_toggle_follow);
            Intrinsics.checkNotNullExpressionValue(followToggleView, "view.findViewById(R.id.f_toggle_follow)");
            this.followToggle = (ToggleButton) followToggleView;
        }
    }
}
