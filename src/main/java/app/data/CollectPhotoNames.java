/*
 * Fills the shared photoIds cache from a storage listing result. Each listed item's name is
 * collected, then all of them are appended at once.
 */
package app.data;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CollectPhotoNames implements OnSuccessListener {
    /**
     * One shared instance is enough because the listener holds no fields.
     */
    public static final CollectPhotoNames INSTANCE = new CollectPhotoNames();

    @Override
    public final void onSuccess(Object result) {
        ListResult listResult = (ListResult) result;
        ArrayList names = new ArrayList<>();
        for (StorageReference item : listResult.getItems()) {
            String name = item.getName();
            Intrinsics.checkNotNullExpressionValue(name, "item.name");
            names.add(name);
        }
        // Names are appended without checking what the cache already holds.
        WordPhotoHelper.photoIds.addAll(names);
    }
}
