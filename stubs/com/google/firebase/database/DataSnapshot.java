// Stand-in for Firebase Realtime Database's DataSnapshot: an immutable copy of the value at a
// location of the in-memory tree, with its children.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return DataTree.export(value);
    }

    /**
     * Only numbers, strings, booleans, maps and lists convert, and other classes throw
     * DatabaseException, unlike Firebase, which also maps values onto custom classes.
     */
    public <T> T getValue(Class<T> valueType) {
        return DataTree.convert(value, valueType);
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), DataTree.get(value, DataTree.split(path)));
    }

    public boolean hasChild(String path) {
        return DataTree.get(value, DataTree.split(path)) != null;
    }

    public boolean hasChildren() {
        return value instanceof Map && !((Map<?, ?>) value).isEmpty();
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /**
     * Children come in the stored map's insertion order, unlike Firebase, which sorts them by key.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child(String.valueOf(e.getKey())), e.getValue()));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
