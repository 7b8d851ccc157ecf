/*
 * Binds a list of DictionaryEntry items to rows inflated from item_home, each held by a
 * DictionaryViewHolder. On every bind it installs fresh click and animation listeners that capture
 * the current entry and holder. It also resets the photo, thumbnail and animations, tags the row
 * with its entry, and starts asynchronous photo and thumbnail lookups whose callbacks check that
 * tag. The heart icon and count come from comparing the entry's favorites list with the signed-in
 * user's uid. After a heart change, updateHeartAnimation plays the liked or unliked animation. The
 * click classes read the enlarged flag and the ItemActionListener through the adapter's fields.
 */
package app.dictionary.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.example.toeic.component.SquareImageView;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;
import com.mia.toeic.R;

import app.data.WordPhotoHelper;
import dictionary.model.DictionaryEntry;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DictionaryAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Receives the text, heart, thumbnail and menu taps reported by the click classes.
     */
    public final ItemActionListener listener;
    public final List<DictionaryEntry> items;
    /**
     * When true, tapping the main text toggles it between japanese and english; EnlargeTextClick
     * reads this flag.
     */
    public final boolean enlarged;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a DictionaryViewHolder.
        DictionaryViewHolder dictionaryViewHolder = (DictionaryViewHolder) viewHolder;
        DictionaryEntry dictionaryEntry = this.items.get(position);
        // Every listener is created anew on each bind and captures this bind's entry, so taps on a
        // recycled row act on the entry it now shows.
        dictionaryViewHolder.touchButton.setOnClickListener(new EnlargeTextClick(this, dictionaryViewHolder, dictionaryEntry));
        dictionaryViewHolder.thumbnail.setOnClickListener(new UserProfileClick(this, dictionaryEntry));
        dictionaryViewHolder.heartCountText.setOnClickListener(new MenuClick(this));
        dictionaryViewHolder.heartButton.setOnClickListener(new HeartClick(this, dictionaryEntry, dictionaryViewHolder));
        dictionaryViewHolder.voiceButton.setOnClickListener(new SaveTextClickListener(this, dictionaryEntry, dictionaryViewHolder));
        dictionaryViewHolder.menuImage.setOnClickListener(new DetailClick(this, dictionaryEntry, position));
        // Both animations start hidden, so a recycled row shows nothing left over from its
        // previous entry.
        dictionaryViewHolder.heartAnimation.setVisibility(View.GONE);
        dictionaryViewHolder.breakAnimation.setVisibility(View.GONE);
        // Each view gets the listener that hides that same view: heartAnimation's listener hides
        // heartAnimation and breakAnimation's hides breakAnimation, whatever the class names
        // suggest.
        dictionaryViewHolder.heartAnimation.addAnimatorListener(new BreakAnimationEndListener(dictionaryViewHolder));
        dictionaryViewHolder.breakAnimation.addAnimatorListener(new HeartAnimationEndListener(dictionaryViewHolder));
        // The row always starts in japanese, and EnlargeTextClick compares against that text to
        // decide which way to toggle.
        dictionaryViewHolder.mainTextButton.setText(dictionaryEntry.japanese);
        // A recycled holder drops the previous word's photo, overlay and thumbnail load, as the
        // layout starts them, and is tagged with its new entry.
        Glide.with(this.context.getApplicationContext()).clear(dictionaryViewHolder.imgMain);
        Glide.with(this.context.getApplicationContext()).clear(dictionaryViewHolder.thumbnail);
        dictionaryViewHolder.mainBackgroundButton.setVisibility(View.GONE);
        dictionaryViewHolder.itemView.setTag(dictionaryEntry);
        // Both URIs arrive through callbacks rather than return values, and the callbacks write
        // into this holder only while it is still tagged with this entry.
        WordPhotoHelper.Companion.getPhotoUri(dictionaryEntry.documentId, new ImageLoadCallback(this, dictionaryViewHolder, dictionaryEntry));
        WordPhotoHelper.Companion.getThumbnailUri(dictionaryEntry.uid, new ThumbnailCallback(dictionaryViewHolder, this, dictionaryEntry));
        // Set synchronously from the entry's favorites, so the heart state is right before either
        // lookup returns.
        updateHeartButton(dictionaryViewHolder, dictionaryEntry);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home, viewGroup, false);
        return new DictionaryViewHolder(view);
    }

    // 按当前用户是否已点赞播放对应的动画
    public static final void updateHeartAnimation(DictionaryAdapter dictionaryAdapter, DictionaryViewHolder dictionaryViewHolder, DictionaryEntry dictionaryEntry) {
        LottieAnimationView lottieAnimationView;
        // Both are hidden first so exactly one animation ends up visible and playing; its end
        // listener hides it again afterwards.
        dictionaryViewHolder.heartAnimation.setVisibility(View.GONE);
        dictionaryViewHolder.breakAnimation.setVisibility(View.GONE);
        FirebaseUser user = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser();
        // The entry counts as liked when favorites holds the signed-in uid; with nobody signed in,
        // the lookup is for null.
        if (CollectionsKt.contains(dictionaryEntry.favorites, user == null ? null : user.getUid())) {
            dictionaryViewHolder.heartAnimation.setVisibility(View.VISIBLE);
            lottieAnimationView = dictionaryViewHolder.heartAnimation;
        } else {
            dictionaryViewHolder.breakAnimation.setVisibility(View.VISIBLE);
            lottieAnimationView = dictionaryViewHolder.breakAnimation;
        }
        lottieAnimationView.playAnimation();
    }

    public final void updateHeartButton(DictionaryViewHolder dictionaryViewHolder, DictionaryEntry dictionaryEntry) {
        // The count is the size of favorites, so an entry liked by two users shows 2 whether or
        // not the current user is one of them.
        dictionaryViewHolder.heartCountText.setText(String.valueOf(dictionaryEntry.favorites.size()));
        FirebaseUser user = AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser();
        ImageButton button;
        int resId;
        // A filled heart shows when the signed-in uid is in favorites, and the outline otherwise;
        // a signed-out user gets the outline unless favorites holds null.
        if (CollectionsKt.contains(dictionaryEntry.favorites, user == null ? null : user.getUid())) {
            button = dictionaryViewHolder.heartButton;
            resId = R.drawable.ic_baseline_heart_24;
        } else {
            button = dictionaryViewHolder.heartButton;
            resId = R.drawable.ic_baseline_heart_border_24;
        }
        button.setImageResource(resId);
    }

    public DictionaryAdapter(Context context, ItemActionListener listener, List<DictionaryEntry> dictionaryList, boolean enlarged) {
        super();
        this.context = context;
        this.listener = listener;
        this.items = dictionaryList;
        this.enlarged = enlarged;
    }

    /**
     * Looks up and casts every child view once per created row, so binds reuse these references
     * instead of searching the layout.
     */
    public static final class DictionaryViewHolder extends RecyclerView.ViewHolder {
        public final SquareImageView thumbnail;
        public final Button mainBackgroundButton;
        public final Button mainTextButton;
        public final ImageButton voiceButton;
        public final LottieAnimationView breakAnimation;
        public final LottieAnimationView heartAnimation;
        public final ImageView imgMain;
        public final TextView heartCountText;
        public final ImageButton heartButton;
        public final Button touchButton;
        public final ImageView menuImage;

        public DictionaryViewHolder(View view) {
            super(view);

            View imgMainView = view.findViewById(R.id.img_main);
            this.imgMain = (ImageView) imgMainView;
            View mainBackgroundView = view.findViewById(R.id.btn_main_background);
            this.mainBackgroundButton = (Button) mainBackgroundView;
            View mainTextView = view.findViewById(R.id.btn_main_txt);
            this.mainTextButton = (Button) mainTextView;
            View touchView = view.findViewById(R.id.btn_main_touch);
            this.touchButton = (Button) touchView;
            View breakAnimationView = view.findViewById(R.id.animation_main_break);
            this.breakAnimation = (LottieAnimationView) breakAnimationView;
            View heartAnimationView = view.findViewById(R.id.animation_main_heart);
            this.heartAnimation = (LottieAnimationView) heartAnimationView;
            View thumbnailView = view.findViewById(R.id.h_square_thumbnail);
            this.thumbnail = (SquareImageView) thumbnailView;
            View heartButtonView = view.findViewById(R.id.h_img_heart);
            this.heartButton = (ImageButton) heartButtonView;
            View heartCountView = view.findViewById(R.id.h_txt_heart);
            this.heartCountText = (TextView) heartCountView;
            View voiceButtonView = view.findViewById(R.id.h_img_voice);
            this.voiceButton = (ImageButton) voiceButtonView;
            View menuImageView = view.findViewById(R.id.h_img_menu);
            this.menuImage = (ImageView) menuImageView;
        }
    }
}
