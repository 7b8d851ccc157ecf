// Stand-in for Firebase Storage (com.google.firebase.storage.ListResult), in memory: the
// objects directly under a reference of the FirebaseStorage stand-in.
package com.google.firebase.storage;

import java.util.List;

public final class ListResult {
    private final List<StorageReference> items;

    ListResult(List<StorageReference> items) {
        this.items = items;
    }

    public List<StorageReference> getItems() {
        return items;
    }
}
