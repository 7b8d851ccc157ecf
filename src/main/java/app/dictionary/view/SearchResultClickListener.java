/*
 * Opens SearchResultActivity when a search result row is clicked, passing the clicked entry's
 * English word as the "en" extra.
 */
package app.dictionary.view;

import android.content.Intent;
import android.view.View;

import dictionary.model.DictionaryEntry;

import com.example.toeic.SearchResultActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SearchResultClickListener implements View.OnClickListener {
    public final SearchResultAdapter owner;
    public final DictionaryEntry item;

    /**
     * owner supplies the context that starts the activity; item is the entry bound to the clicked
     * row.
     */
    public SearchResultClickListener(SearchResultAdapter owner,
            DictionaryEntry item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.item, "$item");
        ArrayList docIdArray = new ArrayList();
        for (final DictionaryEntry entry : this.owner.dictionaryList) {
            docIdArray.add(entry.documentId);
        }
        Intrinsics.checkNotNullParameter(this.owner.context, "c");
        // A null English word throws here, before the intent is created, so the activity never
        // receives a missing "en".
        Intrinsics.checkNotNullParameter(this.item.english, "en");
        Intent intent = new Intent(this.owner.context, SearchResultActivity.class);
        intent.putExtra("en", this.item.english);
        this.owner.context.startActivity(intent);
    }
}
