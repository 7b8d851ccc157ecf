/*
 * Lets bulk-add rows report a voice edit by document id, or a finished registration.
 */
package app.dictionary.view;

public interface BulkAddListener {
    void onBulkClosed();

    void onEnglishChanged(String documentId);

    void onJapaneseChanged(String documentId);
}
