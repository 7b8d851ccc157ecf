/*
 * Finishes a delete: on a true result it removes the row at the captured position from the
 * fragment's filtered list and tells the adapter that one item left there, while a false result
 * changes nothing.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.example.toeic.ui.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteRemoveCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final HomeFragment fragment;
    public final int position;

    public FavoriteRemoveCallback(HomeFragment homeFragment, int position) {
        super(1);
        this.fragment = homeFragment;
        this.position = position;
    }

    @Override
    public Unit invoke(Boolean value) {
        boolean success = value;
        if (success) {
            // The list shrinks before the adapter is notified so the adapter sees the new size;
            // the captured position must still be in range or the removal throws.
            this.fragment.getFilterList().remove(this.position);
            RecyclerView.Adapter adapter = this.fragment.getAdapter();
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            adapter.notifyItemRangeRemoved(this.position, 1);
        }
        return Unit.INSTANCE;
    }
}
