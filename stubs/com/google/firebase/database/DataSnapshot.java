// Stand-in for com.google.firebase.database.DataSnapshot: the value read at a database path.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * The value as the real client gives it: String, Long, Double, Boolean, Map<String, Object>,
     * List<Object>, or null when the path holds nothing.
     */
    public Object getValue() {
        return value;
    }
}
