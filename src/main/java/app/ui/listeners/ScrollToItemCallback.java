/*
 * On a true result, finds where the selected document sits in the fragment's filtered list and
 * asks the adapter to rebind just that row; a false result does nothing.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.example.toeic.ui.HomeFragment;
import dictionary.model.DictionaryEntry;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScrollToItemCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final HomeFragment fragment;

    public ScrollToItemCallback(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public Unit invoke(Boolean success) {
        if (success) {
            RecyclerView.Adapter adapter = this.fragment.getAdapter();
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // index receives the position of the first entry whose documentId equals the selected
            // id, and the scan stops at that match.
            int index = -1;
            List<DictionaryEntry> documents = this.fragment.getFilterList();
            int i = 0;
            Iterator<DictionaryEntry> iterator = documents.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    i = -1;
                    break;
                }
                // areEqual handles nulls, so a null documentId matches only a null selection; with
                // ids a, b, c and b selected, index ends at 1.
                if (Intrinsics.areEqual(iterator.next().documentId, this.fragment.getSelectDocumentId())) {
                    index = i;
                    break;
                }
                i++;
            }
            adapter.notifyItemChanged(index);
        }
        return Unit.INSTANCE;
    }
}
