/*
 * Lists saved birthdays with a toolbar menu for settings, sorting and an inline search card. The
 * list is loaded from BirthdayDbHelper in onCreate and again on every onResume, where a fresh
 * adapter replaces the old one, so changes made on other screens, such as settings, show on
 * return. Item clicks, long clicks, the search clear button, sorting and text changes go to
 * listener classes that receive this activity. Back first closes an open search card before
 * leaving the screen.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Birthday_reminders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import app.birthday.listeners.BirthdayDbHelper;
import app.birthday.listeners.BirthdayListAdapter;
import app.birthday.listeners.ListBirthdaysSearchClearClick;
import app.birthday.listeners.ListBirthdaysSortClick;

import app.dispatch4.ItemClickDispatcher;

import app.gallery3.LongClickListener;

import watchers.SearchTextWatcher;

import java.util.ArrayList;

import androidx.appcompat.view.ActionMode;

public class ListBirthdays extends AppCompatActivity {
    public AlertDialog.Builder dialogBuilder;
    public BirthdayDbHelper dbHelper;
    public ListView listView;
    public ArrayList birthdays;
    public BirthdayListAdapter adapter;
    public TextView emptyView;
    public FloatingActionButton fab;
    public String[] labels;
    public EditText searchEdit;
    public ActionMode actionMode;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    @Override
    public void onBackPressed() {
        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));

        View searchCard = findViewById(R.id.edit_card);
        // While the search card is open, back hides it and its keyboard and restores the FAB;
        // otherwise back works as usual.
        if (searchCard.getVisibility() == View.VISIBLE) {
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            fab.setVisibility(View.VISIBLE);
            searchCard.setVisibility(View.GONE);
        } else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_list_birthdays);

            Toolbar toolbar = (Toolbar) findViewById(R.id.list_toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(getResources().getString(R.string.reminderr));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setTitleTextColor(getResources().getColor(R.color.textcolor));
            dbHelper = new BirthdayDbHelper(this);

            listView = (ListView) findViewById(R.id.listBirthdays);
            searchEdit = (EditText) findViewById(R.id.edittext);
            ((ImageButton) findViewById(R.id.cross_btn)).setOnClickListener(new ListBirthdaysSearchClearClick(this));
            fab = (FloatingActionButton) findViewById(R.id.fab);

            // The list shows this view in place of rows when the adapter is empty.
            emptyView = (TextView) findViewById(R.id.textre);

            birthdays = dbHelper.getBirthdays(getApplicationContext());
            // The adapter receives the same list object held in birthdays.
            adapter = new BirthdayListAdapter(getApplicationContext(), birthdays);
            listView.setAdapter(adapter);
            listView.setDivider(null);
            labels = new String[2];
            labels[0] = getResources().getString(R.string.daysleft);
            labels[1] = getResources().getString(R.string.name);

            dialogBuilder = new AlertDialog.Builder(this, 3);

            // Same BirthdayApp preferences file that Addreminder opens.
            preferences = getSharedPreferences("BirthdayApp", Context.MODE_PRIVATE);

            listView.setOnItemClickListener(new ItemClickDispatcher(this,4));
            listView.setOnItemLongClickListener(new LongClickListener(this,1));
            listView.setEmptyView(emptyView);

            searchEdit.addTextChangedListener(new SearchTextWatcher(this,3));

            // The helper is closed once the first load is done; onResume later calls getBirthdays
            // on the same helper again.
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.list_birthdays, menu);

        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Routing Up through onBackPressed means Up closes an open search card instead of
            // leaving the screen.
            onBackPressed();
        }
        if (id == R.id.aaaction_settings) {
            Intent settingsActivity = new Intent(getApplicationContext(), RemainderSetting.class);
            // Coming back from settings runs onResume, which reloads the list.
            startActivityForResult(settingsActivity, 100);

        }
        if (id == R.id.sorting) {
            // The sort listener is reused directly, with the item's action view passed as its
            // click target.
            new ListBirthdaysSortClick(ListBirthdays.this).onClick(item.getActionView());
        }
        // Opening search hides the FAB, shows the card, focuses the field and asks for the
        // keyboard; onBackPressed undoes these steps.
        if (id == R.id.action_search) {
            // INVISIBLE keeps the FAB's layout space while search is open.
            fab.setVisibility(View.INVISIBLE);
            findViewById(R.id.edit_card).setVisibility(View.VISIBLE);
            searchEdit.requestFocus();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first start the birthdays are read twice.
        // A new adapter is built each time rather than the old one being updated.
        birthdays = dbHelper.getBirthdays(getApplicationContext());
        adapter = new BirthdayListAdapter(getApplicationContext(), birthdays);
        listView.setAdapter(adapter);
        listView.setDivider(null);
    }
}
