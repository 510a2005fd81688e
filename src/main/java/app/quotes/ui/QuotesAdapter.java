/*
 * Fills a list with birthday quotes, one row for each entry of Birthday_Quotes.messageTexts. Each
 * row gets open, share, copy and favourite handlers. Its favourite checkbox is set from the favval
 * column of the messages table. The database handle is static and shared with updateFavorite,
 * which FavoriteCheckedListener calls for kind 0.
 */
package app.quotes.ui;

import android.content.Intent;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes.Birthday_Quotes;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.util.ArrayList;

import app.intent.util.DatabaseHelperBuilder;
import app.ui.NetworkUtils;

public final class QuotesAdapter extends ArrayAdapter {
    public final Activity activity;
    /**
     * Holds the text of the row bound most recently; OpenQuotePageClickListener sends it to the
     * pager.
     */
    public static String currentText;
    /**
     * Shared by every instance and assigned in the constructor, so updateFavorite needs at least
     * one adapter to have been built first.
     */
    public static SQLiteDatabase database;

    public QuotesAdapter(Activity activity, ArrayList objects) {
        super(activity, R.layout.adapter_item, objects);
        this.activity = activity;
        database = new DatabaseHelperBuilder(activity, NetworkUtils.databaseName).reopen(database);
    }

    /**
     * Sets favval to value for the messages row whose id is messageIds at position, so position
     * must index Birthday_Quotes.messageIds. Example: value 1, position 2 and messageIds [4, 8,
     * 15] update row id 15.
     */
    public static void updateFavorite(int value, int position) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("favval", Integer.valueOf(value));
        database.update("messages", contentValues, "id=?", new String[]{"" + Birthday_Quotes.messageIds.get(position)});
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and convertView is not reused.
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.adapter_item2, (ViewGroup) null, true);
        TextView item = (TextView) inflate.findViewById(R.id.item);
        ImageButton shareimage = (ImageButton) inflate.findViewById(R.id.shareimage);
        ImageButton copytoclip = (ImageButton) inflate.findViewById(R.id.copytoclip);
        CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.favorite_item);
        RelativeLayout rel = (RelativeLayout) inflate.findViewById(R.id.rel);
        Object text = Birthday_Quotes.messageTexts.get(position);
        String replaceAll = ((String) text).replaceAll("\ufffd", "");
        String quotes2 = replaceAll.trim();
        item.setText(quotes2);
        currentText = quotes2;
        rel.setOnClickListener(new OpenQuotePageClickListener(this, position));
        // Shares the shown text as plain text through the system chooser.
        shareimage.setOnClickListener(v -> {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", item.getText().toString());
            this.activity.startActivity(Intent.createChooser(intent, "Share with:"));
        });
        copytoclip.setOnClickListener(new CopyQuoteTextClickListener(this, item));
        checkBox.setOnCheckedChangeListener(new FavoriteCheckedListener(position, 0, this));
        ArrayList favValues = new ArrayList();
        ArrayList list = new ArrayList();
        // Reads column index 2 of every messages row into favValues, in the order the query
        // returns the rows.
        Cursor rs = database.rawQuery("Select * from messages", (String[]) null);
        rs.moveToFirst();
        try {
            while (!rs.isAfterLast()) {
                favValues.add(Integer.valueOf(rs.getInt(2)));
                rs.moveToNext();
                Log.i("Excuted", "Excuted");
            }
        } finally {
            rs.close();
        }
        int size = favValues.size();
        int[] favs = new int[size];
        for (int i = 0; i < size; i++) {
            favs[i] = (Integer) favValues.get(i);
        }
        for (int j = 0; j < size; j++) {
            try {
                // The checkbox uses the value at the row's own position, which assumes the query
                // order matches the list order. Example: favvals [0, 1, 0] check only position 1.
                // A position past the end is caught and leaves the box as inflated.
                if (favs[position] == 0) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return inflate;
    }
}
