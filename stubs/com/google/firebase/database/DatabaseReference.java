// Stand-in for com.google.firebase.database.DatabaseReference: a path in the database tree.
// A read loads the tree from the JSON file named by the system property "firebase.database.file"
// and answers on the main thread, as the real client does. When the property is unset or the file
// can't be read or parsed, the listener's onCancelled gets a DatabaseError. A path that holds
// nothing gives a snapshot whose value is null.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    private static final String FILE_PROPERTY = "firebase.database.file";

    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    /** The reference to a child; a path with '/' names a deeper descendant. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                childPath.add(key);
            }
        }
        return new DatabaseReference(Collections.unmodifiableList(childPath));
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String file = System.getProperty(FILE_PROPERTY);
                if (file == null) {
                    listener.onCancelled(new DatabaseError("No database file: system property "
                            + FILE_PROPERTY + " is not set"));
                    return;
                }
                JSONObject root;
                try {
                    root = new JSONObject(readFile(file));
                } catch (IOException | JSONException e) {
                    listener.onCancelled(new DatabaseError("Can't read database file " + file + ": " + e));
                    return;
                }
                listener.onDataChange(new DataSnapshot(toValue(find(root))));
            }
        });
    }

    private Object find(JSONObject root) {
        Object node = root;
        for (String key : path) {
            if (node instanceof JSONObject) {
                node = ((JSONObject) node).opt(key);
            } else if (node instanceof JSONArray && key.matches("\\d+")) {
                node = ((JSONArray) node).opt(Integer.parseInt(key));
            } else {
                return null;
            }
        }
        return node;
    }

    /**
     * Turns parsed JSON into the types the real client returns: String, Long, Double, Boolean,
     * Map<String, Object> and List<Object>. Nulls and empty objects hold nothing, as in the real
     * database.
     */
    private static Object toValue(Object json) {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = toValue(object.opt(key));
                if (value != null) {
                    map.put(key, value);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list.isEmpty() ? null : list;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            return ((Number) json).doubleValue();
        }
        return json;
    }

    private static String readFile(String file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
