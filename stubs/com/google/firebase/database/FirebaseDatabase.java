// Stand-in for com.google.firebase.database.FirebaseDatabase, a small replacement for the server
// database. Its tree is read from a local JSON file whose path is the Java system property
// "firebase.database.file" (see DatabaseReference).
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The reference to the root of the tree. */
    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }
}
