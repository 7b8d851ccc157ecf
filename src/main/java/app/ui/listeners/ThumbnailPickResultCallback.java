package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.data.NotifyListenerOnSuccess;

import com.example.toeic.component.SquareImageView;

/**
 * Uploads the image picked by the user as their thumbnail and tells the listener on success.
 */
public final class ThumbnailPickResultCallback implements ActivityResultCallback {
    public final SquareImageView $squareThumbnail;

    public ThumbnailPickResultCallback(SquareImageView squareImageView) {
        this.$squareThumbnail = squareImageView;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // A cancelled pick, missing data or missing URI skips the upload silently.
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    ThumbnailUploadListener listener = new ThumbnailUploadListener(this.$squareThumbnail, uri);
                    // Upload the picked image as the signed-in user's thumbnail
                    e.e.c.b0.a firebase = e.e.c.b0.a.a;
                    String uid = e.b.a.a.a.z(e.e.a.c.a.u0(firebase).f, "FunctionAuth.getMyUser()!!.uid");
                    // The path depends only on the uid, so each user has one fixed name. For
                    // example, uid abc gives "thumbnail/abc.png".
                    e.e.a.c.a.H0(firebase).c().k("thumbnail/" + uid + ".png").s(uri).p(new NotifyListenerOnSuccess(listener));
                }
            }
        }
    }
}
