/*
 * Shows the saved birthdays with sort, settings and add buttons, a search box and an empty-state
 * view. onCreate loads the birthdays once through BirthdayDbHelper and hands the list to
 * BirthdayListAdapter. It passes the activity itself to each click, item and text listener, which
 * is why its views, adapter, list, labels and preferences are public fields. The helper is closed
 * at the end of onCreate, after the list has been read.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import app.birthday.listeners.AddreminderBounceClick0;
import app.birthday.listeners.AddreminderBounceClick1;
import app.birthday.listeners.AddreminderBounceClick2;
import app.birthday.listeners.BirthdayDbHelper;
import app.birthday.listeners.BirthdayListAdapter;

import app.dispatch4.ItemClickDispatcher;

import watchers.SearchTextWatcher;

import java.util.ArrayList;

public class Addreminder extends AppCompatActivity {
    public AlertDialog.Builder orderDialog;
    public BirthdayDbHelper dbHelper;
    public ListView listView;
    /**
     * Raw list as returned by getBirthdays; the same object backs the adapter.
     */
    public ArrayList birthdays;
    public BirthdayListAdapter adapter;
    public LinearLayout settingsButton, emptyView,sortButton;
    public CardView searchCard;
    public FloatingActionButton fab;
    /**
     * Holds two display strings, filled in onCreate: days-left at index 0 and name at index 1.
     */
    public String[] labels;
    public EditText searchEdit;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up in the toolbar acts as back.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An exception at any step is printed and the steps after it do not run, so fields
        // assigned later stay null.
        try {
            setContentView(R.layout.fragment_remainders);

            Toolbar toolbar = (Toolbar) findViewById(R.id.view_toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getResources().getString(R.string.reminder));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setTitleTextColor(getResources().getColor(R.color.textcolor));


            getResources().getDisplayMetrics();

            orderDialog = new AlertDialog.Builder(this, 3);
            Context context = getApplicationContext();

            dbHelper = new BirthdayDbHelper(context);

            listView = (ListView) findViewById(R.id.listBirthdays);
            searchEdit = (EditText) findViewById(R.id.edittext);

            searchCard = (CardView) findViewById(R.id.edittext_layout);
            fab = (FloatingActionButton) findViewById(R.id.fab);
            settingsButton = (LinearLayout) findViewById(R.id.settings);
            sortButton= (LinearLayout) findViewById(R.id.sortby);

            sortButton.setOnClickListener(new AddreminderBounceClick0(this));
            settingsButton.setOnClickListener(new AddreminderBounceClick1(this));
            fab.setOnClickListener(new AddreminderBounceClick2(this));

            emptyView = (LinearLayout) findViewById(R.id.textre);

            birthdays = dbHelper.getBirthdays(getApplicationContext());
            // The search card is shown only for two or more entries; a list of 0 or 1 hides it.
            if (birthdays.size() > 1)
                searchCard.setVisibility(View.VISIBLE);
            else
                searchCard.setVisibility(View.GONE);
            adapter = new BirthdayListAdapter(getApplicationContext(), birthdays);
            listView.setAdapter(adapter);
            listView.setDivider(null);
            labels = new String[2];
            labels[0] = getResources().getString(R.string.daysleft);
            labels[1] = getResources().getString(R.string.name);

            // Private preferences file named BirthdayApp. ListBirthdays opens the same name, so
            // both screens share its values.
            preferences = getSharedPreferences("BirthdayApp", Context.MODE_PRIVATE);

            listView.setOnItemClickListener(new ItemClickDispatcher(this,3));

            // When the adapter has no rows, the textre layout is shown in the list's place.
            listView.setEmptyView(emptyView);

            searchEdit.addTextChangedListener(new SearchTextWatcher(this,2));

            // Closing comes after getBirthdays has returned, so the list already loaded is
            // unaffected.
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
