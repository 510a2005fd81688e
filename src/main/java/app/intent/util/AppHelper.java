/*
 * Combines Joda-Time date helpers with touch and native-ad callbacks. The String constructor
 * derives the static datePattern, formatcheck and separator from a user date format. parseDate,
 * buildDate, isValidDate and convertLeapDay all read datePattern, so an instance must be built
 * that way before they run, and each new instance overwrites the shared values. parseDate and
 * buildDate turn text or numbers into a start-of-day DateTime, advanceDay and convertLeapDay move
 * a date into a later year with a 29 February adjustment, and currentDate and localNow give the
 * present in the default zone. As a touch listener, the class forwards touch-up to the view's
 * editor listener and can delete a view's current sticker, and loaded native ads are appended to a
 * static list on the splash activity.
 */
package app.intent.util;

import android.view.MotionEvent;

import app.targets.TouchTarget;
import app.touch.ItemTouchListener;
import app.editor.events.EditorEventListener;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sticker_lib.StickerView;
import app.sticker.StickerItem;
import app.sticker.StickerListener;
import com.google.android.gms.ads.nativead.NativeAd;

import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AppHelper
        implements NativeAd.OnNativeAdLoadedListener,
        ItemTouchListener {

    /**
     * Fixed at construction; the String constructor always sets 18.
     */
    public final int kind;
    /**
     * Static, so every instance shares them and the most recent String constructor call wins;
     * datePattern holds the format with "/" in place of "." or "-".
     */
    public static  String datePattern, formatcheck, separator;

    public AppHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Only the first separator found at an index above 0 is swapped for "/", with "." tried before
     * "-". For example, "dd.MM.yyyy" gives datePattern "dd/MM/yyyy", formatcheck "DD.MM.YYYY" and
     * separator ".". With no such separator, separator keeps its earlier value.
     */
    public AppHelper(String format) {
        kind = 18;
        String pattern = format;
        if (format.indexOf(".") > 0) {
            pattern = format.replace(".", "/");
        } else if (format.indexOf("-") > 0) {
            pattern = format.replace("-", "/");
        }
        datePattern = pattern;
        formatcheck = format.toUpperCase();
        // The order "/", ".", "-" decides which separator wins when a format contains more than
        // one of them.
        if (formatcheck.indexOf("/") > 0) {
            separator = "/";
        } else if (formatcheck.indexOf(".") > 0) {
            separator = ".";
        } else if (formatcheck.indexOf("-") > 0) {
            separator = "-";
        }
    }

    /**
     * Precondition: date has at least three "/"-separated integer parts, in the order
     * day/month/year. Otherwise split or parseInt throws before any fallback applies. A failure in
     * the later pattern parse does not propagate; it returns the value from a new LocalDate instead.
     */
    public static DateTime parseDate(String date) {
        DateTime dt = new DateTime();
        String[] ayear = date.split("/");
        // For "05/03/2024" this reads year 2024, month 3 and day 5, whatever the field order in
        // datePattern.
        int year = Integer.parseInt(ayear[2]);
        int month = Integer.parseInt(ayear[1]);
        int day = Integer.parseInt(ayear[0]);
        // the parts are checked together as one date; the result is not kept
        dt.withYear(year).withMonthOfYear(month).withDayOfMonth(day);

        if (date.indexOf(".") > 0) {
            date = date.replace(".", "/");
        } else if (date.indexOf("-") > 0) {
            date = date.replace("-", "/");
        }

        // The text is parsed with the shared datePattern, so the String constructor must have run
        // first, and the date text must match that pattern's field order.
        DateTimeFormatter f = DateTimeFormat.forPattern(datePattern);
        LocalDate kb = LocalDate.parse(date, f);
        try {
            dt = kb.toDateTimeAtStartOfDay();
        } catch (Exception ex) {
            dt = new LocalDate().toDateTimeAtStartOfDay();
        }
        return dt;
    }

    /**
     * Groups digits by the default locale's rules; for example, 1234567 gives "1,234,567" in an
     * English locale.
     */
    public static String formatWithCommas(long number) {
        return String.format(Locale.getDefault(), "%,d", number);
    }


    public static DateTime buildDate(int year, int month, int day) {
        DateTimeFormatter f = DateTimeFormat.forPattern(datePattern);
        String[] pats = datePattern.split("/");
        StringBuilder dillin = new StringBuilder();
        int idx = 0;
        for (String p : pats) {
            // Parts are matched case-insensitively, so "dd", "MM" and "yyyy" all match; any other
            // part adds no number but still gets its separator.
            if (p.toUpperCase().equals("DD")) {
                dillin.append(day);
            }
            if (p.toUpperCase().equals("MM")) {
                dillin.append(month);
            }
            if (p.toUpperCase().equals("YYYY")) {
                dillin.append(year);
            }
            // Stops after the third part so no trailing "/" is added; with "MM/dd/yyyy", year
            // 2024, month 3 and day 5 give "3/5/2024".
            if (idx == 2) break;
            dillin.append("/");
            idx++;
        }
        LocalDate kb = LocalDate.parse(dillin.toString(), f);
        DateTime dt;
        try {
            dt = kb.toDateTimeAtStartOfDay();
        } catch (Exception ex) {
            dt = new LocalDate().toDateTimeAtStartOfDay();
        }
        return dt;
    }

    public static boolean isValidDate(String date) {
        // Empty input is rejected before parsing; a null string throws from length() instead.
        if (date.length() <= 0) return false;

        try {
            // Any exception from parsing, such as too few parts or a non-numeric part, is caught
            // below and yields false.
            DateTime dt = parseDate(date);
            int year = dt.getYear();
            DateTime bt = new DateTime();

            // the year has to lie within 1000 years of now
            if (year >= bt.plusYears(-1000).getYear() && year <= bt.plusYears(1000).getYear()) {
                String pattern = "MM/dd/yyyy";
                DateTimeFormatter f = DateTimeFormat.forPattern(pattern);

                // Re-parsing month/day/year under a fixed pattern checks again that the parsed
                // fields form a real calendar date, independent of datePattern.
                String fixDate = dt.getMonthOfYear() + "/" + dt.getDayOfMonth() + "/" + year;
                LocalDate.parse(fixDate, f);
                return true;
            }
        } catch (Exception ex) {
        }
        return false;
    }


    /**
     * An unknown default zone id falls back to DateTimeZone.getDefault(). Any exception repeats the same steps
     * using only that fallback zone.
     */
    public static DateTime currentDate() {
        try {
            LocalDate fmt = new LocalDate();
            DateTimeZone zone = DateTimeZone.forID(TimeZone.getDefault().getID());
            if (zone == null) {
                zone = DateTimeZone.getDefault();
            }
            Chronology chronology = fmt.getChronology().withZone(zone);
            long instantMillis = System.currentTimeMillis();
            Chronology baseChronology = chronology;
            baseChronology.getClass();
            // Indexes 0 to 2 are the year, month of year and day of month of today's LocalDate,
            // copied onto the current instant in the zone's chronology, so the time of day stays
            // the current one.
            for (int i = 0; i < 3; i++) {
                instantMillis = fmt.getFieldType(i).getField(baseChronology).set(instantMillis, fmt.getValue(i));
            }
            DateTime dt = new DateTime(instantMillis, chronology);
            return dt;
        } catch (Exception e) {
            LocalDate fmt = new LocalDate();
            DateTimeZone zone = DateTimeZone.getDefault();
            Chronology chronology = fmt.getChronology().withZone(zone);
            long instantMillis = System.currentTimeMillis();
            Chronology baseChronology = chronology;
            baseChronology.getClass();
            for (int i = 0; i < 3; i++) {
                instantMillis = fmt.getFieldType(i).getField(baseChronology).set(instantMillis, fmt.getValue(i));
            }
            DateTime dt = new DateTime(instantMillis, chronology);
            return dt;
        }
    }

    /**
     * Returns the start of today, rebuilt in the chronology of the default Java zone when that
     * differs from the one the DateTime already has.
     */
    public static DateTime localNow() {
        DateTime d;
        d = null;
        try {
            DateTime dt = new LocalDate().toDateTimeAtStartOfDay();
            DateTimeZone zone = DateTimeZone.forID(TimeZone.getDefault().getID());
            Chronology chronology = dt.getChronology().withZone(zone);
            if (chronology == null) {
                chronology = ISOChronology.getInstance();
            }
            d = dt;
            if (chronology != dt.getChronology()) {
                d = new DateTime(dt.getMillis(), chronology);
            }
        } catch (Exception ex) {
            // Any failure, such as a zone id Joda does not recognise, falls back to the start of
            // today in Joda's default zone.
            d = new LocalDate().toDateTimeAtStartOfDay();
        }
        return d;
    }

    /**
     * Only date is moved a year forward; startDate just decides the leap-day step. For example,
     * with startDate on 29 February of a leap year and date on 28 February of the year before a
     * leap year, plusYears lands on 28 February of the leap year and the extra day gives 29
     * February.
     */
    public static DateTime advanceDay(DateTime startDate, DateTime date) {
        DateTime dt = date.plusYears(1);
        // The extra step applies only when startDate is 29/2 in a leap year, and the advanced
        // value also falls in a leap year.
        if (startDate.year().isLeap()) {
            if (startDate.getDayOfMonth() == 29 && startDate.getMonthOfYear() == 2) {
                if (dt.year().isLeap())
                    dt = dt.plusDays(1);
            }
        }
        return dt;
    }

    public static DateTime convertLeapDay(DateTime date) {
        DateTimeZone timeZone = DateTimeZone.getDefault();
        if (timeZone == null) {
            throw new NullPointerException("Zone must not be null");
        }
        long currentTimeMillis = System.currentTimeMillis();
        LocalDate today = new LocalDate(currentTimeMillis, ISOChronology.getInstance(timeZone));
        int todayYear = today.getYear();

        int desiredMonth = date.getMonthOfYear();
        int desiredDay = date.getDayOfMonth();
        // True once this year's month and day are already past; on the day itself the current year
        // is kept.
        boolean bumpYear = (today.getMonthOfYear() > desiredMonth) ||
                (today.getMonthOfYear() == desiredMonth &&
                        today.getDayOfMonth() > desiredDay);
        if (bumpYear) todayYear++;
        // Gregorian rule: 2024 is leap, 2000 is leap because it divides by 400, and 2100 is not
        // because it divides by 100 but not by 400.
        boolean isLeap = (todayYear % 400 == 0) || (todayYear % 4 == 0 && (todayYear % 100) != 0);
        // A 29 February target in a non-leap year becomes 28 February, so buildDate receives a day
        // that exists.
        if (!isLeap && desiredDay == 29 && desiredMonth == 2) desiredDay--;

        // buildDate formats with the shared datePattern, so this also needs the String constructor
        // to have run.
        return buildDate(todayYear, desiredMonth, desiredDay);
    }


    public void deleteCurrentSticker(StickerView view, MotionEvent event) {
        try {
            // Only the view's current sticker is removed, and the event is not used.
            StickerItem sticker = view.currentSticker;
            List stickers = view.stickers;
            if (stickers.contains(sticker)) {
                stickers.remove(sticker);
                StickerListener listener = view.listener;
                if (listener != null) {
                    listener.onStickerDeleted(sticker);
                }

                // Checked again after the listener call, because the listener may have set a
                // different current sticker.
                if (view.currentSticker == sticker) {
                    view.currentSticker = null;
                }

                // Requests a redraw so the removed sticker disappears from the view.
                view.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onTouchMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onTouchDown(TouchTarget view, MotionEvent event) {
    }

    @Override
    public void onTouchUp(TouchTarget view, MotionEvent event) {
        try {
            // When the touch lifts, the last handled sticker is passed to the view's editor
            // listener; a null listener or any other exception is only printed.
            EditorEventListener listener = view.getViewListener();
            StickerItem item = view.getLastHandlingSticker();
            listener.onEditorEvent(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTouchCancel(TouchTarget view, MotionEvent event) {
    }


    public void onTouchRelease(StickerView view, MotionEvent event) {
    }


    @Override
    public void onNativeAdLoaded(NativeAd request) {
        // Every loaded ad is appended to the static list on SplashScreenActivity, which is shared
        // across all instances.
        SplashScreenActivity.adRequests.add(request);
    }

}
