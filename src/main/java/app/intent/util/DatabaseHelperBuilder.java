package app.intent.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database shipped in the app's assets. The first time, assets/<name> is copied into the
 * app's databases folder; later openings use that copy, so changes made to it are kept.
 */
public final class DatabaseHelperBuilder {
    public final Context context;
    public final String databaseName;

    public DatabaseHelperBuilder(Context context, String databaseName) {
        this.context = context;
        this.databaseName = databaseName;
    }

    /** Copies the database if needed and opens it for reading and writing. */
    public SQLiteDatabase openDatabase() {
        File file = context.getDatabasePath(databaseName);
        if (!file.exists()) {
            copyFromAssets(file);
        }
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** Opens the database as openDatabase does and closes the open handle it replaces. */
    public SQLiteDatabase reopen(SQLiteDatabase previous) {
        SQLiteDatabase database = openDatabase();
        if (previous != null && previous.isOpen()) {
            previous.close();
        }
        return database;
    }

    private void copyFromAssets(File file) {
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(databaseName);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("DatabaseHelperBuilder", "Could not copy " + databaseName, e);
            file.delete();
        }
    }
}
