package app.dictionary.view;

import android.view.View;

/**
 * Tapping the heart count only calls the listener's onHeartClick and changes nothing else.
 */
public final class MenuClick implements View.OnClickListener {
    public final DictionaryAdapter adapter;

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onHeartClick();
    }

    public MenuClick(DictionaryAdapter dictionaryAdapter) {
        this.adapter = dictionaryAdapter;
    }
}
