package app.birthday.listeners;

/**
 * One row of the "users" table: the birthday's id, the person's name, the date in milliseconds
 * (year 2050 when saved without a year) and the photo path ("1" when there is no photo).
 */
public final class Birthday {
    public int id;
    public String name;
    public long date;
    public String photoPath;

    public Birthday(int id, String name, long date, String photoPath) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.photoPath = photoPath;
    }
}
