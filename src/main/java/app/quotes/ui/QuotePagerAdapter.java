package app.quotes.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_quotes.favorites.FavoriteQuotesActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.util.ArrayList;

import app.intent.util.DatabaseHelperBuilder;
import app.ui.NetworkUtils;

/**
 * One page per wish, each with share, copy and favourite controls. BirthdayQuotes_Viewpager hands
 * in all the wishes and their ids; FavoriteSwipe uses the empty constructor, sets activity, count
 * and the static database, and the pages then show FavoriteQuotesActivity's favourites.
 */
public final class QuotePagerAdapter extends PagerAdapter {
    public static SQLiteDatabase database;
    public Activity activity;
    public Context context;
    public ArrayList texts;
    public ArrayList ids;
    public int count;

    public QuotePagerAdapter() {
    }

    public QuotePagerAdapter(Activity activity, ArrayList texts, ArrayList ids) {
        this.activity = activity;
        this.context = activity;
        this.texts = texts;
        this.ids = ids;
        this.count = texts.size();
        database = new DatabaseHelperBuilder(activity, NetworkUtils.databaseName).reopen(database);
    }

    /** value 1 marks the page's wish as a favourite, 0 clears it. The row is picked by its id. */
    public void updateFavorite(int value, int position) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("favval", value);
        database.update("messages", contentValues, "id=?", new String[]{"" + idAt(position)});
    }

    public final Object idAt(int position) {
        return ids != null ? ids.get(position) : FavoriteQuotesActivity.favIds.get(position);
    }

    public final String textAt(int position) {
        return (String) (texts != null ? texts.get(position) : FavoriteQuotesActivity.favMessages.get(position));
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are rebuilt on notifyDataSetChanged, so a changed favourite shows at once. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = activity.getLayoutInflater().inflate(R.layout.adapter_item2, container, false);
        TextView item = (TextView) page.findViewById(R.id.item);
        ImageButton shareimage = (ImageButton) page.findViewById(R.id.shareimage);
        ImageButton copytoclip = (ImageButton) page.findViewById(R.id.copytoclip);
        CheckBox checkBox = (CheckBox) page.findViewById(R.id.favorite_item);
        item.setText(textAt(position));
        if (texts != null) {
            shareimage.setOnClickListener(new ShareOrCopyClickListener(this, position, 0));
            copytoclip.setOnClickListener(new ShareOrCopyClickListener(this, position, 1));
        } else {
            // The favourites are not in Birthday_Quotes' lists, so their page shares and copies
            // the text it shows.
            shareimage.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, item.getText().toString());
                activity.startActivity(Intent.createChooser(intent, "Share with:"));
            });
            copytoclip.setOnClickListener(v -> {
                Toast.makeText(activity, activity.getResources().getString(R.string.txtcopied), Toast.LENGTH_SHORT).show();
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", item.getText().toString()));
            });
        }
        // The box shows the stored flag and is set before its listener, so showing it writes nothing.
        Cursor cursor = database.rawQuery("Select favval from messages where id=?", new String[]{"" + idAt(position)});
        try {
            checkBox.setChecked(cursor.moveToFirst() && cursor.getInt(0) != 0);
        } finally {
            cursor.close();
        }
        checkBox.setOnCheckedChangeListener(new FavoriteCheckedListener(position, 1, this));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
