/*
 * Opens HomeActivity when a dictionary row is clicked. It passes the document ids of every entry
 * in the owning UserListAdapter's list, plus the clicked entry's id, so the next screen gets the
 * whole list and the entry to scroll to.
 */
package app.dictionary.view;

import android.content.Intent;
import android.view.View;

import dictionary.model.DictionaryEntry;

import com.example.toeic.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class HomeClickListener implements View.OnClickListener {
    public final UserListAdapter owner;
    public final DictionaryEntry item;

    /**
     * owner supplies both the entry list and the context used to start the activity; item is the
     * entry bound to the clicked row.
     */
    public HomeClickListener(UserListAdapter owner, DictionaryEntry item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.item, "$d");
        // Ids keep the order of owner.dictionaryList. For entries a, b, c with b clicked, the
        // intent carries ["a", "b", "c"] and "b".
        ArrayList documentIdList = new ArrayList();
        for (final DictionaryEntry entry : this.owner.dictionaryList) {
            documentIdList.add(entry.documentId);
        }
        // Each check throws if its value is null, so a missing context or document id ends the
        // click before any intent is built.
        Intrinsics.checkNotNullParameter(this.owner.context, "c");
        Intrinsics.checkNotNullParameter(documentIdList, "documentIdList");
        Intrinsics.checkNotNullParameter(this.item.documentId, "scrollDocumentId");
        Intent intent = new Intent(this.owner.context, HomeActivity.class);
        intent.putExtra("documentIdList", documentIdList);
        intent.putExtra("scrollDocumentId", this.item.documentId);
        this.owner.context.startActivity(intent);
    }
}
