// Part of the Firebase Realtime Database stand-in (not an SDK class): the in-memory value tree
// helpers shared by the references, snapshots and mutable data. Values are stored as Firebase
// stores them: Long for whole numbers, Double, String, Boolean, and Map<String, Object> for
// children (lists become maps keyed "0", "1" ...). An empty map is no value.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DataTree {
    private DataTree() {
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    /** The stored form of a value given by the app. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(e.getValue());
                if (child != null) {
                    map.put(String.valueOf(e.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof List) {
            Map<String, Object> map = new LinkedHashMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = normalize(list.get(i));
                if (child != null) {
                    map.put(String.valueOf(i), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        throw new DatabaseException("Values of type " + value.getClass().getName() + " are not supported by this database");
    }

    /** A deep copy, so a snapshot does not change with later writes. */
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(e.getKey()), copy(e.getValue()));
            }
            return map;
        }
        return value;
    }

    static Object get(Object root, List<String> parts) {
        Object node = root;
        for (String part : parts) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(part);
        }
        return node;
    }

    /** Returns the new root after putting value (stored form) at parts. */
    @SuppressWarnings("unchecked")
    static Object set(Object root, List<String> parts, Object value) {
        if (parts.isEmpty()) {
            return value;
        }
        Map<String, Object> map = root instanceof Map ? (Map<String, Object>) root : new LinkedHashMap<>();
        String key = parts.get(0);
        Object child = set(map.get(key), parts.subList(1, parts.size()), value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /** The value as the app reads it with getValue(): children as maps, or lists when keyed 0..n-1. */
    static Object export(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<?, ?> map = (Map<?, ?>) value;
        boolean isList = true;
        for (int i = 0; i < map.size() && isList; i++) {
            isList = map.containsKey(String.valueOf(i));
        }
        if (isList) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < map.size(); i++) {
                list.add(export(map.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            out.put(String.valueOf(e.getKey()), export(e.getValue()));
        }
        return out;
    }

    /** The value converted to the class asked for, as getValue(Class) does. */
    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> type) {
        Object v = export(value);
        if (v == null) {
            return null;
        }
        if (type == Object.class || type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (type == Long.class || type == long.class) {
                return (T) Long.valueOf(n.longValue());
            }
            if (type == Integer.class || type == int.class) {
                return (T) Integer.valueOf(n.intValue());
            }
            if (type == Double.class || type == double.class) {
                return (T) Double.valueOf(n.doubleValue());
            }
            if (type == Float.class || type == float.class) {
                return (T) Float.valueOf(n.floatValue());
            }
            if (type == Short.class || type == short.class) {
                return (T) Short.valueOf(n.shortValue());
            }
        }
        if (v instanceof Boolean && type == boolean.class) {
            return (T) v;
        }
        throw new DatabaseException("Failed to convert value of type " + v.getClass().getName() + " to " + type.getName());
    }
}
