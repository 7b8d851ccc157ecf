/*
 * A mutable record for one word: document id, owner uid, English and Japanese text, favorites and
 * creation time. The constructor sets empty strings, an empty list and the current time, so a
 * fresh entry has no null fields.
 */
package dictionary.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DictionaryEntry {
    public String documentId;
    public String uid;
    public String english;
    public String japanese;
    public List<String> favorites;
    public Date createdAt;

    public DictionaryEntry() {
        this.documentId = "";
        this.uid = "";
        this.english = "";
        this.japanese = "";
        this.favorites = new ArrayList<>();
        this.createdAt = new Date();
    }

    public final void setDocumentId(String v) {
        documentId = v;
    }

    public final void setUid(String v) {
        uid = v;
    }

    public final void setEnglish(String v) {
        english = v;
    }

    public final void setJapanese(String v) {
        japanese = v;
    }
}
