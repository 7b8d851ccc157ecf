package dictionary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields start empty, never null. RemoveFollowListener edits documentIds in place.
 */
public final class DictionaryList {
    public String ownerUid;
    public String title;
    public String description;
    public List<String> documentIds;

    public DictionaryList() {
        this.ownerUid = "";
        this.title = "";
        this.description = "";
        this.documentIds = new ArrayList<>();
    }
}
