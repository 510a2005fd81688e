/*
 * Runs an age calculator screen: onCreate fills the today field with the current date, records the
 * current hour and minute, builds a custom toast and, when a network is up and ads are allowed,
 * loads a collapsible banner. calculateAge reads the two date fields and rejects missing or
 * out-of-order dates through that toast. Otherwise it writes year, month, week, day, hour and
 * minute counts into the result views and ends with showUpcomingBirthday. Date picking, the
 * calculate animation and back navigation enter through onClick and onBackPressed, and leaving may
 * first show an interstitial kept in SplashScreenActivity's static fields.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.AgeCalculator;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.Seconds;
import org.joda.time.Weeks;
import org.joda.time.Years;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.dallalio.BackClickListener;
import app.dallalio.DateSetListener;
import app.dallalio.EmptyTextWatcher;
import app.callbacks.AnimationEndListener;
import app.callbacks.InterstitialAdCallback;
import app.callbacks.AdEventDispatcher;
import app.intent.util.AppHelper;
import app.ui.AppOpenAdManager;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.SplashScreenActivity;
import com.bumptech.glide.e_2;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.joda.time.format.DateTimeFormat;

import java.util.Locale;
import java.util.UUID;

public class AgeCalculator_fragment extends AppCompatActivity implements View.OnClickListener {


    /**
     * Initial value of the four time fields below until onCreate overwrites them with the current
     * hour and minute.
     */
    public static final int NO_VALUE = 0;
    /**
     * These four values are passed in pairs to withTime() when each date field is parsed in
     * calculateAge.
     */
    public int birthStartValue = NO_VALUE, birthEndValue = NO_VALUE, todayStartValue = NO_VALUE, todayEndValue = NO_VALUE;
    /**
     * Birth date parsed from the birth field at birthStartValue hours and birthEndValue minutes;
     * calculateAge assigns it before comparing it with todayDay.
     */
    public DateTime birthDay;
    /**
     * Today date parsed from the today field at todayStartValue hours and todayEndValue minutes;
     * calculateAge accepts it only when it falls strictly after birthDay.
     */
    public DateTime todayDay;
    /**
     * The two input fields hold date text in AppHelper's pattern; yearText, monthText and weekText
     * are unit labels that calculateAge switches between singular and plural wording.
     */
    public TextView birthDateField,todayDateField, yearText, monthText, weekText;
    /**
     * Seeds the date picker when it holds a valid date; while it is null the picker falls back to
     * the today field instead.
     */
    public String selectedDate;
    /**
     * Screen metrics read in onCreate, used to size two layouts as fractions of the screen height.
     */
    public DisplayMetrics displayMetrics;

    /**
     * showingLayout is made visible once both dates pass validation; secondLayout gets a fixed
     * height in onCreate.
     */
    public LinearLayout showingLayout, secondLayout;
    /**
     * The card both receives calculate clicks and plays the bounce animation.
     */
    public CardView calculateCard;



    public RelativeLayout backLayout;
    public RelativeLayout adLayout;
    public FrameLayout bannerLayout;
    /**
     * Captured once when the activity object is constructed; onCreate checks it for null before
     * asking whether ads may be shown.
     */
    public final MyApplication application = MyApplication.getInstance();

    /**
     * Custom toast and its text view built in onCreate; every validation message in calculateAge
     * reuses this one toast and only changes its text.
     */
    public TextView toastText;
    public Toast toast;

    /**
     * Holds the banner most recently created by loadCollapsibleAd.
     */
    public AdView adView;


    /**
     * Validates both date fields, then fills the result views; it expects onCreate to have built
     * the toast and bound the fields. Each failure shows one toast and returns: bad birth or today
     * text gives pleaseselectdob, and a today instant equal to or before the birth instant gives
     * dateshouldlesstodaydate. Exceptions in the result computation are printed, views already
     * written keep their values, and showUpcomingBirthday still runs.
     */
    public final void calculateAge() {
        String birthDateStr = this.birthDateField.getText().toString();
        String todayDateStr = this.todayDateField.getText().toString();

        // The birth field is checked first, so when both fields are invalid only one toast
        // appears.
        if (!AppHelper.isValidDate(birthDateStr)) {
            this.toast.setDuration(Toast.LENGTH_SHORT);
            // The toast is shifted 400 px down from the centre.
            this.toast.setGravity(Gravity.CENTER, 0, 400);
            this.toastText.setText(getResources().getString(R.string.pleaseselectdob));
            this.toast.show();
            return;
        } else if (AppHelper.isValidDate(todayDateStr)) {
            // Both dates get the hour and minute recorded in onCreate, so by default they share a
            // time of day and every span below is a whole number of days.
            this.birthDay = AppHelper.parseDate(birthDateStr).withTime(this.birthStartValue, this.birthEndValue, 0, 0);
            this.todayDay = AppHelper.parseDate(todayDateStr).withTime(this.todayStartValue, this.todayEndValue, 0, 0);
        } else {
            this.toast.setDuration(Toast.LENGTH_SHORT);
            this.toast.setGravity(Gravity.CENTER, 0,400);
            this.toastText.setText(getResources().getString(R.string.pleaseselectdob));
            this.toast.show();
            return;
        }
        // If either parsed date is null, control skips to the final pleaseselectdob toast at the
        // end of the method.
        if (this.todayDay != null && this.birthDay != null) {
            // compares both instants by their millis: -1, 0 or 1
            int comparison;
            // Reference equality covers the identical-object case; otherwise the millis decide.
            if (this.todayDay != this.birthDay) {
                long birthMillis = this.birthDay.getMillis();
                long todayMillis = this.todayDay.getMillis();
                if (todayMillis != birthMillis) {
                    comparison = todayMillis < birthMillis ? -1 : 1;
                } else {
                    comparison = 0;
                }
            } else {
                comparison = 0;
            }
            // A comparison below 1 means today is equal to or earlier than the birth instant, so
            // the same day, giving 0, is rejected too.
            if (comparison < 1) {
                this.toast.setDuration(Toast.LENGTH_SHORT);
                this.toast.setGravity(Gravity.CENTER, 0, 400);
                this.toastText.setText(getResources().getString(R.string.dateshouldlesstodaydate));
                this.toast.show();
                return;
            } else if (AppHelper.isValidDate(birthDateStr) && AppHelper.isValidDate(todayDateStr)) {
                // The result panel is revealed before any counting, so it stays visible even if a
                // later step throws.
                this.showingLayout.setVisibility(View.VISIBLE);
                // Parsed again from the same text with the same time values used for birthDay and
                // todayDay.
                DateTime date1 = AppHelper.parseDate(birthDateStr).withTime(this.birthStartValue, this.birthEndValue, 0, 0);
                DateTime date2 = AppHelper.parseDate(todayDateStr).withTime(this.todayStartValue, this.todayEndValue, 0, 0);
                try {
                    Math.abs(Years.yearsBetween(date1, date2).getYears());
                    // diff1WD feeds the total-days view and its label, diff1WT the total-hours
                    // view; an exception from these calls jumps straight to the outer catch.
                    int diff1WD = Math.abs(Days.daysBetween(date1, date2).getDays());
                    int diff1WT = Math.abs(Hours.hoursBetween(date1, date2).getHours());

                    // picks the cached instance for common values, else creates a new one
                    int weeksBetween = Weeks.weeksBetween(date1, date2).getWeeks();
                    Weeks weeksPeriod;
                    if (weeksBetween == Integer.MIN_VALUE) {
                        weeksPeriod = Weeks.MIN_VALUE;
                    } else if (weeksBetween == Integer.MAX_VALUE) {
                        weeksPeriod = Weeks.MAX_VALUE;
                    } else if (weeksBetween == 0) {
                        weeksPeriod = Weeks.ZERO;
                    } else if (weeksBetween == 1) {
                        weeksPeriod = Weeks.ONE;
                    } else if (weeksBetween == 2) {
                        weeksPeriod = Weeks.TWO;
                    } else if (weeksBetween == 3) {
                        weeksPeriod = Weeks.THREE;
                    } else {
                        weeksPeriod = Weeks.weeks(weeksBetween);
                    }
                    Math.abs(weeksPeriod.getWeeks());

                    try {
                        int secondsBetween = Seconds.secondsBetween(date1, date2).getSeconds();
                        Seconds secondsPeriod;
                        if (secondsBetween == Integer.MIN_VALUE) {
                            secondsPeriod = Seconds.MIN_VALUE;
                        } else if (secondsBetween == Integer.MAX_VALUE) {
                            secondsPeriod = Seconds.MAX_VALUE;
                        } else if (secondsBetween == 0) {
                            secondsPeriod = Seconds.ZERO;
                        } else if (secondsBetween == 1) {
                            secondsPeriod = Seconds.ONE;
                        } else if (secondsBetween == 2) {
                            secondsPeriod = Seconds.TWO;
                        } else if (secondsBetween == 3) {
                            secondsPeriod = Seconds.THREE;
                        } else {
                            secondsPeriod = Seconds.seconds(secondsBetween);
                        }
                        AppHelper.formatWithCommas(Math.abs(secondsPeriod.getSeconds()));
                    } catch (Exception e) {
                        getResources().getString(R.string.ntav);
                    }

                    // dstD becomes the minute total with thousands separators, or the ntav text if
                    // counting minutes throws, so the minutes view always receives some text.
                    String dstD;
                    try {
                        int minutesBetween = Minutes.minutesBetween(date1, date2).getMinutes();
                        Minutes minutesPeriod;
                        if (minutesBetween == Integer.MIN_VALUE) {
                            minutesPeriod = Minutes.MIN_VALUE;
                        } else if (minutesBetween == Integer.MAX_VALUE) {
                            minutesPeriod = Minutes.MAX_VALUE;
                        } else if (minutesBetween == 0) {
                            minutesPeriod = Minutes.ZERO;
                        } else if (minutesBetween == 1) {
                            minutesPeriod = Minutes.ONE;
                        } else if (minutesBetween == 2) {
                            minutesPeriod = Minutes.TWO;
                        } else if (minutesBetween == 3) {
                            minutesPeriod = Minutes.THREE;
                        } else {
                            minutesPeriod = Minutes.minutes(minutesBetween);
                        }
                        dstD = AppHelper.formatWithCommas(Math.abs(minutesPeriod.getMinutes()));
                    } catch (Exception e) {
                        dstD = getResources().getString(R.string.ntav);
                    }
                    // date12 and date22 are the two ends of the period shown in the next_birthday
                    // views: date12 comes from AppHelper.convertLeapDay of the birth date, date22
                    // is the current local time.
                    DateTime date12 = AppHelper.convertLeapDay(date1);
                    DateTime date22 = AppHelper.localNow();
                    long b1 = date1.getMillis();
                    DateTime startDate;
                    // Orders the pair so startDate is the earlier instant and date2 the later one,
                    // making every Period below run forward.
                    if (date2.getMillis() < b1) {
                        startDate = date2;
                        date2 = date1;
                    } else {
                        startDate = date1;
                    }
                    Period yearPeriod = new Period(startDate, date2, PeriodType.yearMonthDay());
                    Math.abs(yearPeriod.getMonths());
                    Math.abs(yearPeriod.getDays());
                    // yrD is the whole years in the span; it drives the years_tv count and the
                    // year label further down.
                    int yrD = Math.abs(yearPeriod.getYears());
                    // Same year-month-day split as yearPeriod; its fields become comma-formatted
                    // strings, e.g. a span of 24 years, 4 months and 15 days gives "24", "4" and
                    // "15".
                    Period agePeriod = new Period(startDate, date2, PeriodType.yearMonthDay());
                    String yrDV = AppHelper.formatWithCommas(Math.abs(agePeriod.getYears()));
                    String moDV = AppHelper.formatWithCommas(Math.abs(agePeriod.getMonths()));
                    String dyDV = AppHelper.formatWithCommas(Math.abs(agePeriod.getDays()));
                    TextView yearMonths = (TextView) findViewById(R.id.period_years_months_tv);
                    TextView yearDays = (TextView) findViewById(R.id.period_years_days_tv);

                    // The singular wording is used only when the formatted text is exactly "0" or
                    // "1"; every other count takes the plural.
                    if (yrDV.equals("0") || yrDV.equals("1")) {
                        ((TextView) findViewById(R.id.period_years_tv)).setText(yrDV);
                        ((TextView) findViewById(R.id.period_years_text)).setText(getResources().getString(R.string.spaceyear));
                    } else {
                        ((TextView) findViewById(R.id.period_years_tv)).setText(yrDV);
                        ((TextView) findViewById(R.id.period_years_text)).setText(getResources().getString(R.string.spaceyears));
                    }

                    if (moDV.equals("0") || moDV.equals("1")) {
                        yearMonths.setText(moDV + getResources().getString(R.string.spacemonth));
                    } else {
                        yearMonths.setText(moDV + getResources().getString(R.string.spacemonths));
                    }

                    if (dyDV.equals("0") || dyDV.equals("1")) {
                        yearDays.setText(dyDV + getResources().getString(R.string.spaceday));
                    } else {
                        yearDays.setText(dyDV + getResources().getString(R.string.spacedays));
                    }

                    // Removing years folds them into months, so getMonths() is the total month
                    // count: 24 years and 4 months gives 24 * 12 + 4 = 292.
                    Period monthPeriod = new Period(startDate, date2, PeriodType.yearMonthDay().withYearsRemoved());
                    int mo2 = Math.abs(monthPeriod.getMonths());
                    Math.abs(monthPeriod.getDays());
                    // Month totals of 0 or 1 use the month label, larger ones spacemonths.
                    if (mo2 <= 1) {
                        this.monthText.setText(getResources().getString(R.string.month));
                    } else {
                        this.monthText.setText(getResources().getString(R.string.spacemonths));
                    }
                    ((TextView) findViewById(R.id.period_months_tv)).setText(AppHelper.formatWithCommas(mo2));


                    // The week-based period type: years, weeks, days and the time fields.
                    PeriodType week = PeriodType.yearWeekDayTime();
                    // With years removed the weeks field carries the whole span in weeks and the
                    // days field holds the remainder; a 19-day span gives 2 weeks and 5 days, so
                    // w2 is 2.
                    Period weekPeriod = new Period(startDate, date2, week.withYearsRemoved());
                    int w2 = Math.abs(weekPeriod.getWeeks());
                    Math.abs(weekPeriod.getDays());
                    // A w2 of 0 or 1 uses the week label; 2 or more uses weeksi.
                    if (w2 <= 1) {
                        this.weekText.setText(getResources().getString(R.string.week));
                    } else {
                        this.weekText.setText(getResources().getString(R.string.weeksi));
                    }
                    ((TextView) findViewById(R.id.period_week_tv)).setText(AppHelper.formatWithCommas(w2));

                    // Period from now to date12 split into years, months and days; only the
                    // absolute months and days are shown, so the years field and the direction of
                    // the span are dropped.
                    Period nextBirthdayPeriod = new Period(date22, date12, PeriodType.yearMonthDay());
                    int nextBirthdayMonths = Math.abs(nextBirthdayPeriod.getMonths());
                    int nextBirthdayDays = Math.abs(nextBirthdayPeriod.getDays());

                    // Binds the label fields again by their ids; yearText is first written after
                    // this point.
                    this.yearText = (TextView) findViewById(R.id.year_txt);
                    this.monthText = (TextView) findViewById(R.id.month_txt);
                    this.weekText = (TextView) findViewById(R.id.week_text);
                    TextView yearsYears = (TextView) findViewById(R.id.years_tv);
                    TextView yearsDays = (TextView) findViewById(R.id.days_tv);
                    TextView biryearDay = (TextView) findViewById(R.id.day_display);
                    TextView days_hours = (TextView) findViewById(R.id.hours_tv);
                    TextView days_minutes = (TextView) findViewById(R.id.minutes_tv);
                    TextView days_total_days = (TextView) findViewById(R.id.next_birthday_total_days_tv);
                    TextView t = (TextView) findViewById(R.id.next_birthday_total_months_tv);

                    // Next-birthday counts of 0 or 1 take the singular unit, larger counts the
                    // plural.
                    if (nextBirthdayDays <= 1) {
                        days_total_days.setText(AppHelper.formatWithCommas(nextBirthdayDays) + getResources().getString(R.string.day));
                    } else {
                        days_total_days.setText(AppHelper.formatWithCommas(nextBirthdayDays) + getResources().getString(R.string.days));
                    }
                    if (nextBirthdayMonths <= 1) {
                        t.setText(AppHelper.formatWithCommas(nextBirthdayMonths) + getResources().getString(R.string.spacemonth));
                    } else {
                        t.setText(AppHelper.formatWithCommas(nextBirthdayMonths) + getResources().getString(R.string.spacemonths));
                    }

                    // The year label uses the year string for 0 or 1 years and yearssu above that.
                    if (yrD <= 1) {
                        this.yearText.setText(getResources().getString(R.string.year));
                    } else {
                        this.yearText.setText(getResources().getString(R.string.yearssu));
                    }
                    if (diff1WD <= 1) {
                        biryearDay.setText(getResources().getString(R.string.day));
                    } else {
                        biryearDay.setText(getResources().getString(R.string.days));
                    }
                    // Writes the totals: years from yrD, days from diff1WD, hours from diff1WT and
                    // the prepared minute text dstD.
                    yearsYears.setText(AppHelper.formatWithCommas(yrD));
                    yearsDays.setText(AppHelper.formatWithCommas(diff1WD));
                    days_hours.setText(AppHelper.formatWithCommas(diff1WT));
                    days_minutes.setText(dstD);
                    boolean prefTimeFormat24 = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_24_hour_time_format", false);

                    Resources res = getResources();
                    String your_signs = res.getString(R.string.iac);
                    String join = res.getString(R.string.date);
                    String todayDate_txt = DateTimeFormat.forPattern("MMM dd, yyyy").print(date2);
                    String todayDateTime = DateTimeFormat.forPattern(prefTimeFormat24 ? "HH:mm" : "hh:mm a").print(date2).toUpperCase();
                    String birthDate_txt = res.getString(R.string.birth_date);
                    String birthDate_txt2 = DateTimeFormat.forPattern("MMM dd, yyyy").print(startDate);
                    String birthDateTime = DateTimeFormat.forPattern(prefTimeFormat24 ? "HH:mm" : "hh:mm a").print(startDate).toUpperCase();
                    String ageAtToday = res.getString(R.string.your_age);
                    String yearAtToday = res.getString(R.string.year);
                    String yearsTxt = res.getString(R.string.months);
                    String dayTxt = res.getString(R.string.days);
                    String ageAtTomorrow = res.getString(R.string.nbr);
                    String monthTomorrow = res.getString(R.string.months);
                    String daysTomorrow = res.getString(R.string.days);
                    String agTxt = res.getString(R.string.agto);
                    String ageInYears = res.getString(R.string.toyr);
                    String ageInMonths = res.getString(R.string.tomo);
                    String ageInWeeks = res.getString(R.string.towe);
                    String ageInDays = res.getString(R.string.tody);
                    String ageInHr = res.getString(R.string.tohr);
                    String ageInMin = res.getString(R.string.tomin);
                    String ageInSec = res.getString(R.string.tosec);
                    String share = res.getString(R.string.sharetp);
                } catch (Exception ex) {
                    // Any exception in the computation is only printed; views set before it keep
                    // their new values.
                    ex.printStackTrace();
                }
                // Runs after the try block, so the upcoming-birthday views update from the birth
                // date even when the counting above failed.
                showUpcomingBirthday(date1);
                return;
            }
            // Reached only if the second validity check fails after both dates already parsed;
            // shows the same select-date message.
            this.toast.setDuration(Toast.LENGTH_SHORT);
            this.toast.setGravity(Gravity.CENTER, 0,400);
            this.toastText.setText(getResources().getString(R.string.pleaseselectdob));
            this.toast.show();
            return;
        }
        // Reached when either parsed date is null.
        this.toast.setDuration(Toast.LENGTH_SHORT);
        this.toast.setGravity(Gravity.CENTER, 0,400);
        this.toastText.setText(getResources().getString(R.string.pleaseselectdob));
        this.toast.show();
    }


    /**
     * Back navigation goes through showAdThenFinish; if that throws, the exception is printed and
     * the activity stays open.
     */
    @Override
    public final void onBackPressed() {
        try {
            showAdThenFinish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Either shows the preloaded interstitial or finishes. Ads are considered only when e_2.e is
     * false and MyApplication allows ads. After a show this method returns without calling finish;
     * when no ad is ready, a new load starts and the activity finishes at once.
     */
    public final void showAdThenFinish() {
        MyApplication app = MyApplication.getInstance();
        if (!e_2.e && app.canShowAds()) {
            // Registers an AdEventDispatcher bound to this activity as the full-screen callback
            // before any show, so that ad's events reach it.
            if (SplashScreenActivity.interstitialAd != null) {
                SplashScreenActivity.interstitialAd.setFullScreenContentCallback(new AdEventDispatcher(this, 13));
            }
            // The show is gated by launch state and the shared count: before launch is done only
            // at adCount 0, after it only when adCount is above 0; any other combination finishes
            // without an ad.
            if (!SplashScreenActivity.isLaunchDone && SplashScreenActivity.adCount == 0
                    || SplashScreenActivity.isLaunchDone && SplashScreenActivity.adCount > 0) {
                if (SplashScreenActivity.interstitialAd != null) {
                    // Sets AppOpenAdManager's static adShowing flag right after requesting the
                    // show.
                    SplashScreenActivity.interstitialAd.show(this);
                    AppOpenAdManager.adShowing = true;
                    return;
                }
                // No ad is loaded, so a new interstitial load is started and control falls through
                // to finish.
                loadInterstitialAd();
            }
        }
        finish();
    }

    /**
     * Builds an adaptive anchored banner sized to bannerLayout, requests a collapsible layout
     * anchored at the bottom, adds the view to bannerLayout and then loads it. Any exception is
     * printed.
     */
    public final void loadCollapsibleAd() {
        try {
            AdView adView = new AdView(this);
            this.adView = adView;
            adView.setAdUnitId(getString(R.string.admob_collapsable_id));
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = this.bannerLayout.getWidth();
            // When called from onCreate the layout has not been measured yet and reports width 0,
            // so the full screen width is used.
            if (adWidthPixels == 0.0f) {
                adWidthPixels = outMetrics.widthPixels;
            }
            // Converts pixels to density-independent pixels for AdSize, e.g. 1080 px at density
            // 2.75 gives 392 dp after truncation.
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            this.adView.setAdSize(adSize);
            Bundle extras = new Bundle();
            // Network extras for the AdMob adapter ask for a collapsible banner anchored at the
            // bottom; the random UUID gives each request its own collapsible_request_id.
            extras.putString("collapsible", "bottom");
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());
            AdRequest adRequestBuilder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            this.bannerLayout.addView(this.adView);
            this.adView.loadAd(adRequestBuilder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts an interstitial load with a plain request; the request is stored in
     * SplashScreenActivity's static interstitialCallback field and passed to InterstitialAd.load
     * from there. The loaded ad is delivered to InterstitialAdCallback, not to this activity.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequestBuilder = new AdRequest.Builder().build();
        SplashScreenActivity.interstitialCallback = adRequestBuilder;
        InterstitialAdCallback callback = new InterstitialAdCallback(6);
        InterstitialAd.load(this, getString(R.string.intertitial_id), SplashScreenActivity.interstitialCallback, callback);
    }

    /**
     * Shows upcomingBirthDate, derived from the given date by AppHelper.convertLeapDay, as a
     * formatted date and a weekday name. onCreate calls it with the current time, calculateAge
     * with the parsed birth date.
     */
    public final void showUpcomingBirthday(DateTime date) {
        DateTime upcomingBirthDate = AppHelper.convertLeapDay(date);
        AppHelper.advanceDay(date, AppHelper.advanceDay(date, AppHelper.advanceDay(date, AppHelper.advanceDay(date,
                AppHelper.advanceDay(date, AppHelper.advanceDay(date, AppHelper.advanceDay(date,
                        AppHelper.advanceDay(date, upcomingBirthDate))))))));
        TextView upcoming_day_name_tv = (TextView) findViewById(R.id.upcoming_one_week_tv);
        // Pattern gives a short month name, a two-digit day and a four-digit year.
        String upcoming_day_date = DateTimeFormat.forPattern("MMM dd, yyyy").print(upcomingBirthDate);
        ((TextView) findViewById(R.id.upcoming_one_tv)).setText(upcoming_day_date);
        // Weekday name in the device's default locale, so the text follows the system language.
        String str = upcomingBirthDate.dayOfWeek().getAsText(Locale.getDefault());
        upcoming_day_name_tv.setText(str);
    }


    /**
     * Handles the calculate card and the birth-date card; any other id, including the two layouts
     * that onCreate also routes here, is ignored.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (view.getId()) {
            // The click only starts the bounce animation and attaches an AnimationEndListener;
            // calculateAge is not called directly here.
            case R.id.calculate_btn:
                Animation anime = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                this.calculateCard.startAnimation(anime);
                anime.setAnimationListener(new AnimationEndListener(this, 5));
                return;
            case R.id.editTextBDate_card:

                // Picker start date is now by default; a valid selectedDate wins, and when
                // selectedDate is null a valid today field is used. A non-null but invalid
                // selectedDate keeps now.
                DateTime dateTime = AppHelper.localNow();
                String str = this.selectedDate;
                if (str != null) {
                    if (AppHelper.isValidDate(str)) {
                        dateTime = AppHelper.parseDate(this.selectedDate);
                    }
                } else {
                    String todayDateStr = this.todayDateField.getText().toString();
                    if (AppHelper.isValidDate(todayDateStr)) {
                        dateTime = AppHelper.parseDate(todayDateStr);
                    }
                }
                // DatePickerDialog months are 0-based while Joda-Time's run 1 to 12, hence the
                // minus one: month 7 becomes 6. The picked date goes to DateSetListener.
                DatePickerDialog dialog = new DatePickerDialog(this, new DateSetListener(this), dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
                dialog.show();
                return;
            default:
                return;
        }
    }

    /**
     * Builds the screen inside one try, so the first failure is printed and all later setup is
     * skipped, leaving later listeners, fields or the ad unset.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.fragment_age_calculator);
            // The date fields use day/month/year, the order DateSetListener writes.
            new AppHelper("dd/MM/yyyy");
            // The current hour and minute become the time part for both dates in calculateAge.
            DateTime todayDateTime = AppHelper.currentDate();
            this.birthStartValue = todayDateTime.getHourOfDay();
            this.displayMetrics = getResources().getDisplayMetrics();
            try {
                // Inflates the custom toast layout; if this throws, the error is printed and setup
                // continues with toast left unset.
                View layout = getLayoutInflater().inflate(R.layout.cust_toast, (ViewGroup) findViewById(R.id.toast_layout_root));
                this.toastText = (TextView) layout.findViewById(R.id.text);
                Toast toast = new Toast(getApplicationContext());
                this.toast = toast;
                toast.setView(layout);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ((LinearLayout) findViewById(R.id.editTextBDate_card)).setOnClickListener(this);

            this.birthEndValue = todayDateTime.getMinuteOfHour();
            this.todayStartValue = todayDateTime.getHourOfDay();
            this.todayEndValue = todayDateTime.getMinuteOfHour();
            TextView textView = (TextView) findViewById(R.id.birth_date_et);
            this.birthDateField = textView;
            // Both date fields show AppHelper.formatcheck as their hint.
            textView.setHint(AppHelper.formatcheck);

            this.todayDateField = (TextView) findViewById(R.id.today_date_et);
            this.yearText = (TextView) findViewById(R.id.year_txt);
            this.monthText = (TextView) findViewById(R.id.month_txt);
            this.weekText = (TextView) findViewById(R.id.week_text);
            TextView calMess = findViewById(R.id.cal_mess);
            this.todayDateField.setHint(AppHelper.formatcheck);
            DateTime todayDate = AppHelper.currentDate();
            String todayDateString = DateTimeFormat.forPattern(AppHelper.datePattern).print(todayDate);
            // Prints today in AppHelper.datePattern, then replaces each "/" with
            // AppHelper.separator.
            String todayDateString2 = todayDateString.replace("/", AppHelper.separator);
            this.todayDateField.setText(todayDateString2);
            this.backLayout = findViewById(R.id.age_cal_back);
            this.showingLayout = findViewById(R.id.showing_layout);
            LinearLayout firstLayout = (LinearLayout) findViewById(R.id.ll_first);
            this.secondLayout = findViewById(R.id.ll_second);
            ((LinearLayout) findViewById(R.id.agedata)).getLayoutParams().height = (int) (this.displayMetrics.heightPixels / 8.5f);
            // agedata gets one 8.5th and secondLayout one 4.5th of the screen height: on a 2400 px
            // tall screen that is 282 px and 533 px.
            this.secondLayout.getLayoutParams().height = (int) (this.displayMetrics.heightPixels / 4.5f);
            ((RelativeLayout) findViewById(R.id.birthday_layout)).setOnClickListener(this);
            ((LinearLayout) findViewById(R.id.today_layout)).setOnClickListener(this);
            this.todayDateField.addTextChangedListener(new EmptyTextWatcher());
            this.calculateCard = findViewById(R.id.calculate_btn);
            this.calculateCard.setOnClickListener(this);

            // Fills the upcoming-birthday views from the current time before any birth date is
            // chosen.
            showUpcomingBirthday(AppHelper.localNow());

            this.backLayout.setOnClickListener(new BackClickListener(this));
            this.adLayout = findViewById(R.id.ad_lay);
            this.bannerLayout = findViewById(R.id.add_bannerlayout);

            // "connectivity" is the Context.CONNECTIVITY_SERVICE name; getActiveNetworkInfo
            // returns null when no network is active.
            ConnectivityManager manager = (ConnectivityManager) getSystemService("connectivity");
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            // The banner loads only with an active or connecting network, a non-null application
            // that allows ads and e_2.e false; otherwise both ad containers are hidden.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting() && this.application != null && this.application.canShowAds() && !e_2.e) {
                loadCollapsibleAd();
                this.bannerLayout.setVisibility(View.VISIBLE);
                this.adLayout.setVisibility(View.VISIBLE);
            } else {
                this.adLayout.setVisibility(View.GONE);
                this.bannerLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
