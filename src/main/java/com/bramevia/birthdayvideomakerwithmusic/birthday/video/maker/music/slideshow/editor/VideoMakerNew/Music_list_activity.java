/*
 * Lists device music from the media store, lets the user filter it by typed text and preview
 * tracks through an adapter that shares one MediaPlayer, and hands the tapped track back to the
 * caller. initRingtoneList builds the list and adapter and wires the search, click and phone-state
 * listeners. A tap is routed by the static MyApplication.musicclk flag either to passActivity1,
 * which sets a static field and RESULT_OK, or to passActivity, which calls
 * MyApplication.setMusicData; both then finish. musicData holds the full list and musicData_dummy
 * the filtered one, and whichever is non-null is indexed by the tapped position. onPause releases
 * the player and clears the filter, and onResume rebuilds the player and adapter.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.Fonts;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sampleaudio.MusicData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Music_list_activity extends AppCompatActivity {
    private ImageView back_arrow;
    private EditText editText_search;
    private MediaPlayer mediaPlayer;
    /**
     * Full query result, kept across pause so onResume can rebuild the adapter without querying
     * again.
     */
    private ArrayList<MusicData> musicData;
    /**
     * Last list returned by the adapter's filter, or null when no search has run since onCreate or
     * the last onPause; when non-null, tapped positions index this list instead of musicData.
     */
    private List<MusicData> musicData_dummy;
    private MyApplication myapplication;
    /**
     * Position of the last tapped row, set just before passActivity or passActivity1 reads it.
     */
    private int pos;
    private BroadcastReceiver receiver;
    private ListView ringtoneListView;
    private Music_activity_adapter ringtonesAdapter;
    private RelativeLayout search_button_layout;
    private ImageView search_icon;
    private LinearLayout search_layout;
    /**
     * Set only by passActivity1 and never cleared here, so it keeps the last pick after this
     * activity finishes.
     */
    public static MusicData selectedSdCardMusicFile;
    TextView musicTextView;

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar Up button acts like Back.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }



    /**
     * Queries external audio flagged as music, sorted by title, and keeps a row only when its path
     * ends in .mp3 or .mp4 and its duration is non-zero; a null cursor yields an empty list. For
     * example, a row with path /sdcard/a.mp3 and duration 0 is dropped, and so is /sdcard/b.MP3,
     * because the suffix check is case-sensitive.
     */
    private ArrayList<MusicData> getMusicFiles() {
        ArrayList<MusicData> arrayList = new ArrayList<>();
        ContentResolver contentResolver = getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] strArr = {"_id", "title", "_data", "_display_name", "duration"};
        Cursor query = contentResolver.query(uri, strArr, "is_music != 0", null, "title ASC");
        // The fallback indexes of 0 are never read, because the loop below runs only on a non-null
        // cursor.
        int columnIndex = query != null ? query.getColumnIndex("_id") : 0;
        int columnIndex2 = query != null ? query.getColumnIndex("title") : 0;
        int columnIndex3 = query != null ? query.getColumnIndex("_display_name") : 0;
        int columnIndex4 = query != null ? query.getColumnIndex("_data") : 0;
        int columnIndex5 = query != null ? query.getColumnIndex("duration") : 0;
        if (query != null) {
            while (query.moveToNext()) {
                String string = query.getString(columnIndex4);
                if (isAudioFile(string)) {
                    MusicData musicData2 = new MusicData();
                    musicData2.track_Id = query.getLong(columnIndex);
                    musicData2.track_Title = query.getString(columnIndex2);
                    musicData2.track_data = string;
                    musicData2.track_duration = query.getLong(columnIndex5);
                    musicData2.track_displayName = query.getString(columnIndex3);
                    if (musicData2.track_duration != 0L) {
                        arrayList.add(musicData2);
                    }
                }
            }
            query.close();
        }
        return arrayList;
    }

    /**
     * Must run after initView, since it dereferences the views found there. The empty view is
     * attached only while musicData is still null, which holds on the first call from onCreate.
     */
    private void initRingtoneList() {
        ArrayList<MusicData> arrayList = this.musicData;
        if (arrayList == null) {
            this.ringtoneListView.setEmptyView(findViewById(R.id.empty_list_item));
        }
        this.musicData = getMusicFiles();
        // The adapter receives this player, so both share it; onPause and onDestroy release it.
        this.mediaPlayer = new MediaPlayer();
        this.ringtonesAdapter = new Music_activity_adapter(this.musicData, this.mediaPlayer, this);
        this.ringtoneListView.setAdapter(this.ringtonesAdapter);
        this.search_icon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The button row keeps its space
                // while the search field shows.
                Music_list_activity.this.search_button_layout.setVisibility(View.INVISIBLE);
                Music_list_activity.this.editText_search.setVisibility(View.VISIBLE);
                Music_list_activity.this.editText_search.setFocusable(true);
                Music_list_activity.this.editText_search.setFocusableInTouchMode(true);
                Music_list_activity.this.editText_search.requestFocus();
                ((InputMethodManager) Music_list_activity.this.getSystemService("input_method")).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });
        this.back_arrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Music_list_activity.this.onBackPressed();
            }
        });
        this.editText_search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Filtering goes through the adapter using the lowercased text, and the returned
                // list replaces musicData_dummy so later taps index the filtered rows.
                Music_list_activity.this.musicData_dummy = Music_list_activity.this.ringtonesAdapter.filtere(Music_list_activity.this.editText_search.getText().toString().toLowerCase(Locale.getDefault()));
            }
        });
        this.ringtoneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Music_list_activity.this.pos = i;
                // musicclk is a static flag: 1 returns the pick as an activity result, 2 stores it
                // in MyApplication, and any other value ignores the tap. Resetting it to 0 means a
                // further tap is ignored until the flag is set again.
                if (MyApplication.musicclk == 1) {
                    Music_list_activity.this.passActivity1();
                    MyApplication.musicclk = 0;
                } else if (MyApplication.musicclk == 2) {
                    Music_list_activity.this.passActivity();
                    MyApplication.musicclk = 0;
                }
            }
        });
        IntentFilter intentFilter = new IntentFilter("android.intent.action.PHONE_STATE");
        this.receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // Both branches stop playback, so any phone-state broadcast silences the preview,
                // whether the state is ringing (1) or not.
                if (((TelephonyManager) context.getSystemService("phone")).getCallState() != 1) {
                    try {
                        Music_list_activity.this.ringtonesAdapter.stopMusic();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Music_list_activity.this.ringtonesAdapter.stopMusic();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        };
        // Registered once per instance here and unregistered in onDestroy.
        registerReceiver(this.receiver, intentFilter);
    }

    private void initView() {
        this.editText_search = (EditText) findViewById(R.id.editText_search);
        this.ringtoneListView = (ListView) findViewById(R.id.listView);
        this.search_icon = (ImageView) findViewById(R.id.search_icon);
        musicTextView = (TextView)findViewById(R.id.music);
        Fonts.setTextFontsLatoRegular(this, musicTextView);
        this.back_arrow = (ImageView) findViewById(R.id.back_arrow);
        this.search_layout = (LinearLayout) findViewById(R.id.search_layout);
        this.search_button_layout = (RelativeLayout) findViewById(R.id.search_button_layout);
    }

    /**
     * Null or empty paths are rejected before the suffix test.
     */
    private boolean isAudioFile(String str) {
        return !TextUtils.isEmpty(str) && (str.endsWith(".mp3") || str.endsWith(".mp4"));
    }

    /**
     * Stores the tapped track in the application object, stops the preview, finishes and hides the
     * keyboard. No activity result is set on this path, unlike passActivity1.
     */
    private void passActivity() {
        if (this.musicData_dummy == null) {
            this.myapplication.setMusicData(this.musicData.get(this.pos));
            getFilesDir().getAbsolutePath();
            String separator = File.separator;
        } else {
            this.myapplication.setMusicData(this.musicData_dummy.get(this.pos));
        }
        try {
            this.ringtonesAdapter.stopMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.back_arrow.getWindowToken(), 0);
        }
    }

    /**
     * Returns the pick through the static selectedSdCardMusicFile. The position indexes the
     * filtered list once a search has run.
     */
    private void passActivity1() {
        if (this.musicData_dummy == null) {
            selectedSdCardMusicFile = this.musicData.get(this.pos);
        } else {
            selectedSdCardMusicFile = this.musicData_dummy.get(this.pos);
        }
        try {
            this.ringtonesAdapter.stopMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // RESULT_OK tells the caller to read selectedSdCardMusicFile.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * When the search layout is visible, this resets the search UI, clears the filter, stops
     * playback and then finishes directly without calling the superclass. Otherwise it only hides
     * the keyboard and lets the superclass handle Back.
     */
    public void onBackPressed() {
        if (this.search_layout.getVisibility() == View.VISIBLE) {
            this.search_button_layout.setVisibility(View.VISIBLE);
            this.search_layout.setVisibility(View.INVISIBLE);
            this.editText_search.setText("");
            this.ringtonesAdapter.filtere("");
            try {
                this.ringtonesAdapter.stopMusic();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.editText_search.setFocusable(false);
            this.editText_search.setFocusableInTouchMode(false);
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.back_arrow.getWindowToken(), 0);
            finish();
            return;
        }
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.back_arrow.getWindowToken(), 0);
        super.onBackPressed();
    }

    /**
     * initRingtoneList runs inside a try, so if it fails the screen is left with no adapter;
     * onPause checks the adapter for null and so still runs.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.music_list_layout);
        initView();
        this.myapplication = MyApplication.getInstance();
        try {
            initRingtoneList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.ringtoneListView.getRootView().getWindowToken(), 0);
    }

    /**
     * The player is usually already null here because onPause released it, and the null check
     * covers that.
     */
    protected void onDestroy() {
        try {
            this.ringtonesAdapter.stopMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        if (this.receiver != null) {
            unregisterReceiver(this.receiver);
        }
        super.onDestroy();
    }

    /**
     * Clearing the filter and musicData_dummy together keeps tapped positions mapped to the full
     * list after returning. The player is reset, released and set to null, and that null is what
     * onResume checks before rebuilding it.
     */
    protected void onPause() {
        Music_activity_adapter ringtonesAdapter2 = this.ringtonesAdapter;
        if (ringtonesAdapter2 != null) {
            ringtonesAdapter2.filtere("");
            this.musicData_dummy = null;
            try {
                this.ringtonesAdapter.stopMusic();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            try {
                mediaPlayer2.reset();
                this.mediaPlayer.release();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            this.mediaPlayer = null;
        }
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        // The player released in onPause is recreated along with the adapter that uses it.
        if (this.mediaPlayer == null && this.musicData != null) {
            this.mediaPlayer = new MediaPlayer();
            this.ringtonesAdapter = new Music_activity_adapter(this.musicData, this.mediaPlayer, this);
            this.ringtoneListView.setAdapter(this.ringtonesAdapter);
        }
    }
}
