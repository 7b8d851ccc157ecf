/*
 * Runs when yes is tapped in the home delete dialog. It asks WordPhotoHelper to delete the photo
 * for the fragment's selected document, passing a FollowCallback built from the fragment and the
 * stored list position to continue afterwards.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.example.toeic.ui.HomeFragment;

import app.data.WordPhotoHelper;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    public final int position;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // The selected ID is read from the fragment at tap time, not stored when the dialog was
        // built.
        WordPhotoHelper.Companion.deletePhoto(this.fragment.getSelectDocumentId(), new FollowCallback(this.fragment, this.position));
    }

    public HomeDeleteConfirmListener(HomeFragment homeFragment, int index) {
        this.fragment = homeFragment;
        this.position = index;
    }
}
