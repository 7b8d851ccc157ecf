package app.ui.listeners;

import android.content.DialogInterface;

import com.example.toeic.ui.HomeFragment;

import app.data.WordPhotoHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs on the dialog's "Yes" button. Deletion is keyed by selectedDocumentId, not by position;
 * position is only passed on to FollowCallback.
 */
public final class HomeDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    public final int position;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HomeFragment homeFragment = fragment;
        int index = position;
        int i = HomeFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        WordPhotoHelper.Companion companion = WordPhotoHelper.Companion;
        WordPhotoHelper.Companion.downloadPhoto(homeFragment.getSelectDocumentId(), new FollowCallback(homeFragment, index));
    }

    public HomeDeleteConfirmListener(HomeFragment homeFragment, int index) {
        this.fragment = homeFragment;
        this.position = index;
    }
}
