/*
 * Manages word photos and user thumbnails in Firebase Storage, stored as "photo/<documentId>.png"
 * and "thumbnail/<uid>.png". The static photoIds and thumbnailIds lists act as an existence index
 * that is checked before each lookup or delete. getPhotoUri and getThumbnailUri fetch download
 * URLs, deletePhoto removes a file, and uploadPhoto writes one, each handing the result to its
 * success callback. Where a case resolves without Storage, the callback runs synchronously.
 */
package app.data;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.ktx.StorageKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WordPhotoHelper {
    public static final Companion Companion = null;
    /**
     * Holds file names such as "abc.png" for document "abc"; a name missing here is treated as
     * having no photo.
     */
    public static List<String> photoIds = new ArrayList<>();
    /**
     * Same idea keyed by uid, so user "u1" is checked as "u1.png".
     */
    public static List<String> thumbnailIds = new ArrayList<>();

    public static final class Companion {
        /**
         * When "<documentId>.png" is not in photoIds, the listener is never called. deletePhoto
         * instead reports true in that case.
         */
        public static final void getPhotoUri(String documentId, Function1<? super Uri, Unit> listener) {
            // stringPlus turns a null documentId into "null.png", which is then looked up like any
            // other name.
            if (WordPhotoHelper.photoIds.contains(Intrinsics.stringPlus(documentId, ".png"))) {
                StorageReference reference = StorageKt.getStorage(Firebase.INSTANCE).getReference().child("photo/" + documentId + ".png");
                Task<Uri> task = reference.getDownloadUrl();
                UriListener callback = new UriListener(listener);
                Objects.requireNonNull(task);
                // The download URL is delivered to UriListener on the main thread, only on
                // success.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
            }
        }

        /**
         * Same pattern as getPhotoUri, keyed by uid against thumbnailIds under "thumbnail/".
         * Unlike getPhotoUri, when "<uid>.png" is not in thumbnailIds the listener is called with
         * null, so callers show the default account icon.
         */
        public static final void getThumbnailUri(String uid, Function1<? super Uri, Unit> listener) {
            if (WordPhotoHelper.thumbnailIds.contains(Intrinsics.stringPlus(uid, ".png"))) {
                StorageReference reference = StorageKt.getStorage(Firebase.INSTANCE).getReference().child("thumbnail/" + uid + ".png");
                Task<Uri> task = reference.getDownloadUrl();
                UriCallback callback = new UriCallback(listener);
                Objects.requireNonNull(task);
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
            } else {
                // Called synchronously before the method returns, with no Storage request.
                listener.invoke(null);
            }
        }

        // Deletes the stored photo if one exists
        public static final void deletePhoto(String documentId, Function1<? super Boolean, Unit> listener) {
            // Document "abc" is checked as "abc.png" and then deleted at "photo/abc.png".
            if (WordPhotoHelper.photoIds.contains(Intrinsics.stringPlus(documentId, ".png"))) {
                StorageReference reference = StorageKt.getStorage(Firebase.INSTANCE).getReference().child("photo/" + documentId + ".png");
                Task<Void> task = reference.delete();
                RemovePngOnSuccess callback = new RemovePngOnSuccess(documentId, listener);
                Objects.requireNonNull(task);
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, callback);
            } else {
                // Reported synchronously, so a word without a photo counts as deleted at once.
                listener.invoke(Boolean.TRUE);
            }
        }

        /**
         * No existence check: putFile overwrites any existing file at the same path.
         * AddPngOnSuccess gets the documentId and runs on the main thread, the default for a
         * listener with no executor.
         */
        public static final void uploadPhoto(String documentId, Uri uri, Function1<? super Boolean, Unit> listener) {
            StorageKt.getStorage(Firebase.INSTANCE).getReference().child("photo/" + documentId + ".png").putFile(uri)
                    .addOnSuccessListener(new AddPngOnSuccess(documentId, listener));
        }
    }

    public WordPhotoHelper() {
    }
}
