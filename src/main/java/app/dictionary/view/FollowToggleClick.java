package app.dictionary.view;

import android.content.Context;
import android.view.View;

import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;

import app.data.DictionaryHolder;
import app.data.DictionaryRepository;
import dictionary.model.DictionaryList;

public final class FollowToggleClick implements View.OnClickListener {
    public final DictionaryList item;
    public final ProfileAdapter.FollowHolder v;
    public final ProfileAdapter owner;

    @Override
    public final void onClick(View view) {
        ProfileAdapter profileAdapter = owner;
        ProfileAdapter.FollowHolder followHolder = v;
        DictionaryList dictionaryList = item;
        Context context = profileAdapter.context;
        boolean loggedIn = true;
        if (AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser() == null) {
            DictionaryHolder.Companion.showToast(context, "ログインが必要です。");
            loggedIn = false;
        }
        // Without a signed-in user the toggle is forced back to unchecked, so it never shows a
        // follow that was not sent.
        if (!loggedIn) {
            followHolder.followToggle.setChecked(false);
        } else if (followHolder.followToggle.isChecked()) {
            DictionaryRepository.Companion.followUser(dictionaryList.uid, new UncheckFollowAction(followHolder));
        } else {
            DictionaryRepository.Companion.unfollowUser(dictionaryList.uid, new CheckFollowAction(followHolder));
        }
    }

    public FollowToggleClick(ProfileAdapter profileAdapter, ProfileAdapter.FollowHolder followHolder, DictionaryList dictionaryList) {
        this.owner = profileAdapter;
        this.v = followHolder;
        this.item = dictionaryList;
    }
}
