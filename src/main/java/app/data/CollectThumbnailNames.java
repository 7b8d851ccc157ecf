/*
 * Fills the shared thumbnailIds cache from a storage listing result by collecting each listed
 * item's name and appending them all in one addAll call.
 */
package app.data;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CollectThumbnailNames implements OnSuccessListener {
    /**
     * One shared instance is enough because the listener holds no fields.
     */
    public static final CollectThumbnailNames INSTANCE = new CollectThumbnailNames();

    @Override
    public final void onSuccess(Object result) {
        ListResult listResult = (ListResult) result;
        ArrayList names = new ArrayList<>();
        for (StorageReference item : listResult.getItems()) {
            String name = item.getName();
            Intrinsics.checkNotNullExpressionValue(name, "item.name");
            names.add(name);
        }
        // Existing cache contents are not cleared first.
        WordPhotoHelper.thumbnailIds.addAll(names);
    }
}
