// Stand-in for Firebase Cloud Firestore: an in-memory store; no server is reached.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/** One document in the in-memory store. */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Replaces the document's fields with the data, creating it when missing. */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        synchronized (firestore) {
            // Only a Map works here; Firestore also accepts a plain object and maps its fields.
            firestore.documents(collectionPath).put(id, new HashMap<>((Map<String, Object>) data));
        }
        return Tasks.forResult(null);
    }

    /** Merges the fields into the document; fails when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        synchronized (firestore) {
            Map<String, Object> fields = firestore.documents(collectionPath).get(id);
            if (fields == null) {
                return Tasks.forException(new Exception("NOT_FOUND: No document to update: " + collectionPath + "/" + id));
            }
            fields.putAll(data);
        }
        return Tasks.forResult(null);
    }
}
