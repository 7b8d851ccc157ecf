/*
 * Handles the picker result for the home screen. When the activity returns RESULT_OK with a data
 * Uri, that image is uploaded for the fragment's selected document, and a ScrollToItemCallback for
 * the fragment receives the outcome.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.data.WordPhotoHelper;
import com.example.toeic.ui.HomeFragment;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public final HomeFragment fragment;

    public ActivityResultListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        // A cancelled pick, a missing Intent or an Intent without data all end here without
        // uploading.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    WordPhotoHelper.Companion.uploadPhoto(this.fragment.getSelectDocumentId(), data, new ScrollToItemCallback(this.fragment));
                }
            }
        }
    }
}
