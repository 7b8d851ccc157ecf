package app.data;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Appends the name of every listed item to photoIds. Ids already there are kept, not replaced.
 */
public final class CollectPhotoNames implements OnSuccessListener {
    public static final CollectPhotoNames INSTANCE = new CollectPhotoNames();

    @Override
    public final void onSuccess(Object obj) {
        ListResult listResult = (ListResult) obj;
        ArrayList arrayList = new ArrayList<>();
        for (StorageReference item : listResult.getItems()) {
            String name = item.getName();
            Intrinsics.checkNotNullExpressionValue(name, "item.name");
            arrayList.add(name);
        }
        WordPhotoHelper.photoIds.addAll(arrayList);
    }
}
