// Stand-in for Firebase Firestore (com.google.firebase.firestore.FieldValue), in memory: array
// transforms, applied by set and update of the DocumentReference stand-in. arrayUnion adds the
// elements not yet in the array, arrayRemove removes every equal element; a field that is no array
// becomes the union's elements, or an empty array.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {
    FieldValue() {
    }

    abstract Object applyTo(Object old);

    public static FieldValue arrayUnion(Object... elements) {
        List<?> added = (List<?>) FirebaseFirestore.toStored(Arrays.asList(elements));
        return new FieldValue() {
            @Override
            Object applyTo(Object old) {
                List<Object> list = new ArrayList<>();
                if (old instanceof List) {
                    list.addAll((List<?>) old);
                }
                for (Object element : added) {
                    if (!list.contains(element)) {
                        list.add(element);
                    }
                }
                return list;
            }
        };
    }

    public static FieldValue arrayRemove(Object... elements) {
        List<?> removed = (List<?>) FirebaseFirestore.toStored(Arrays.asList(elements));
        return new FieldValue() {
            @Override
            Object applyTo(Object old) {
                List<Object> list = new ArrayList<>();
                if (old instanceof List) {
                    list.addAll((List<?>) old);
                }
                list.removeAll(removed);
                return list;
            }
        };
    }
}
