/*
 * Row actions a dictionary list reports to its host; onSpeak gets the entry with the row's shown
 * text.
 */
package app.dictionary.view;

import dictionary.model.DictionaryEntry;

public interface ItemActionListener {
    void onMenuClick(DictionaryEntry item, int adapterPosition);

    void onSpeak(DictionaryEntry item, String text);

    void onThumbnailClick();

    void onTextClick();

    void onHeartClick();
}
