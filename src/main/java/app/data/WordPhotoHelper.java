package app.data;

import android.net.Uri;

import e.e.a.b.m.j0;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * photoIds and thumbnailIds hold known file names of the form "<id>.png". Each lookup checks them
 * before any storage request, so a name not listed means no request.
 */
public final class WordPhotoHelper {
    public static final Companion Companion = null;
    public static List<String> photoIds = new ArrayList<>();
    public static List<String> thumbnailIds = new ArrayList<>();

    public static final class Companion {
        /**
         * When "<documentId>.png" is not in photoIds, the listener is never called. downloadPhoto
         * instead reports true in that case.
         */
        public static final void getPhotoUri(String documentId, h.k.a.b_2<? super Uri, h.f_2> listener) {
            if (WordPhotoHelper.photoIds.contains(h.k.b.e_2.i(documentId, ".png"))) {
                e.e.c.d0.l reference = e.e.a.c.a.H0(e.e.c.b0.a.a).c().k("photo/" + documentId + ".png");
                e.e.a.b.m.j_2 source = new e.e.a.b.m.j_2<>();
                e.e.c.d0.e_2 urlRequest = new e.e.c.d0.e_2(reference, source);
                e.e.c.d0.b0.c.execute(urlRequest);
                j0 task = source.a_4;
                UriListener callback = new UriListener(listener);
                Objects.requireNonNull(task);
                task.h(e.e.a.b.m.k.a, callback);
            }
        }

        /**
         * Same pattern as getPhotoUri, keyed by uid against thumbnailIds under "thumbnail/".
         */
        public static final void getThumbnailUri(String uid, h.k.a.b_2<? super Uri, h.f_2> listener) {
            if (WordPhotoHelper.thumbnailIds.contains(h.k.b.e_2.i(uid, ".png"))) {
                e.e.c.d0.l reference = e.e.a.c.a.H0(e.e.c.b0.a.a).c().k("thumbnail/" + uid + ".png");
                e.e.a.b.m.j_2 source = new e.e.a.b.m.j_2<>();
                e.e.c.d0.e_2 urlRequest = new e.e.c.d0.e_2(reference, source);
                e.e.c.d0.b0.c.execute(urlRequest);
                j0 task = source.a_4;
                UriCallback callback = new UriCallback(listener);
                Objects.requireNonNull(task);
                task.h(e.e.a.b.m.k.a, callback);
            }
        }

        // Deletes the stored photo if one exists
        public static final void downloadPhoto(String documentId, h.k.a.b_2<? super Boolean, h.f_2> listener) {
            if (WordPhotoHelper.photoIds.contains(h.k.b.e_2.i(documentId, ".png"))) {
                e.e.c.d0.l reference = e.e.a.c.a.H0(e.e.c.b0.a.a).c().k("photo/" + documentId + ".png");
                e.e.a.b.m.j_2 source = new e.e.a.b.m.j_2<>();
                e.e.c.d0.b_2 deleteRequest = new e.e.c.d0.b_2(reference, source);
                e.e.c.d0.b0.c.execute(deleteRequest);
                j0 task = source.a_4;
                RemovePngOnSuccess callback = new RemovePngOnSuccess(documentId, listener);
                Objects.requireNonNull(task);
                task.h(e.e.a.b.m.k.a, callback);
            } else {
                listener.c(Boolean.TRUE);
            }
        }

        /**
         * Uses the same "photo/<documentId>.png" path the other methods check against photoIds,
         * but skips the cache check.
         */
        public static final void uploadPhoto(String documentId, Uri uri, h.k.a.b_2<? super Boolean, h.f_2> listener) {
            e.e.a.c.a.H0(e.e.c.b0.a.a).c().k("photo/" + documentId + ".png").s(uri)
                    .p(new AddPngOnSuccess(documentId, listener));
        }
    }

    public WordPhotoHelper() {
    }
}
