package app.dictionary.view;

import android.view.View;
import android.widget.Button;

import dictionary.model.DictionaryEntry;

import kotlin.jvm.internal.Intrinsics;

public final class EnlargeTextClick implements View.OnClickListener {
    public final DictionaryEntry item;
    public final DictionaryAdapter.DictionaryViewHolder v;
    public final DictionaryAdapter adapter;

    public EnlargeTextClick(DictionaryAdapter dictionaryAdapter, DictionaryAdapter.DictionaryViewHolder dictionaryViewHolder, DictionaryEntry dictionaryEntry) {
        this.adapter = dictionaryAdapter;
        this.v = dictionaryViewHolder;
        this.item = dictionaryEntry;
    }

    @Override
    public final void onClick(View view) {
        DictionaryAdapter dictionaryAdapter = adapter;
        DictionaryAdapter.DictionaryViewHolder dictionaryViewHolder = v;
        DictionaryEntry dictionaryEntry = item;
        // onDismiss fires on every tap, even when enlarged is off and the text stays unchanged.
        dictionaryAdapter.listener.onDismiss();
        // 放大模式下点击在日文与英文之间切换
        if (dictionaryAdapter.enlarged) {
            // The shown text decides the direction. Text equal to japanese switches to english at
            // 20sp, and any other text switches to japanese at 23sp.
            if (Intrinsics.areEqual(dictionaryViewHolder.mainTextButton.getText(), dictionaryEntry.japanese)) {
                dictionaryViewHolder.mainTextButton.setText(dictionaryEntry.english);
                Button button = dictionaryViewHolder.mainTextButton;
                button.setTextSize(20.0f);
                return;
            }
            dictionaryViewHolder.mainTextButton.setText(dictionaryEntry.japanese);
            Button button2 = dictionaryViewHolder.mainTextButton;
            button2.setTextSize(23.0f);
        }
    }
}
