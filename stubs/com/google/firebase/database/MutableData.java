// Stand-in for Firebase Realtime Database's MutableData: the value a transaction handler reads
// and changes; children are views into the same transaction value.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gives a transaction handler a view of one path inside a value kept in a one-slot array that
 * every child shares, so setValue on any child rebuilds the whole stored value through DataTree.
 */
public class MutableData {
    /** Holder of the transaction's whole value (index 0), shared by all children. */
    private final Object[] holder;
    private final List<String> path;

    MutableData(Object value) {
        this(new Object[]{value}, new ArrayList<>());
    }

    private MutableData(Object[] holder, List<String> path) {
        this.holder = holder;
        this.path = path;
    }

    Object stored() {
        return holder[0];
    }

    private Object current() {
        return DataTree.get(holder[0], path);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Object getValue() {
        return DataTree.export(current());
    }

    public <T> T getValue(Class<T> valueType) {
        return DataTree.convert(current(), valueType);
    }

    public void setValue(Object value) {
        holder[0] = DataTree.set(holder[0], path, DataTree.normalize(value));
    }

    public MutableData child(String path) {
        List<String> childPath = new ArrayList<>(this.path);
        childPath.addAll(DataTree.split(path));
        return new MutableData(holder, childPath);
    }

    public boolean hasChild(String path) {
        return DataTree.get(current(), DataTree.split(path)) != null;
    }

    public boolean hasChildren() {
        return current() instanceof Map;
    }

    public long getChildrenCount() {
        Object value = current();
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<MutableData> getChildren() {
        List<MutableData> children = new ArrayList<>();
        Object value = current();
        if (value instanceof Map) {
            for (Object key : ((Map<?, ?>) value).keySet()) {
                children.add(child(String.valueOf(key)));
            }
        }
        return children;
    }
}
