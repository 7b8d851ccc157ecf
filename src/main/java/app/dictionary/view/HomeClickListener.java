package app.dictionary.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.data.DictionaryHolder;
import dictionary.model.DictionaryEntry;

import com.example.toeic.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Opens HomeActivity with every document id in the list plus the clicked entry's id. The receiving
 * screen gets both the whole list and the id to scroll to.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final UserListAdapter owner;
    public final DictionaryEntry item;

    public HomeClickListener(UserListAdapter owner, DictionaryEntry item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        UserListAdapter adapter = this.owner;
        DictionaryEntry clickedItem = this.item;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(clickedItem, "$d");
        // Ids keep the order of adapter.dictionaryList. For entries a, b, c with b clicked, the
        // intent carries ["a", "b", "c"] and "b".
        ArrayList documentIdList = new ArrayList();
        for (final DictionaryEntry entry : adapter.dictionaryList) {
            documentIdList.add(entry.documentId);
        }
        DictionaryHolder.Companion companion = DictionaryHolder.Companion;
        Context context = adapter.context;
        String scrollId = clickedItem.documentId;
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(documentIdList, "documentIdList");
        Intrinsics.checkNotNullParameter(scrollId, "scrollDocumentId");
        Intent intent1 = new Intent(context, HomeActivity.class);
        // ArrayList is Serializable, so the list is stored as a serializable extra under
        // "documentIdList".
        intent1.putExtra("documentIdList", documentIdList);
        intent1.putExtra("scrollDocumentId", scrollId);
        context.startActivity(intent1);
    }
}
