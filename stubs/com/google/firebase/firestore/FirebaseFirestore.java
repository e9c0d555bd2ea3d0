// Stand-in for Firebase Cloud Firestore: an in-memory store; no server is reached.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/** Entry point of the store; holds collection -> document id -> fields. */
public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /**
     * Any path is accepted here; Firestore throws on an invalid collection path.
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Documents of one collection, created on first use. */
    synchronized Map<String, Map<String, Object>> documents(String collectionPath) {
        Map<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs == null) {
            docs = new HashMap<>();
            collections.put(collectionPath, docs);
        }
        return docs;
    }
}
