/*
 * Click listener for a row's main text that, when the adapter is enlarged, flips the text between
 * the entry's japanese and english forms.
 */
package app.dictionary.view;

import android.view.View;

import dictionary.model.DictionaryEntry;

import kotlin.jvm.internal.Intrinsics;

public final class EnlargeTextClick implements View.OnClickListener {
    public final DictionaryEntry item;
    public final DictionaryAdapter.DictionaryViewHolder holder;
    public final DictionaryAdapter adapter;

    public EnlargeTextClick(DictionaryAdapter dictionaryAdapter, DictionaryAdapter.DictionaryViewHolder dictionaryViewHolder, DictionaryEntry dictionaryEntry) {
        this.adapter = dictionaryAdapter;
        this.holder = dictionaryViewHolder;
        this.item = dictionaryEntry;
    }

    @Override
    public final void onClick(View view) {
        // onTextClick fires on every tap, even when enlarged is off and the text stays unchanged.
        this.adapter.listener.onTextClick();
        // 放大模式下点击在日文与英文之间切换
        if (this.adapter.enlarged) {
            // The button's current text picks the direction. If it shows japanese, it becomes
            // english at 20sp and the method returns early; anything else, english included,
            // reverts to japanese at 23sp. setTextSize with a bare float uses scaled pixels.
            if (Intrinsics.areEqual(this.holder.mainTextButton.getText(), this.item.japanese)) {
                this.holder.mainTextButton.setText(this.item.english);
                this.holder.mainTextButton.setTextSize(20.0f);
                return;
            }
            this.holder.mainTextButton.setText(this.item.japanese);
            this.holder.mainTextButton.setTextSize(23.0f);
        }
    }
}
