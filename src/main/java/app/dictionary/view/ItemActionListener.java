package app.dictionary.view;

import dictionary.model.DictionaryEntry;

/**
 * Callbacks from the dictionary list rows to the screen that owns them.
 */
public interface ItemActionListener {
    void onItemMoved(DictionaryEntry item, int adapterPosition);

    void onTextChanged(DictionaryEntry item, String text);

    void onReset();

    void onDismiss();

    void onCancel();
}
