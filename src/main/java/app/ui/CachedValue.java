/*
 * A mutable pair of a string value and a long timestamp.
 */
package app.ui;

public final class CachedValue {
    public String value;
    public long timestamp;
}
