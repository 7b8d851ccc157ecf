/*
 * Follows or unfollows the author of a DictionaryList from a row's follow toggle. When nobody is
 * signed in, it refuses with a toast and leaves the toggle unchecked.
 */
package app.dictionary.view;

import android.view.View;

import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;

import app.data.DictionaryHolder;
import app.data.DictionaryRepository;
import dictionary.model.DictionaryList;

public final class FollowToggleClick implements View.OnClickListener {
    public final DictionaryList item;
    public final ProfileAdapter.FollowHolder holder;
    public final ProfileAdapter owner;

    @Override
    public final void onClick(View view) {
        boolean loggedIn = true;
        if (AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser() == null) {
            DictionaryHolder.Companion.showToast(this.owner.context, "ログインが必要です。");
            loggedIn = false;
        }
        if (!loggedIn) {
            // Undoes the flip the tap already made.
            this.holder.followToggle.setChecked(false);
        } else if (this.holder.followToggle.isChecked()) {
            DictionaryRepository.Companion.followUser(this.item.uid, new UncheckFollowAction(this.holder));
        } else {
            DictionaryRepository.Companion.unfollowUser(this.item.uid, new CheckFollowAction(this.holder));
        }
    }

    public FollowToggleClick(ProfileAdapter profileAdapter, ProfileAdapter.FollowHolder followHolder, DictionaryList dictionaryList) {
        this.owner = profileAdapter;
        this.holder = followHolder;
        this.item = dictionaryList;
    }
}
