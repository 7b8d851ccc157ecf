package app.dictionary.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.data.DictionaryHolder;
import dictionary.model.DictionaryEntry;

import com.example.toeic.SearchResultActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Opens SearchResultActivity for the clicked entry. Only its English word is sent.
 */
public final class SearchResultClickListener implements View.OnClickListener {
    public final SearchResultAdapter owner;
    public final DictionaryEntry item;

    public SearchResultClickListener(SearchResultAdapter owner,
            DictionaryEntry item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SearchResultAdapter adapter = this.owner;
        DictionaryEntry clickedItem = this.item;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(clickedItem, "$item");
        ArrayList docIdArray = new ArrayList();
        for (final DictionaryEntry entry : adapter.dictionaryList) {
            docIdArray.add(entry.documentId);
        }
        DictionaryHolder.Companion companion =
                DictionaryHolder.Companion;
        Context context = adapter.context;
        String enWord = clickedItem.english;
        // A null English word throws here, before any intent is built.
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(enWord, "en");
        Intent intent = new Intent(context, SearchResultActivity.class);
        // The receiving activity must read the word from the "en" key.
        intent.putExtra("en", enWord);
        context.startActivity(intent);
    }
}
