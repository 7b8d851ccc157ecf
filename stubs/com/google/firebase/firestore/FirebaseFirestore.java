// Stand-in for Firebase Firestore (com.google.firebase.firestore.FirebaseFirestore), in memory: one
// store per process, holding what the app writes. It starts with the one document that the app's
// code needs from the server before anything is written: profiles/sample, the profile of the owner
// of the bundled sample words, in the form the login writes for a new user ({"blank": "blank"}).
// Writes and reads happen at once; their tasks are already complete, so listeners run through their
// executors (the main thread by default). Stored values read back as Firestore gives them: a
// java.util.Date as com.google.firebase.Timestamp, int/short/byte as Long, float as Double.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    // collection path -> document id -> fields; documents listed by id, as Firestore orders them
    static final Map<String, TreeMap<String, Map<String, Object>>> STORE = new HashMap<>();

    static {
        seed();
    }

    static void seed() {
        Map<String, Object> profile = new HashMap<>();
        profile.put("blank", "blank");
        STORE.computeIfAbsent("profiles", path -> new TreeMap<>()).put("sample", profile);
    }

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(checkPath(collectionPath, true));
    }

    static String checkPath(String path, boolean collection) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Provided path must not be empty.");
        }
        String trimmed = path.replaceAll("^/+|/+$", "");
        if (trimmed.isEmpty() || trimmed.contains("//")) {
            throw new IllegalArgumentException("Invalid path (" + path + ").");
        }
        int segments = trimmed.split("/").length;
        if ((segments % 2 == 1) != collection) {
            throw new IllegalArgumentException("Invalid " + (collection ? "collection" : "document")
                    + " reference. References must have an " + (collection ? "odd" : "even")
                    + " number of segments, but " + trimmed + " has " + segments);
        }
        return trimmed;
    }

    // Copies data into target: FieldValue transforms apply to the field's old value; with deep,
    // nested maps merge into the old nested map (set, set with merge), else they replace it
    // (update).
    static void mergeInto(Map<String, Object> target, Map<?, ?> data, boolean deep) {
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            if (!(entry.getKey() instanceof String)) {
                throw new IllegalArgumentException("Map keys must be strings, found " + entry.getKey());
            }
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            Object old = target.get(key);
            if (value instanceof FieldValue) {
                target.put(key, ((FieldValue) value).applyTo(old));
            } else if (deep && value instanceof Map) {
                Map<String, Object> nested = new LinkedHashMap<>();
                if (old instanceof Map) {
                    nested.putAll(asFields(old));
                }
                mergeInto(nested, (Map<?, ?>) value, true);
                target.put(key, nested);
            } else {
                target.put(key, toStored(value));
            }
        }
    }

    static Object toStored(Object value) {
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                // A FieldValue inside a list is kept as that object, while Firestore rejects array
                // transforms inside arrays.
                list.add(toStored(element));
            }
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            mergeInto(map, (Map<?, ?>) value, true);
            return map;
        }
        // Any other object is kept as it is, while Firestore turns custom objects into maps of
        // their properties and rejects types it cannot store.
        return value;
    }

    // A copy for readers, so that nothing they change reaches the store.
    static Object copy(Object value) {
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(copy(element));
            }
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> entry : asFields(value).entrySet()) {
                map.put(entry.getKey(), copy(entry.getValue()));
            }
            return map;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asFields(Object map) {
        return (Map<String, Object>) map;
    }
}
