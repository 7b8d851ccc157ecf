/*
 * Handles a delete tap on the home screen. It hides the bottom sheet and looks up where the
 * selected document sits in the fragment's filtered list. It then shows a confirmation dialog
 * titled with that entry's japanese text. Yes hands the fragment and that position to
 * HomeDeleteConfirmListener, and no only closes the dialog.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.example.toeic.ui.HomeFragment;
import com.mia.toeic.R;

import java.util.Iterator;

import dictionary.model.DictionaryEntry;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDeleteClick implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        this.fragment.hideBottomSheet();
        // A linear scan by documentId, using null-tolerant equality. For IDs [a, b, c] with b
        // selected, index stops at 1. If nothing matches, index becomes -1.
        Iterator<DictionaryEntry> it = this.fragment.getFilterList().iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (Intrinsics.areEqual(it.next().documentId, this.fragment.getSelectDocumentId())) {
                break;
            } else {
                index++;
            }
        }
        // The position computed above is captured now, so the confirm step uses this index rather
        // than searching again.
        new AlertDialog.Builder(this.fragment.getContext()).setIcon(R.drawable.ic_baseline_delete_24).setTitle(this.fragment.getFilterList().get(index).japanese).setMessage("この英文を削除しますか？").setPositiveButton(R.string.btn_yes, new HomeDeleteConfirmListener(this.fragment, index)).setNegativeButton(R.string.btn_no, null).show();
    }

    public HomeDeleteClick(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
