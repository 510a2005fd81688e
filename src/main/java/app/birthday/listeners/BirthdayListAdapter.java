/*
 * Supplies the rows of a birthday list to an Android list view. The constructor keeps the caller's
 * list as the visible items and stores a separate copy as the full set. filterByName rebuilds the
 * visible list from that copy. getView turns each Birthday into a card showing name, birth date,
 * the age the person turns next, the days left until the birthday, and a photo. The age and
 * days-left figures are computed from the current clock at bind time, so they update whenever a
 * row is redrawn.
 */
package app.birthday.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public final class BirthdayListAdapter extends BaseAdapter {

    /**
     * The visible rows; this is the same list object the caller passed in, so filtering empties
     * and refills the caller's list too.
     */
    public final List items;
    /**
     * Ten colours, matching the index range 0 to 9 drawn in getView.
     */
    public final String[] colors = {"#7AAAF2", "#F2A05E", "#EA597A", "#68E2B3", "#9B82EF","#9B82EF","#68E2B3","#EA597A","#F2A05E","#7AAAF2"};
    /**
     * Static, so each new adapter replaces the inflater that every instance uses.
     */
    public static LayoutInflater inflater = null;
    /**
     * Full copy of the results taken at construction; filterByName always searches this, never the
     * visible list.
     */
    public final ArrayList allItems;
    public final Context context;
    /**
     * Static and rebound on every getView call, so it only ever points at the name view of the
     * last row bound.
     */
    public static TextView nameView;
    public SparseBooleanArray checkedItems;
    /**
     * Also rebound per row; holds the id view of the last bound row.
     */
    public TextView idView;

    public BirthdayListAdapter(Context context, ArrayList results) {
        items = results;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        checkedItems = new SparseBooleanArray();
        allItems = new ArrayList();
        allItems.addAll(results);
    }

    /**
     * Matches case-insensitively by substring, for example the query "an" keeps "Anna" and "Dan".
     * An empty query restores the full set. The query must not be null.
     */
    public final void filterByName(String query) {
        query = query.toLowerCase(Locale.getDefault());
        items.clear();
        if(query.length() == 0) {
            items.addAll(allItems);
        } else {
            for (Birthday c: (ArrayList<Birthday>) allItems) {
                String desc = c.name;
                desc = desc.toLowerCase(Locale.getDefault());
                if (desc.contains(query))
                    items.add(c);
            }
        }
        // Tells the list view to redraw with the new visible list.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the row position, not the birthday id, so a given birthday's id changes after
        // filtering.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        View listItem = convertView;
        Birthday c;
        // Inflates a row only when there is no recycled view to reuse.
        if (convertView == null) {
            listItem = inflater.inflate(R.layout.list_item_birthday2, null);
        }
        nameView = listItem.findViewById(R.id.textnameBirthday);
        TextView birthNameView = listItem.findViewById(R.id.textdateBirthday);
        TextView nbofturnDay = listItem.findViewById(R.id.textturn);
        TextView leftDaysView = listItem.findViewById(R.id.textleftday);
        ImageView thumbnailView = listItem.findViewById(R.id.img_thumbnail);
        ImageView img_thumbnailView2 = listItem.findViewById(R.id.img_thumbnail2);
        ImageView today = listItem.findViewById(R.id.img_today);
        idView = listItem.findViewById(R.id.idbirthday);
        c = (Birthday) items.get(position);
        CardView cardView = listItem.findViewById(R.id.birthday_card);
        Random rand = new Random();
        // nextInt(10) gives 0 to 9. A new colour is drawn on every bind, so a card can change
        // colour as it scrolls back into view.
        int randnum = rand.nextInt((9) + 1);
        cardView.setCardBackgroundColor(Color.parseColor(colors[randnum]));
        // The card background and the second thumbnail tint share the same colour.
        img_thumbnailView2.setColorFilter(Color.parseColor(colors[randnum]));
        @SuppressLint("SimpleDateFormat") final
        Format simpleDateFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
        @SuppressLint("SimpleDateFormat") Format simpleDateFormatYear = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        Calendar dob = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        // The saved millisecond timestamp is copied into dob so its year, month and day fields can
        // be read.
        cal.setTimeInMillis(c.date);
        dob.setTime(cal.getTime());

        // Age the person turns on the next birthday
        Calendar today_ = Calendar.getInstance();
        // Example: born 10 Mar 1990 and viewed 1 Feb 2024 gives 34. March is later, so subtract
        // one for 33 completed years, and the row shows 34. A birthday that falls today is the
        // next one, as in the days-left count below.
        int age_ = today_.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (today_.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) {
            age_--;
        } else
        if ((today_.get(Calendar.MONTH) == dob.get(Calendar.MONTH)) && (today_.get(Calendar.DAY_OF_MONTH) <= dob.get(Calendar.DAY_OF_MONTH))) {
            age_--;
        }
        // age_ counts completed years as of yesterday's rule, so adding one gives the age turned
        // at the next or current birthday.
        int age = age_ + 1;


        // Days left until the next birthday
        Calendar today1 = Calendar.getInstance();
        Calendar birthDay = Calendar.getInstance();
        // This year's birthday keeps the current time of day, because the Calendar was taken from
        // now. If the birthday is today, it is not earlier than today1 and stays this year.
        birthDay.set(today1.get(Calendar.YEAR), dob.get(Calendar.MONTH), dob.get(Calendar.DAY_OF_MONTH));
        if (birthDay.getTimeInMillis()  < today1.getTimeInMillis()) {
            // A birthday already past this year moves to next year. For example, 20 Jan viewed on
            // 1 Feb becomes 20 Jan of the following year.
            birthDay.set(today1.get(Calendar.YEAR) + 1, dob.get(Calendar.MONTH), dob.get(Calendar.DAY_OF_MONTH));
        }
        Date nextBirthday = birthDay.getTime();
        Date todaydate = today1.getTime();
        long diff = nextBirthday.getTime() - todaydate.getTime();
        // Divides by 86,400,000 ms and truncates. For example, 10 Mar viewed on 1 Feb at the same
        // time of day gives 38.
        long leftDays = (diff / (1000 * 60 * 60 * 24));
        Bitmap bmp;
        // "1" means no photo was chosen
        if(c.photoPath.equals("1")) {
            bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.no_person);
        } else {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded, and
            // setImageBitmap(null) then shows no image.
            bmp = BitmapFactory.decodeFile(c.photoPath);
        }
        String birthNames = c.name;
        nameView.setText(birthNames);
        idView.setText(String.valueOf(c.id));

        String date_ = simpleDateFormat.format(c.date);

        String birthName = "";
        // Year 2050 marks a birthday saved without a birth year
        if (dob.get(Calendar.YEAR) == 2050) {
            birthNameView.setText((context.getResources().getString(R.string.birth_date1))+simpleDateFormat.format(c.date));
            birthName = "";
        } else  if (age == 1) {
            birthNameView.setText((context.getResources().getString(R.string.birth_date1))+simpleDateFormatYear.format(c.date));
            birthName = context.getResources().getString(R.string.turns)+age+context.getResources().getString(R.string.year);
        } else {
            birthNameView.setText((context.getResources().getString(R.string.birth_date1))+simpleDateFormatYear.format(c.date));
            birthName =  context.getResources().getString(R.string.turns)+age+context.getResources().getString(R.string.years);
        }
        nbofturnDay.setText(birthName);
        // 0 shows the today text and icon, 1 shows the tomorrow text, and anything else shows the
        // days-left prefix plus the count, such as 38.
        if(leftDays == 0) {
            leftDaysView.setText(context.getResources().getString(R.string.today));
            today.setVisibility(View.VISIBLE);
        } else {
            leftDaysView.setVisibility(View.VISIBLE);
            today.setVisibility(View.GONE);
            if(leftDays == 1) {
                leftDaysView.setText(context.getResources().getString(R.string.tmrw));
            } else {
                leftDaysView.setText((context.getResources().getString(R.string.daysleft))+leftDays);
            }
        }
        thumbnailView.setImageBitmap(bmp);

        return listItem;
    }
}
