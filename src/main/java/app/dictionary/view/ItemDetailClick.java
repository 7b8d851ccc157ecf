/*
 * Click listener that opens a profile by passing a DictionaryList to ProfileAdapter.openProfile.
 * The list is fixed when the listener is built, so the tap opens whichever list was passed in
 * then.
 */
package app.dictionary.view;

import android.view.View;

import dictionary.model.DictionaryList;

public final class ItemDetailClick implements View.OnClickListener {
    public final ProfileAdapter owner;
    public final DictionaryList item;

    @Override
    public final void onClick(View view) {
        this.owner.openProfile(this.item);
    }

    public ItemDetailClick(ProfileAdapter profileAdapter, DictionaryList dictionaryList) {
        this.owner = profileAdapter;
        this.item = dictionaryList;
    }
}
