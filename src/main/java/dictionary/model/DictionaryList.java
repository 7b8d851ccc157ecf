package dictionary.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields start empty, never null. RemoveFollowListener edits follows in place.
 */
public final class DictionaryList {
    public String uid;
    public String name;
    public String profile;
    public List<String> follows;

    public DictionaryList() {
        this.uid = "";
        this.name = "";
        this.profile = "";
        this.follows = new ArrayList<>();
    }
}
