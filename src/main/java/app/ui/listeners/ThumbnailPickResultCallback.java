/*
 * Handles the image picker's result by uploading the chosen image to Firebase Storage at
 * thumbnail/<uid>.png for the current user. When the upload succeeds, NotifyListenerOnSuccess
 * passes control to a SetImageUriIfTrue built with the thumbnail view and the uri. A cancelled
 * result, missing data or a missing uri each end without any upload.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.data.NotifyListenerOnSuccess;
import app.toeic.main.data.FunctionAuth;

import com.example.toeic.component.SquareImageView;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.storage.ktx.StorageKt;

public final class ThumbnailPickResultCallback implements ActivityResultCallback<ActivityResult> {
    public final SquareImageView squareThumbnail;

    public ThumbnailPickResultCallback(SquareImageView squareImageView) {
        this.squareThumbnail = squareImageView;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // Created before the upload starts so the success handler already holds the
                    // view and uri it needs.
                    SetImageUriIfTrue listener = new SetImageUriIfTrue(this.squareThumbnail, uri);
                    // Upload the picked image as the signed-in user's thumbnail
                    String uid = FunctionAuth.getMyUser().getUid();
                    // Each upload for a user goes to the same path, so a new pick replaces the
                    // previously stored file.
                    StorageKt.getStorage(Firebase.INSTANCE).getReference().child("thumbnail/" + uid + ".png").putFile(uri).addOnSuccessListener(new NotifyListenerOnSuccess(listener));
                }
            }
        }
    }
}
