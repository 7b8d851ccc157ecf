/*
 * Lists entries as rows showing the English word and a photo that loads asynchronously. Binding
 * resets a recycled row, tags it with its entry, and asks WordPhotoHelper for the photo URI by
 * document id. AvatarLoadCallback then compares the row's tag with that entry by identity, so a
 * URI arriving after the row was rebound is ignored. Glide runs on the application context, so its
 * loads are not tied to an activity's lifecycle.
 */
package app.dictionary.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.WordPhotoHelper;

import com.bumptech.glide.Glide;
import com.mia.toeic.R;

import java.util.List;

import dictionary.model.DictionaryEntry;

public final class UserListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<DictionaryEntry> dictionaryList;

    public UserListAdapter(Context context, List<DictionaryEntry> dictionaryList) {
        this.context = context;
        this.dictionaryList = dictionaryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user, viewGroup, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        DictionaryEntry dictionaryEntry = this.dictionaryList.get(position);
        userViewHolder.nameButton.setText(dictionaryEntry.english);
        // A recycled holder is tagged with its new entry and drops the previous entry's photo and
        // background, as the layout starts them.
        userViewHolder.itemView.setTag(dictionaryEntry);
        // Clearing cancels any Glide load still pending for the avatar and removes the old image,
        // so a late load for the previous entry cannot land here.
        Glide.with(this.context.getApplicationContext()).clear(userViewHolder.avatar);
        userViewHolder.background.setVisibility(View.GONE);
        // AvatarLoadCallback fills the avatar and shows the background only when a URI comes back
        // while the holder still shows this entry. A null result leaves both unchanged.
        WordPhotoHelper.Companion.getPhotoUri(dictionaryEntry.documentId, new AvatarLoadCallback(this, userViewHolder, dictionaryEntry));
        // HomeClickListener gets the entry itself rather than the position.
        userViewHolder.touchButton.setOnClickListener(new HomeClickListener(this, dictionaryEntry));
    }

    @Override
    public int getItemCount() {
        return this.dictionaryList.size();
    }

    /**
     * Holds the row views found once at creation; background is a Button that shows only after a
     * photo URI arrives.
     */
    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final Button background;
        public final Button nameButton;
        public final Button touchButton;

        public UserViewHolder(View view) {
            super(view);
            View avatarView = view.findViewById(R.id.u_img_main);
            this.avatar = (ImageView) avatarView;
            View backgroundView = view.findViewById(R.id.u_btn_main_background);
            this.background = (Button) backgroundView;
            View nameView = view.findViewById(R.id.u_btn_main_txt);
            this.nameButton = (Button) nameView;
            View touchView = view.findViewById(R.id.u_btn_main_touch);
            this.touchButton = (Button) touchView;
        }
    }
}
