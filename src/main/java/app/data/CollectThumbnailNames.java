package app.data;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Appends the name of every listed item to thumbnailIds. Ids already there are kept, not replaced.
 */
public final class CollectThumbnailNames implements OnSuccessListener {
    public static final CollectThumbnailNames INSTANCE = new CollectThumbnailNames();

    @Override
    public final void onSuccess(Object obj) {
        ListResult listResult = (ListResult) obj;
        // Names are gathered first, then added in a single addAll.
        ArrayList arrayList = new ArrayList<>();
        for (StorageReference item : listResult.getItems()) {
            String name = item.getName();
            Intrinsics.checkNotNullExpressionValue(name, "item.name");
            arrayList.add(name);
        }
        WordPhotoHelper.thumbnailIds.addAll(arrayList);
    }
}
