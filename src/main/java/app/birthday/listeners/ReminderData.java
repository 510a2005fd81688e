/*
 * Plain mutable holder for a reminder's name, time in milliseconds, type and image path.
 */
package app.birthday.listeners;

public final class ReminderData {
    public String name;
    public long timeMillis;
    public int type;
    public String imagePath;
}
