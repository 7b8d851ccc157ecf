/*
 * Click listener with the same behavior as ItemDetailClick. A tap passes the DictionaryList
 * captured at construction to ProfileAdapter.openProfile, whatever the row shows later.
 */
package app.dictionary.view;

import android.view.View;

import dictionary.model.DictionaryList;

public final class ItemDetailClickAlt implements View.OnClickListener {
    public final ProfileAdapter owner;
    public final DictionaryList item;

    @Override
    public final void onClick(View view) {
        this.owner.openProfile(this.item);
    }

    public ItemDetailClickAlt(ProfileAdapter profileAdapter, DictionaryList dictionaryList) {
        this.owner = profileAdapter;
        this.item = dictionaryList;
    }
}
