package app.data;

import e.e.a.b.m.OnSuccessListener;
import h.k.b.Intrinsics;

import java.util.ArrayList;

/**
 * Appends the name of every listed item to thumbnailIds. Ids already there are kept, not replaced.
 */
public final class CollectThumbnailNames implements OnSuccessListener {
    public static final CollectThumbnailNames INSTANCE = new CollectThumbnailNames();

    @Override
    public final void onSuccess(Object obj) {
        e.e.c.d0.f_2 listResult = (e.e.c.d0.f_2) obj;
        // Names are gathered first, then added in a single addAll.
        ArrayList arrayList = new ArrayList<>();
        for (e.e.c.d0.l item : listResult.b) {
            String name = item.l();
            Intrinsics.checkNotNullExpressionValue(name, "item.name");
            arrayList.add(name);
        }
        WordPhotoHelper.thumbnailIds.addAll(arrayList);
    }
}
