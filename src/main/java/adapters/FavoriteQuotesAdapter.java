/*
 * Rows come from the list handed to the constructor, and the host activity launches every intent.
 * The static database is passed through DatabaseHelperBuilder.reopen on each construction and
 * shared by all instances. currentPosition is static as well, and the intent to FavoriteSwipe
 * carries no extras. Each getView call inflates a new row and attaches four listeners that capture
 * that row's position and TextView.
 */
package adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes.favorites.FavoriteQuotesActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes.favorites.FavoriteSwipe;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.util.ArrayList;

import app.intent.util.DatabaseHelperBuilder;
import app.quotes.ui.FavoriteCheckedListener;
import app.ui.NetworkUtils;

/**
 * The favourites list. Each row shows one of FavoriteQuotesActivity.favMessages with share, copy
 * and a checked heart; unchecking it drops the favourite (FavoriteCheckedListener), tapping the row
 * opens FavoriteSwipe at that row.
 */
public final class FavoriteQuotesAdapter extends ArrayAdapter {
    public final FavoriteQuotesActivity activity;
    /** The row last tapped; FavoriteSwipe opens on it. */
    public static int currentPosition;
    /**
     * Static, so every adapter instance shares one handle; the constructor passes the current
     * value to reopen and stores what it returns.
     */
    public static SQLiteDatabase database;

    public FavoriteQuotesAdapter(FavoriteQuotesActivity activity, ArrayList objects) {
        super(activity, R.layout.adapter_item2, objects);
        this.activity = activity;
        database = new DatabaseHelperBuilder(activity, NetworkUtils.databaseName).reopen(database);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call instead of reusing convertView, so no listener from
        // an earlier row is carried over.
        View row = this.activity.getLayoutInflater().inflate(R.layout.adapter_item2, parent, false);
        TextView item = (TextView) row.findViewById(R.id.item);
        ImageButton shareimage = (ImageButton) row.findViewById(R.id.shareimage);
        ImageButton copytoclip = (ImageButton) row.findViewById(R.id.copytoclip);
        CheckBox checkBox = (CheckBox) row.findViewById(R.id.favorite_item);
        RelativeLayout rel = (RelativeLayout) row.findViewById(R.id.rel);
        item.setText((String) getItem(position));
        rel.setOnClickListener(v -> {
            // Set before the activity starts, so FavoriteSwipe reads this row's index rather than
            // that of an earlier tap.
            currentPosition = position;
            this.activity.startActivity(new Intent(this.activity, FavoriteSwipe.class));
        });
        shareimage.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // Shares the TextView's text at tap time, which is the getItem(position) string set
            // above.
            intent.putExtra(Intent.EXTRA_TEXT, item.getText().toString());
            this.activity.startActivity(Intent.createChooser(intent, "Share with:"));
        });
        copytoclip.setOnClickListener(v -> {
            // The toast is shown first, then the same row text is put on the clipboard as a
            // plain-text clip.
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.txtcopied), Toast.LENGTH_SHORT).show();
            ((ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", item.getText().toString()));
        });
        // Every row here is a favourite; the box is checked before its listener is attached.
        checkBox.setChecked(true);
        checkBox.setOnCheckedChangeListener(new FavoriteCheckedListener(position, 3, this));
        return row;
    }
}
