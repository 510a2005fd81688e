/*
 * Shows the device's music files from MediaStore in a searchable list where each row can preview
 * its track, open it in the editor, or be picked. onCreate finds the views, gets the application
 * instance, then initRingtoneList loads rows through getMusicFiles into SdcardRingtonesAdapter and
 * attaches the search, row-click and phone-state listeners. The adapter keeps the full list and a
 * filtered list, and getCount, getView and the click handlers all index the filtered one. Previews
 * use two players: the activity's shared MediaPlayer, which onPause releases and onResume
 * recreates, and the adapter's own mPlayer, built from the row's file path. Picking a row, opening
 * the editor, leaving search and any phone state change all call releasePlayers.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoAnimations;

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
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.music.SongEditActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sampleaudio.MusicData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the device's music files from MediaStore, plays previews from each row, and opens the
 * editor with the file path of the chosen row. Selecting a row instead hands the track to the
 * application's music data and returns RESULT_OK to the caller.
 */
public class SDcard_music_list_activity extends AppCompatActivity {




    /**
     * Registered at the end of initRingtoneList and unregistered in onDestroy, so onDestroy relies
     * on onCreate having reached that point.
     */
    private BroadcastReceiver receiver;
    /**
     * Every playable track found by getMusicFiles. Click positions are looked up here only while
     * no search text has been typed.
     */
    private ArrayList<MusicData> musicData;

    // list elements
    private ListView ringtoneListView;

    // interaction
    private MediaPlayer mediaPlayer;
    /**
     * Its mediaPlayer field is the same object as the activity's mediaPlayer until onPause and
     * onResume replace the activity's one.
     */
    private SdcardRingtonesAdapter ringtonesAdapter;

    private ImageView back_arrow;
    private EditText editText_search;
    private ImageView search_icon;
    private LinearLayout search_layout;
    /**
     * Stays null until the search text first changes. After that it refers to the adapter's own
     * ringtones_check list, so it follows every later filtering.
     */
    private List<MusicData> musicData_dummy;
    private RelativeLayout search_button_layout;

    /**
     * Index of the last row tapped, counted in the list the adapter is showing, not necessarily in
     * musicData.
     */
    private int pos;
    private MyApplication myapplication;


    /**
     * Must run before initRingtoneList, which attaches listeners to every view found here.
     */
    private void initView() {
        editText_search = (EditText) findViewById(R.id.editText_search);
        ringtoneListView = (ListView) findViewById(R.id.listView);
        search_icon = (ImageView) findViewById(R.id.search_icon);
        back_arrow = (ImageView) findViewById(R.id.back_arrow);
        search_layout = (LinearLayout) findViewById(R.id.search_layout);
        search_button_layout = (RelativeLayout) findViewById(R.id.search_button_layout);
    }



    /**
     * Load the device's music files into the list and set up the search, click and phone-state listeners.
     */
    private void initRingtoneList() {

        // empty view to display while the ringtone list is being built
        if (musicData == null) {
            // musicData is null only on the first load, so the empty view is attached once, before
            // any rows exist.
            ringtoneListView.setEmptyView(findViewById(R.id.empty_list_item));
        }
        // Loaded on the UI thread, so a large media library delays the first frame.
        musicData = getMusicFiles();

        // ringtones adapter drives the list
        mediaPlayer = new MediaPlayer();
        // The player created just above becomes the adapter's shared preview player; onResume
        // later gives the adapter a new one after onPause releases it.
        ringtonesAdapter = new SdcardRingtonesAdapter(musicData,
                mediaPlayer, this);
        ringtoneListView.setAdapter(ringtonesAdapter);

        // Tapping the search icon hides the button bar, makes the text field focusable and
        // visible, and forces the soft keyboard open.
        search_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_button_layout.setVisibility(View.INVISIBLE);
                editText_search.setVisibility(View.VISIBLE);
                editText_search.setFocusable(true);
                editText_search.setFocusableInTouchMode(true);
                editText_search.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });

        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             onBackPressed();
           }
        });

        editText_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = editText_search.getText().toString().toLowerCase(Locale.getDefault());
                // filtere lowercases the query again and returns ringtones_check itself rather
                // than a copy, so musicData_dummy and the adapter's rows are the same list object.
                musicData_dummy = ringtonesAdapter.filtere(text);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // selecting a row stops playback and closes the list
        ringtoneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored for passActivity, which reads it against the filtered list when one
                // exists.
                pos = position;
                // pos is read inside passActivity, so it must be assigned first.
                passActivity();
            }
        });
        // Phone-state broadcasts fire on every call state change, such as ringing, off-hook or
        // idle.
        IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                int state = manager.getCallState();
                // Both branches do the same thing, so any call state change stops all previews and
                // clears the pause icons.
                if (state != TelephonyManager.CALL_STATE_RINGING) {
                    // Phone not ringing. Release the players.

                    try {
                        ringtonesAdapter.releasePlayers();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // Phone ringing. Release the players.

                    try {
                        ringtonesAdapter.releasePlayers();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            }
        };
        // The receiver lives until onDestroy unregisters it.
        registerReceiver(receiver, filter);

    }






    /**
     * Adapter to organize a list of MusicData objects into ListView rows with common
     * actions taken between the row buttons and mediaplayer.
     */
    public class SdcardRingtonesAdapter extends BaseAdapter {

        MediaPlayer mediaPlayer;
        Context context;
        /**
         * Set after the first play-button tap. Together with playingPosition it decides whether a
         * tap on another row swaps mPlayer for that row's track.
         */
        boolean earlier_boolean;
        private List<MusicData> ringtones;
        /**
         * Rows currently shown. It starts as a copy of all tracks and is cleared and refilled by
         * each filtere call.
         */
        List<MusicData> ringtones_check;
        /**
         * Looping preview player built with MediaPlayer.create from a row's path. It is null
         * whenever nothing is previewing through it.
         */
        MediaPlayer mPlayer;
        /**
         * Row index of the last play-button tap, in ringtones_check terms.
         */
        int playingPosition = 0;

        /**
         * Marks which row shows the pause icon. selectView keeps at most one entry true.
         */
        SparseBooleanArray playingRingtoneIds;

        /**
         * Ringtones adapter takes in the ringtones objects for each row item.
         *
         * @param ringtones Each MusicData object holds the properties needed for each ListView row item
         */
        public SdcardRingtonesAdapter(List<MusicData> ringtones,
                                      final MediaPlayer mediaPlayer, Context c) {
            this.ringtones = ringtones;
            this.context = c;
            this.mediaPlayer = mediaPlayer;

            // sparse array keeps track of which ringtones are playing
            playingRingtoneIds = new SparseBooleanArray();
            ringtones_check = new ArrayList<>();
            // A separate list is filled from the same elements, so clearing it during a search
            // never empties ringtones.
            ringtones_check.addAll(ringtones);

        }


        public List<MusicData> filtere(String query) {



            // Before the rows change, an mPlayer preview is stopped and released. The shared
            // player is then started for the row at playingPosition, looked up while
            // ringtones_check still holds the old rows, and that row's mark is flipped.
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    mPlayer.release();
                    mPlayer = null;

                    mediaPlayer.setOnCompletionListener(
                            new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {

                                    togglePlaying(playingPosition);
                                }
                            });
                    if (!playingRingtoneIds.get(playingPosition)) {
                        ringtones_check.get(playingPosition).play(context, mediaPlayer);
                    }

                    togglePlaying(playingPosition);
                }
            }

            // Lowercasing both sides makes the match case-insensitive.
            query = query.toLowerCase(Locale.getDefault());
            ringtones_check.clear();
            if (query.length() == 0) {
                // An empty query, as sent by onBackPressed, restores every track.
                ringtones_check.addAll(ringtones);
            } else {
                query.toCharArray();
                for (MusicData wp : ringtones) {
                    try {
                        // Substring match on the display name. For example the query "birth" keeps
                        // "Happy_Birthday.mp3". A row whose display name is null throws here and
                        // is skipped.
                        if (wp.getTrack_displayName().toLowerCase(Locale.getDefault()).contains(query)
                                ) {
                            ringtones_check.add(wp);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }


                }
            }
            // Redraws the list from the new ringtones_check contents.
            notifyDataSetChanged();
            return ringtones_check;

        }

        public int getCount() {
            // Because the count comes from the filtered list, every position passed to getView and
            // to the click listeners indexes ringtones_check.
            return ringtones_check.size();
        }

        public Object getItem(int i) {
            return ringtones_check.get(i);
        }


        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflate a row showing the ringtone title, and set onClick listeners
         * on the play button and on the option button that opens the editor with the clicked
         * ringtone.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Reuses row views through the holder in the tag. The icon choice below reads
            // playingRingtoneIds by filtered position, so a mark made before filtering can land on
            // a different row.
            final ViewHolder holder;
            // view lookup cache stored in tag
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R.layout.ringtone_list_row1, parent, false);
                holder = new ViewHolder();
                holder.playButton = (ImageView) convertView
                        .findViewById(com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R.id.play_button);

                holder.optionsButton = (ImageView) convertView
                        .findViewById(com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R.id.row_options_button1);
                holder.titleText = (TextView) convertView
                        .findViewById(com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R.id.ringtone_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // pause buttons are visible when playing, play otherwise
            holder.playButton
                    .setImageResource(playingRingtoneIds.get(position) ? com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R.drawable.pause_h5
                            : com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R.drawable.play_h5);
            // play button listener starts playback from its ringtone row


            holder.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Applies when a different row was tapped before and its mPlayer is still
                    // alive: that player is released and a new one is made for this row.
                    if (earlier_boolean == true && position != playingPosition && mPlayer != null) {
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = null;
                        try {
                            // track_data holds a file path, which Uri.parse turns into the Uri
                            // MediaPlayer.create needs.
                            Uri myUri = Uri.parse(ringtones_check.get(position).track_data);
                            mPlayer = MediaPlayer.create(context, myUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (mPlayer != null) {
                            mPlayer.setLooping(true);
                        }

                        try {

                            if (mPlayer != null) {
                                mPlayer.prepare();

                            }
                            // The return is taken unless prepare throws. An IllegalStateException
                            // falls through to start mPlayer and then to the shared-player steps
                            // below.
                            return;
                        } catch (IllegalStateException e) {

                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }


                        if (!playingRingtoneIds.get(position)) {
                            if (mPlayer != null) {
                                mPlayer.start();
                            }
                        }
                    } else {
                        // With no mPlayer a new one is built for this row. Otherwise, when the
                        // same row is tapped again or this is the first tap, the existing one is
                        // stopped and released.
                        if (mPlayer == null) {
                            try {
                                Uri myUri = Uri.parse(ringtones_check.get(position).track_data);
                                mPlayer = MediaPlayer.create(context, myUri);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (mPlayer != null) {
                                mPlayer.setLooping(true);
                            }

                            try {

                                if (mPlayer != null) {
                                    mPlayer.prepare();

                                }
                                return;
                            } catch (IllegalStateException e) {

                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }


                            // Same start rule as the branch above. It is only reached when prepare
                            // threw an IllegalStateException.
                            if (!playingRingtoneIds.get(position)) {
                                if (mPlayer != null) {
                                    mPlayer.start();
                                }
                            }
                        } else {
                            mPlayer.pause();
                            mPlayer.release();
                            mPlayer = null;
                        }
                    }


                    // Records this row so the next tap can tell whether a different row was
                    // chosen.
                    earlier_boolean = true;
                    playingPosition = position;

                    // When the shared player finishes, this row's mark is flipped back, which
                    // restores the play icon.
                    mediaPlayer.setOnCompletionListener(
                            new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {

                                    togglePlaying(position);
                                }
                            });
                    // The shared player starts only when the row is not marked. Then togglePlaying
                    // flips the mark. For example, a first tap on row 2 plays and marks it, and a
                    // second tap skips play and unmarks it.
                    if (!playingRingtoneIds.get(position)) {
                        ringtones_check.get(position).play(context, mediaPlayer);
                    }

                    togglePlaying(position);


                }
            });

            // options button opens the editor for this ringtone
            holder.optionsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        // ringtonesAdapter is the activity's field and holds this same adapter, so
                        // both of its players are stopped before the editor opens.
                        ringtonesAdapter.releasePlayers();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                        String s = "";
                    // position is counted in the filtered list, so after any search the path is
                    // read from musicData_dummy, which is that same list.
                    if (musicData_dummy == null) {
                        s = musicData.get(position).track_data;
                    } else {
                        s = musicData_dummy.get(position).track_data;
                    }


                    // The editor gets the track's file path in the "music" extra, and this list
                    // closes rather than waiting for a result.
                    Intent intent = new Intent(SDcard_music_list_activity.this, SongEditActivity.class);
                    intent.putExtra("music", s);
                    startActivity(intent);
                    finish();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(back_arrow.getWindowToken(), 0);

                }
            });

            // The row shows the title column, while the search matches on the display name column.
            holder.titleText.setText(ringtones_check.get(position).getTrack_Title());

            return convertView;
        }

        // create a view holder to simplify retrieval of row elements
        private class ViewHolder {

            ImageView playButton;
            ImageView optionsButton;
            TextView titleText;
        }

        /**
         * Release ListView player instances that could be preventing future use.
         */
        void releasePlayers() {
            // reset comes before release, and any exception from either call is caught. The field
            // keeps pointing at the released player until onResume assigns a new one.
            if (mediaPlayer != null) {

                try {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (mPlayer != null) {
                mPlayer.pause();
                mPlayer.release();
                // Nulling mPlayer lets the next play tap take the create branch.
                mPlayer = null;
            }

            // reset play button resources on each row
            playingRingtoneIds.clear();
        }

        /**
         * Mark only the row at index as playing when selected, then refresh the list.
         */
        public void selectView(int index, boolean selected) {

            // Clearing first keeps at most one row marked, since marking a row unmarks whichever
            // was marked before.
            playingRingtoneIds.clear();
            if (selected) {
                playingRingtoneIds.put(index, true);
            }
            this.notifyDataSetChanged();
        }


        /**
         * Flip the playing state of the row at position.
         */
        public void togglePlaying(int position) {
            // Example: row 3 is marked and togglePlaying(3) leaves no row marked, while
            // togglePlaying(5) unmarks row 3 and marks row 5.
            boolean selected = playingRingtoneIds.get(position);
            selectView(position, !selected);
        }
    }

    /**
     * Builds MusicData for each MediaStore music entry whose path passes isAudioFile and whose
     * duration is not zero.
     */
    private ArrayList<MusicData> getMusicFiles() {

        ArrayList<MusicData> al = new ArrayList<>();
        ContentResolver cr = getContentResolver();
        Uri uri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // Queries external audio for id, title, path, display name and duration, keeps only rows
        // flagged as music, and sorts them by title in ascending order.
        Cursor cu = cr.query(uri, new String[]{MediaStore.Audio.Media._ID,
                        MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DATA,
                        MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE + " ASC");

        // The default of zero only remains when the cursor is null, and in that case the loop
        // below never runs.
        int track_Id_Column_index = 0;
        if (cu != null) {
            track_Id_Column_index = cu.getColumnIndex(MediaStore.Audio.Media._ID);
        }
        int song_title_Column_index = 0;
        if (cu != null) {
            song_title_Column_index = cu.getColumnIndex(MediaStore.MediaColumns.TITLE);
        }
        int song_display_name_Column_index = 0;
        if (cu != null) {
            song_display_name_Column_index = cu.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
        }
        int song_File_name_Column_index = 0;
        if (cu != null) {
            song_File_name_Column_index = cu.getColumnIndex(MediaStore.Audio.Media.DATA);
        }

        int duration_Column_index = 0;
        if (cu != null) {
            duration_Column_index = cu.getColumnIndex(MediaStore.Audio.Media.DURATION);
        }



        if (cu != null) {
            while (cu.moveToNext()) {
                String music = cu.getString(song_File_name_Column_index);
                if (isAudioFile(music)){
                    MusicData dataHolder = new MusicData();
                    dataHolder.track_Id = cu.getLong(track_Id_Column_index);
                    dataHolder.track_Title = cu.getString(song_title_Column_index);
                    dataHolder.track_data = music;
                    dataHolder.track_duration = cu.getLong(duration_Column_index);
                    dataHolder.track_displayName = cu.getString(song_display_name_Column_index);
                    // Entries with a zero duration are dropped, so they never appear as rows.
                    if (dataHolder.track_duration != 0) {

                        al.add(dataHolder);
                    }
                }
            }
            // Closed after the loop. When the query returns null there is nothing to close and an
            // empty list is returned.
            cu.close();
        }
        return al;

    }

    /**
     * The suffix check is case-sensitive. For example "song.mp3" passes and "song.MP3" fails, and
     * a null or empty path fails.
     */
    private boolean isAudioFile(String music) {
        if (TextUtils.isEmpty(music)) return false;
        if (music.endsWith(".mp3") || music.endsWith(".mp4")) {

            return true;
        }
        return false;
    }

    /**
     * Hands the chosen track to the application's music data, which the caller reads, and returns
     * RESULT_OK.
     */
    private void passActivity() {
        // pos is mapped through the filtered list once a search has run, otherwise through the
        // full list, the same way the editor button does it.
        myapplication.setMusicData(musicData_dummy == null ? musicData.get(pos) : musicData_dummy.get(pos));

        try {
            ringtonesAdapter.releasePlayers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The caller gets RESULT_OK with no extras, so it has to read the chosen track from the
        // application's music data.
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void onBackPressed() {
        // While search_layout is visible, Back clears the query, restores all rows, stops
        // previews, hides the keyboard and closes the screen.
        if (search_layout.getVisibility() == View.VISIBLE) {
            search_button_layout.setVisibility(View.VISIBLE);
            search_layout.setVisibility(View.INVISIBLE);
            editText_search.setText("");
            // The returned list is ringtones_check itself, which musicData_dummy may already refer
            // to, so it now holds every row again.
            ringtonesAdapter.filtere("");
            try {
                ringtonesAdapter.releasePlayers();
            } catch (Exception e) {
                e.printStackTrace();
            }

            editText_search.setFocusable(false);
            editText_search.setFocusableInTouchMode(false);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(back_arrow.getWindowToken(), 0);
            finish();

        } else {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(back_arrow.getWindowToken(), 0);
            // Outside search mode Back only hides the keyboard and then does the default handling.
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar home button follows the same path as the Back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This is the same instance the adapter plays through, so leaving the foreground stops
     * previews from the shared player. A new instance is created in onResume.
     */
    @Override
    protected void onPause() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Nulling the field is what lets onResume create a fresh player.
            mediaPlayer = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the player made in initRingtoneList already exists, so a new one is
        // only created after onPause released it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            if (ringtonesAdapter != null) {
                ringtonesAdapter.mediaPlayer = mediaPlayer;
            }
        }
    }

    /**
     * Same hand-off as passActivity but sets no result, so the caller receives the default result
     * while the music data is still updated.
     */
    private void passActivity1() {

        if (musicData_dummy == null) {
            myapplication.setMusicData(musicData.get(pos));
        } else {
            myapplication.setMusicData(musicData_dummy.get(pos));
        }
        try {
            ringtonesAdapter.releasePlayers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(back_arrow.getWindowToken(), 0);
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is measured without the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R.layout.default_list_layout1);

        initView();
        // Must be set before any row tap, because passActivity calls setMusicData on it.
        myapplication = MyApplication.getInstance();
        // default ringtones list is always part of the display
        initRingtoneList();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Keeps the keyboard closed on entry; it only opens when the search icon is tapped.
        imm.hideSoftInputFromWindow(ringtoneListView.getRootView().getWindowToken(), 0);
    }

    /**
     * Be sure to destroy the mediaplayer instances when the activity is complete.
     */
    @Override
    protected void onDestroy() {
        // Releases the activity's shared player if onPause has not already released it and nulled
        // the field.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Pairs with the registerReceiver call in initRingtoneList.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

}
