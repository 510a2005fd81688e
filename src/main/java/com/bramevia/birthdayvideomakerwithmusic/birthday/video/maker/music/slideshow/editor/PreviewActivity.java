/*
 * Runs the slideshow editor screen. It previews the chosen pictures one by one with entry and exit
 * animations, layered over a background, a frame, text and picture stickers and optional music,
 * and then exports the preview as an MP4. ThreadTwo calls AnimateandSlideShow through mHandler,
 * and each animation's end posts it again until count reaches the number of pictures. For export,
 * ThreadOne keeps saving snapshots of the preview layout as numbered JPEGs while the slideshow
 * replays, and the last slide calls createVideo, which passes those frames and a trimmed, repeated
 * song to FFmpeg. The music range, path and repeat flag are kept in Global and shared with other
 * screens.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Bubbleseekbar.BubbleSeekBar;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoMakerNew.Music_list_activity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker.stickerview.AutofitTextRel;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker.stickerview.ComponentInfo;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker.stickerview.ImageUtils;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker.stickerview.ResizableStickerView;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.VideoStatusMaker.stickerview.StickerTextInfo;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.Fonts;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.Global;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.Image;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.RealPath;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.RecyclerItemClickListener;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.ThemeClass;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Video_related.ThemeRecyclerAdapter;
import soundfile.SoundFile;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.audioTrimmer.Utilities;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.color.AmbilWarnaDialog;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations.New_Gallery;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.custom_galry_multiple.GalleryActivity;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.myrecyclerview.Temp_values;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.myrecyclerview.TextAdapter_recycleview;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sampleaudio.ButtonsAdapter_recycler;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sampleaudio.RingtoneHelper;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.stickers.Resource_Class;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.Sticker_Selection;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class PreviewActivity extends AppCompatActivity implements TextAdapter_recycleview.onRecyclerViewClicked, ButtonsAdapter_recycler.onRecyclerViewClicked_Button, View.OnClickListener, ResizableStickerView.TouchEventListener, AutofitTextRel.TouchEventListener {

    /**
     * Request code for the music list screen; onActivityResult matches it to load the track the
     * user picked and restart the preview with it.
     */
    private static final int ADD_MUSIC = 10;
    /**
     * Request code for the sticker picker; onActivityResult matches it to add the returned sticker
     * to stickerLayout.
     */
    private static final int STICKERS_RESULT = 420;
    /**
     * Horizontal pickers for backgrounds, frame overlays and fonts, each filled in onCreate.
     */
    RecyclerView bgsRecycler, framesRecycler, textRecycler;
    LinearLayout textLayout;
    ImageView frameImage, backgroundImage;
    private String FileName;
    EditText editText;
    /**
     * Colour bar whose listener recolours every text sticker whose border is showing, that is,
     * every selected one.
     */
    SeekBarColorPicker textColorBar;
    /**
     * Bottom toolbar icons; onClick tints the active one with the highlight colour and the others
     * with -1 (opaque white).
     */
    ImageView bgsButton, framesButton, textButton, stickersButton, durationButton, musicButton, animsButton;
    LinearLayout themesLayout;
    TextView animText, frameText, bgText, timeText, musicText, textText, stickerText;
    /**
     * Small indicators under the toolbar tabs; onClick shows only the one for the active tab.
     */
    ImageView viewAnims, viewBgs, viewText, viewFrames, viewMusic, viewStickers, viewDuration;
    private MyApplication application;
    /**
     * Progress-dialog views, looked up in startVideoCreation and updated by ThreadOne as the frame
     * count grows.
     */
    private TextView audio_text;
    private Bitmap bitmap;
    RelativeLayout loadingLayout;
    ImageView applyAudioIcon;
    /**
     * Path of the song picked from the music list; init uses it instead of the intent's audio
     * extra when music_default_selected is true.
     */
    private String default_audio_path;
    /**
     * Bar in the progress dialog; ThreadOne sets it to the current frame number while that number
     * is at most 100.
     */
    private ProgressBar progressBar;
    /**
     * Screen metrics used to place new text stickers.
     */
    private DisplayMetrics displayMetrics;
    private TextView durationimag;
    ImageView applyVideoIcon;
    /**
     * File extension of the current audio; only "mp3" is accepted as music.
     */
    private String extension;
    LinearLayout titleLayout;
    RelativeLayout stickerLayout;
    LinearLayout musicLayout;
    LinearLayout galleryMusicLayout;
    /**
     * Pictures passed in the "values" extra. Their paths fill separated, and their count sets how
     * much music fnCropAudio has to repeat.
     */
    private ArrayList<Image> imageArr;
    /**
     * Size that Glide decodes each slide to; getAspectRatio recomputes it for every picture before
     * setImage runs.
     */
    private int imageheight;
    private int imagwidth;
    /**
     * Last ImageView handed to Glide, remembered so that onDestroy can clear its pending load.
     */
    ImageView glideTarget;
    ImageView replayButton;
    private Notification.Builder mBuilder;
    /**
     * Main-thread handler that runs both loops. The slide chain posts thread2 and frame capture
     * posts thread1, so removing those callbacks from it is how either loop stops.
     */
    private Handler mHandler;
    /**
     * Separate handler that only schedules musicStopper, so stopping the slide callbacks leaves
     * the music timer alone.
     */
    private Handler mMediaHandler;
    private NotificationManager mNotifyManager;
    /**
     * Screen width in pixels, set in init; getAspectRatio uses it as the length of a slide's
     * longer side.
     */
    private int maxResolution;
    private int maxvalue;
    private MediaPlayer mediaPlayer;
    /**
     * Chooses, in init, between default_audio_path and the intent's audio extra; set when a song
     * comes back from the music list or the music tab is opened.
     */
    private boolean music_default_selected;
    ImageView previewImage, previewBackImage;
    RecyclerView themesRecycler;
    /**
     * Seconds per slide chosen on the duration bar, one more than the bar's raw value.
     */
    private int progressVal;
    private Dialog progress_dialog;
    ImageView backButton;
    Button createButton;
    private RelativeLayout rnd_progress;
    private RecyclerView rvmusic;
    TextView toolbarText;
    private BubbleSeekBar seekbarDuration1;
    /**
     * Picture paths in display order; count indexes the next one to show.
     */
    private String[] separated;
    /**
     * Thread objects used mainly as Runnables posted to mHandler, so their run methods execute on
     * the main thread. thread1 is also started once as a real thread at the start of an export.
     */
    private Thread thread1, thread2;
    private TextView textone, texttwo, title_duration1, tvDurationFast1;
    /**
     * Seconds between slides. It is multiplied by 1000 for the delay before the next slide, and by
     * 800 (900 in the Slide theme) for the delay before a slide's exit animation.
     */
    private int timeinterval;
    private TextView video_text;
    RelativeLayout framesLayout;
    RelativeLayout mainLayout;
    /**
     * Handles to the running entry (yoString) and exit (yoString1) animations, kept so every
     * restart can stop them first.
     */
    private YoYo.YoYoString yoString;
    private YoYo.YoYoString yoString1;
    LinearLayout bgLayout;
    /**
     * Full path of the MP4 being exported; also passed to the sharing screen.
     */
    private String FileUrl = "";
    /**
     * Theme the user last picked. animationstr, the value AnimateandSlideShow actually reads, is
     * copied from it on every restart.
     */
    private String animation = "Random";
    private String animationstr = "Random";
    /**
     * Set by startVideoCreation so that the first slide after it starts frame capture once;
     * AnimateandSlideShow clears it right after starting thread1.
     */
    private boolean cheakvideocallthread2 = false;
    /**
     * Index of the next picture. It is increased before each slide animates, so reaching
     * separated.length means the last picture is on screen.
     */
    private int count = 0;
    /**
     * When true, the end of the slideshow calls createVideo instead of only showing the replay
     * button.
     */
    private Boolean createvideoflag = false;

    /**
     * Lists the background choices. Row 0 opens a colour picker for a plain colour, and any other
     * row puts the matching drawable behind the slides.
     */
    public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.MyViewHolder> {
        /**
         * Starts at 1 because onCreate sets the background to Constants.backgrounds[1], so the
         * highlight matches what is shown.
         */
        private int selectedPosition = 1;
        List<Image_new> items = Collections.emptyList();

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView titleView;

            public MyViewHolder(View view) {
                super(view);
                this.imageView = (ImageView) view.findViewById(R.id.img_id);
                this.titleView = (TextView) view.findViewById(R.id.txt_id);
            }
        }

        /**
         * Keeps the list it is given as is; the context argument is not stored.
         */
        public BackgroundAdapter(List<Image_new> list, Context context) {
            this.items = list;
        }

        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Binds a thumbnail and label and highlights the selected row. The click listener captures
         * the bound position i, so it stays right only while the list does not change.
         */
        public void onBindViewHolder(BackgroundAdapter.MyViewHolder myViewHolder, @SuppressLint({"RecyclerView"}) final int i) {
            // A bad drawable id only prints an error; the row still gets its label and click
            // handler, so it stays selectable with a blank thumbnail.
            try {
                myViewHolder.imageView.setImageResource(this.items.get(i).imageId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            myViewHolder.titleView.setText(this.items.get(i).txt);
            // Grey behind the selected thumbnail and fully transparent behind the others, which
            // stands for "no highlight".
            if (this.selectedPosition == i) {
                myViewHolder.imageView.setBackgroundColor(Color.parseColor("#757575"));
            } else {
                myViewHolder.imageView.setBackgroundColor(Color.parseColor("#00000000"));
            }
            myViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Recorded before the action so that notifyDataSetChanged below redraws the
                    // highlight on the new row.
                    BackgroundAdapter.this.selectedPosition = i;

                    // Row 0 means a plain colour. The dialog opens with bg_color, so it starts
                    // from the colour chosen last time.
                    if (i == 0) {
                        // Not shown while the activity is finishing, since a dialog cannot attach
                        // to a window that is going away.
                        if (!PreviewActivity.this.isFinishing()) {
                            new AmbilWarnaDialog(PreviewActivity.this, PreviewActivity.this.bg_color, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                                public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
                                    ambilWarnaDialog.getDialog().dismiss();
                                }

                                public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
                                    // Kept in bg_color so the next opening of the picker starts
                                    // from this colour.
                                    PreviewActivity.this.bg_color = color;
                                    PreviewActivity.this.backgroundImage.setBackgroundColor(color);
                                    ambilWarnaDialog.getDialog().dismiss();
                                }
                            }).show();
                        }
                    } else {
                        // Any other row uses the drawable at the same index, so this list and
                        // Constants.backgrounds must stay in the same order.
                        backgroundImage.setBackgroundResource(Constants.backgrounds[i]);
                    }
                    // Rebinds all rows so the old highlight is cleared and the new one drawn.
                    notifyDataSetChanged();
                }
            });
        }

        public BackgroundAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_new, viewGroup, false));
        }
    }

    /**
     * Lists the frame overlays drawn over the slides. Row 0 removes the overlay, and any other row
     * decodes the matching frame drawable into frameImage.
     */
    public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {
        /**
         * Starts at 0, the "No Frame" row.
         */
        private int selectedPosition = 0;
        List<Image_new> items = Collections.emptyList();

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView titleView;

            public MyViewHolder(View view) {
                super(view);
                this.imageView = (ImageView) view.findViewById(R.id.img_id);
                this.titleView = (TextView) view.findViewById(R.id.txt_id);
            }
        }

        public HorizontalAdapter(List<Image_new> list, Context context) {
            this.items = list;
        }

        public int getItemCount() {
            return this.items.size();
        }

        /**
         * Both exceptions and OutOfMemoryError from large thumbnails are caught, so one failing
         * row does not crash the list.
         */
        public void onBindViewHolder(HorizontalAdapter.MyViewHolder myViewHolder, @SuppressLint({"RecyclerView"}) final int i) {
            try {
                myViewHolder.imageView.setImageResource(this.items.get(i).imageId);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            }
            myViewHolder.titleView.setText(this.items.get(i).txt);
            if (this.selectedPosition == i) {
                myViewHolder.imageView.setBackgroundColor(Color.parseColor("#757575"));
            } else {
                myViewHolder.imageView.setBackgroundColor(Color.parseColor("#00000000"));
            }
            myViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        HorizontalAdapter.this.selectedPosition = i;
                        // Row 0 clears the overlay instead of decoding anything.
                        if (i == 0) {
                            frameImage.setImageBitmap(null);
                        } else {
                            // Decodes the full-size frame resource on every click; its index must
                            // line up with Constants.frames.
                            PreviewActivity.this.frameImage.setImageBitmap(BitmapFactory.decodeResource(PreviewActivity.this.getResources(), Constants.frames[i]));
                        }
                        notifyDataSetChanged();
                    } catch (OutOfMemoryError e2) {
                        e2.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        public HorizontalAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycle_new, viewGroup, false));
        }
    }

    /**
     * One picker row: a drawable resource id and the label shown under it.
     */
    public class Image_new {
        private int imageId;
        private String txt;

        Image_new(int i, String str) {
            this.imageId = i;
            this.txt = str;
        }
    }

    /**
     * Shows one slide. It loads separated[count] into the front view, plays the theme's entry
     * animation, and when that ends copies the same picture to the back view for the exit
     * animation and posts thread2 to show the next picture. A theme name with no case, or a
     * missing file, returns without posting, so the chain stops there. When count reaches the
     * number of pictures, it stops the music and both loops, shows replay, and calls createVideo
     * during an export.
     */
    private void AnimateandSlideShow(String str) {
        try {
            // Concatenating with an empty string turns a null entry into the path "null", which
            // fails the exists check below.
            final File file = new File("" + this.separated[this.count]);
            // The first slide after startVideoCreation starts frame capture. Clearing the flag
            // keeps later slides from starting it again.
            if (this.cheakvideocallthread2) {
                this.thread1.start();
                this.cheakvideocallthread2 = false;
            }
            // When the file is missing nothing is posted, so the slideshow stops on this picture.
            if (file.exists()) {
                // Sets imagwidth and imageheight before setImage reads them as Glide's target
                // size.
                getAspectRatio(file.getAbsolutePath());
                // Runs at once when already on the UI thread, as it is when reached through
                // ThreadTwo; memory and other failures only show a short toast.
                runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            PreviewActivity activity = PreviewActivity.this;
                            activity.setImage(activity.previewImage, file.getAbsolutePath());
                        } catch (OutOfMemoryError e) {
                            Toast.makeText(PreviewActivity.this, "Picture too large", Toast.LENGTH_SHORT).show();
                        } catch (Exception e2) {
                            Toast.makeText(PreviewActivity.this, "load animation", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Theme names come from the ThemeClass list built in init; each name needs a case
                // here or that theme shows nothing.
                switch (str) {
                    case "Bounce":

                        // Increased before animating, so the listener's end check sees the next
                        // index. With 3 pictures, the third call raises count from 2 to 3, which
                        // equals separated.length.
                        this.count++;
                        this.yoString = YoYo.with(Techniques.BounceIn).duration((long) this.slideDuration).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).withListener(new Animator.AnimatorListener() {
                            public void onAnimationCancel(Animator animator) {
                            }

                            public void onAnimationRepeat(Animator animator) {
                            }

                            public void onAnimationStart(Animator animator) {
                            }

                            // Posts the next slide first and then, on the last picture, removes
                            // that post again, so the chain ends after the final exit animation is
                            // set up.
                            public void onAnimationEnd(Animator animator) {
                                // Delay in milliseconds; with timeinterval at 0 the next slide is
                                // queued at once and overlaps this slide's exit animation.
                                mHandler.postDelayed(thread2, timeinterval * 1000);
                                // The last picture's entry animation has ended: stop the music,
                                // offer replay, and clear the repeat flag so musicStopper only
                                // pauses.
                                if (count == separated.length) {
                                    if (mediaPlayer != null) {
                                        mediaPlayer.pause();
                                        mediaPlayer.stop();
                                    }
                                    replayButton.setVisibility(View.VISIBLE);
                                    Global.isRepeatVideo = false;
                                    // Also removes thread1, which ends frame capture during an
                                    // export before the frames are encoded.
                                    mHandler.removeCallbacks(thread2);
                                    mHandler.removeCallbacks(thread1);
                                    // True only on an export run, so a normal preview just ends
                                    // with the replay button.
                                    if (createvideoflag) {
                                        createVideo();
                                    }
                                }

                                try {
                                    // The back view gets the same picture, so the exit animation
                                    // plays on a copy while the next picture enters in the front
                                    // view.
                                    PreviewActivity.this.setImage(PreviewActivity.this.previewBackImage, file.getAbsolutePath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The exit starts after 80% of the interval; for example, at 2
                                // seconds it waits 1600 ms.
                                PreviewActivity.this.yoString1 = YoYo.with(Techniques.RollOut).duration((long) PreviewActivity.this.slideDuration).delay((long) (timeinterval * 800)).interpolate(new AccelerateDecelerateInterpolator()).withListener(new MusicResumeListener()).playOn(PreviewActivity.this.previewBackImage);
                            }

                            // Keeps music going during the exit animation by starting the player
                            // at its start, repeat and end whenever it is not playing.
                            class MusicResumeListener implements Animator.AnimatorListener {
                                MusicResumeListener() {
                                }

                                public void onAnimationCancel(Animator animator) {
                                }

                                public void onAnimationRepeat(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }

                                public void onAnimationStart(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }

                                public void onAnimationEnd(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }
                            }
                        }).playOn(this.previewImage);
                        return;
                    // Same flow as Bounce, but the fade-in waits 500 ms before starting and the
                    // exit fades out.
                    case "Fade":

                        this.count++;
                        // The 500 ms delay adds to each slide's length, so each Fade slide takes
                        // slideDuration plus half a second before the next one is queued.
                        this.yoString = YoYo.with(Techniques.FadeIn).pivot(Float.MAX_VALUE, Float.MAX_VALUE).duration((long) this.slideDuration).delay(500).interpolate(new AccelerateDecelerateInterpolator()).withListener(new Animator.AnimatorListener() {
                            public void onAnimationCancel(Animator animator) {
                            }

                            public void onAnimationRepeat(Animator animator) {
                            }

                            public void onAnimationStart(Animator animator) {
                            }

                            public void onAnimationEnd(Animator animator) {
                                mHandler.postDelayed(thread2, timeinterval * 1000);
                                if (count == separated.length) {
                                    if (mediaPlayer != null) {
                                        mediaPlayer.pause();
                                        mediaPlayer.stop();
                                    }
                                    replayButton.setVisibility(View.VISIBLE);
                                    Global.isRepeatVideo = false;
                                    mHandler.removeCallbacks(thread2);
                                    mHandler.removeCallbacks(thread1);
                                    if (createvideoflag) {
                                        createVideo();
                                    }
                                }

                                try {
                                    PreviewActivity.this.setImage(PreviewActivity.this.previewBackImage, file.getAbsolutePath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                PreviewActivity.this.yoString1 = YoYo.with(Techniques.FadeOut).duration((long) PreviewActivity.this.slideDuration).delay((long) (timeinterval * 800)).interpolate(new AccelerateDecelerateInterpolator()).withListener(new MusicResumeListener()).playOn(PreviewActivity.this.previewBackImage);
                            }

                            class MusicResumeListener implements Animator.AnimatorListener {
                                MusicResumeListener() {
                                }

                                public void onAnimationCancel(Animator animator) {
                                }

                                public void onAnimationRepeat(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }

                                public void onAnimationStart(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }

                                public void onAnimationEnd(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }
                            }
                        }).playOn(this.previewImage);
                        return;
                    // Same flow as Bounce with a flip in and a flip out; here the replay button is
                    // shown before the music is stopped.
                    case "Flip":
                        this.count++;
                        this.yoString = YoYo.with(Techniques.FlipInX).pivot(Float.MAX_VALUE, Float.MAX_VALUE).duration((long) this.slideDuration).interpolate(new AccelerateDecelerateInterpolator()).withListener(new Animator.AnimatorListener() {
                            public void onAnimationCancel(Animator animator) {
                            }

                            public void onAnimationRepeat(Animator animator) {
                            }

                            public void onAnimationStart(Animator animator) {
                            }

                            public void onAnimationEnd(Animator animator) {
                                mHandler.postDelayed(thread2, timeinterval * 1000);
                                if (count == separated.length) {
                                    replayButton.setVisibility(View.VISIBLE);
                                    Global.isRepeatVideo = false;
                                    if (mediaPlayer != null) {
                                        mediaPlayer.pause();
                                        mediaPlayer.stop();
                                    }
                                    mHandler.removeCallbacks(thread2);
                                    mHandler.removeCallbacks(thread1);
                                    if (createvideoflag) {
                                        createVideo();
                                    }
                                }

                                try {
                                    PreviewActivity.this.setImage(PreviewActivity.this.previewBackImage, file.getAbsolutePath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                PreviewActivity.this.yoString1 = YoYo.with(Techniques.FlipOutY).duration((long) PreviewActivity.this.slideDuration).delay((long) (timeinterval * 800)).interpolate(new AccelerateDecelerateInterpolator()).withListener(new MusicResumeListener()).playOn(PreviewActivity.this.previewBackImage);
                            }

                            class MusicResumeListener implements Animator.AnimatorListener {
                                MusicResumeListener() {
                                }

                                public void onAnimationCancel(Animator animator) {
                                }

                                public void onAnimationRepeat(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }

                                public void onAnimationStart(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }

                                public void onAnimationEnd(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }
                            }
                        }).playOn(this.previewImage);
                        return;
                    // Picks a new technique from technique_arr for every slide, so consecutive
                    // slides can differ; the exit is always RollOut.
                    case "Random":
                        // Kept final because the listener below is an inner class; nextInt returns
                        // 0 to length minus 1.
                        final int nextInt = new Random().nextInt(this.technique_arr.length);
                        this.count++;
                        // Like Fade, this entry waits 500 ms before starting.
                        this.yoString = YoYo.with(this.technique_arr[nextInt]).duration((long) this.slideDuration).delay(500).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).withListener(new Animator.AnimatorListener() {
                            public void onAnimationCancel(Animator animator) {
                            }

                            public void onAnimationRepeat(Animator animator) {
                            }

                            public void onAnimationStart(Animator animator) {
                            }

                            public void onAnimationEnd(Animator animator) {
                                mHandler.postDelayed(thread2, timeinterval * 1000);
                                if (count == separated.length) {
                                    replayButton.setVisibility(View.VISIBLE);
                                    Global.isRepeatVideo = false;
                                    if (mediaPlayer != null) {
                                        mediaPlayer.pause();
                                        mediaPlayer.stop();
                                    }
                                    mHandler.removeCallbacks(thread2);
                                    mHandler.removeCallbacks(thread1);
                                    if (createvideoflag) {
                                        createVideo();
                                    }
                                }

                                try {
                                    PreviewActivity.this.setImage(PreviewActivity.this.previewBackImage, file.getAbsolutePath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                PreviewActivity.this.yoString1 = YoYo.with(Techniques.RollOut).duration((long) PreviewActivity.this.slideDuration).delay((long) (timeinterval * 800)).interpolate(new AccelerateDecelerateInterpolator()).withListener(new MusicResumeListener()).playOn(PreviewActivity.this.previewBackImage);
                            }

                            class MusicResumeListener implements Animator.AnimatorListener {
                                MusicResumeListener() {
                                }

                                public void onAnimationCancel(Animator animator) {
                                }

                                public void onAnimationRepeat(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }

                                public void onAnimationStart(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }

                                public void onAnimationEnd(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }
                            }
                        }).playOn(this.previewImage);
                        return;
                    // Same flow with a rotate in from the upper left and a rotate out to the lower
                    // right.
                    case "Rotate":
                        this.count++;
                        this.yoString = YoYo.with(Techniques.RotateInUpLeft).pivot(Float.MAX_VALUE, Float.MAX_VALUE).duration((long) this.slideDuration).interpolate(new AccelerateDecelerateInterpolator()).withListener(new Animator.AnimatorListener() {
                            public void onAnimationCancel(Animator animator) {
                            }

                            public void onAnimationRepeat(Animator animator) {
                            }

                            public void onAnimationStart(Animator animator) {
                            }

                            public void onAnimationEnd(Animator animator) {
                                mHandler.postDelayed(thread2, timeinterval * 1000);
                                if (count == separated.length) {
                                    replayButton.setVisibility(View.VISIBLE);
                                    Global.isRepeatVideo = false;
                                    if (mediaPlayer != null) {
                                        mediaPlayer.pause();
                                        mediaPlayer.stop();
                                    }
                                    mHandler.removeCallbacks(thread2);
                                    mHandler.removeCallbacks(thread1);
                                    if (createvideoflag) {
                                        createVideo();
                                    }
                                }

                                try {
                                    PreviewActivity.this.setImage(PreviewActivity.this.previewBackImage, file.getAbsolutePath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                PreviewActivity.this.yoString1 = YoYo.with(Techniques.RotateOutDownRight).duration((long) PreviewActivity.this.slideDuration).delay((long) (timeinterval * 800)).interpolate(new AccelerateDecelerateInterpolator()).withListener(new MusicResumeListener()).playOn(PreviewActivity.this.previewBackImage);
                            }

                            class MusicResumeListener implements Animator.AnimatorListener {
                                MusicResumeListener() {
                                }

                                public void onAnimationCancel(Animator animator) {
                                }

                                public void onAnimationRepeat(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }

                                public void onAnimationStart(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }

                                public void onAnimationEnd(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }
                            }
                        }).playOn(this.previewImage);
                        return;
                    // Same flow with a roll in and a roll out. No pivot is set, unlike most other
                    // themes.
                    case "Rolling":
                        this.count++;
                        this.yoString = YoYo.with(Techniques.RollIn).duration((long) this.slideDuration).interpolate(new AccelerateDecelerateInterpolator()).withListener(new Animator.AnimatorListener() {
                            public void onAnimationCancel(Animator animator) {
                            }

                            public void onAnimationRepeat(Animator animator) {
                            }

                            public void onAnimationStart(Animator animator) {
                            }

                            public void onAnimationEnd(Animator animator) {
                                mHandler.postDelayed(thread2, timeinterval * 1000);
                                if (count == separated.length) {
                                    replayButton.setVisibility(View.VISIBLE);
                                    Global.isRepeatVideo = false;
                                    if (mediaPlayer != null) {
                                        mediaPlayer.pause();
                                        mediaPlayer.stop();
                                    }
                                    mHandler.removeCallbacks(thread2);
                                    mHandler.removeCallbacks(thread1);
                                    if (createvideoflag) {
                                        createVideo();
                                    }
                                }

                                try {
                                    PreviewActivity.this.setImage(PreviewActivity.this.previewBackImage, file.getAbsolutePath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                PreviewActivity.this.yoString1 = YoYo.with(Techniques.RollOut).duration((long) PreviewActivity.this.slideDuration).delay((long) (timeinterval * 800)).interpolate(new AccelerateDecelerateInterpolator()).withListener(new MusicResumeListener()).playOn(PreviewActivity.this.previewBackImage);
                            }

                            class MusicResumeListener implements Animator.AnimatorListener {
                                MusicResumeListener() {
                                }

                                public void onAnimationCancel(Animator animator) {
                                }

                                public void onAnimationRepeat(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }

                                public void onAnimationStart(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }

                                public void onAnimationEnd(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }
                            }
                        }).playOn(this.previewImage);
                        return;
                    // Picks one of the four slide directions at random for each slide; the exit
                    // always slides out to the right.
                    case "Slide":
                        int nextInt2 = new Random().nextInt(slide.length);
                        this.count++;
                        this.yoString = YoYo.with(this.slide[nextInt2]).duration((long) this.slideDuration).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).withListener(new Animator.AnimatorListener() {
                            public void onAnimationCancel(Animator animator) {
                            }

                            public void onAnimationRepeat(Animator animator) {
                            }

                            public void onAnimationStart(Animator animator) {
                            }

                            public void onAnimationEnd(Animator animator) {
                                mHandler.postDelayed(thread2, timeinterval * 1000);
                                if (count == separated.length) {
                                    replayButton.setVisibility(View.VISIBLE);
                                    Global.isRepeatVideo = false;
                                    // At the end this theme only pauses the player and does not
                                    // stop it.
                                    if (mediaPlayer != null) {
                                        mediaPlayer.pause();
                                    }
                                    mHandler.removeCallbacks(thread2);
                                    mHandler.removeCallbacks(thread1);
                                    if (createvideoflag) {
                                        createVideo();
                                    }
                                }

                                try {
                                    PreviewActivity.this.setImage(PreviewActivity.this.previewBackImage, file.getAbsolutePath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // This exit waits 90% of the interval instead of 80%.
                                PreviewActivity.this.yoString1 = YoYo.with(Techniques.SlideOutRight).duration((long) PreviewActivity.this.slideDuration).delay((long) (timeinterval * 900)).interpolate(new AccelerateDecelerateInterpolator()).withListener(new MusicResumeListener()).playOn(PreviewActivity.this.previewBackImage);
                            }

                            class MusicResumeListener implements Animator.AnimatorListener {
                                MusicResumeListener() {
                                }

                                public void onAnimationCancel(Animator animator) {
                                }

                                public void onAnimationRepeat(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }

                                public void onAnimationStart(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }

                                public void onAnimationEnd(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }
                            }
                        }).playOn(this.previewImage);
                        return;
                    // Same flow with a zoom in and a zoom out downward.
                    case "Zoom":
                        this.count++;
                        this.yoString = YoYo.with(Techniques.ZoomIn).duration((long) this.slideDuration).pivot(Float.MAX_VALUE, Float.MAX_VALUE).interpolate(new AccelerateDecelerateInterpolator()).withListener(new Animator.AnimatorListener() {
                            public void onAnimationCancel(Animator animator) {
                            }

                            public void onAnimationRepeat(Animator animator) {
                            }

                            public void onAnimationStart(Animator animator) {
                            }

                            public void onAnimationEnd(Animator animator) {
                                mHandler.postDelayed(thread2, timeinterval * 1000);
                                if (count == separated.length) {
                                    replayButton.setVisibility(View.VISIBLE);
                                    Global.isRepeatVideo = false;
                                    if (mediaPlayer != null) {
                                        mediaPlayer.pause();
                                        mediaPlayer.stop();
                                    }
                                    mHandler.removeCallbacks(thread2);
                                    mHandler.removeCallbacks(thread1);
                                    if (createvideoflag) {
                                        createVideo();
                                    }
                                }

                                try {
                                    PreviewActivity.this.setImage(PreviewActivity.this.previewBackImage, file.getAbsolutePath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                PreviewActivity.this.yoString1 = YoYo.with(Techniques.ZoomOutDown).duration((long) PreviewActivity.this.slideDuration).delay((long) (timeinterval * 800)).interpolate(new AccelerateDecelerateInterpolator()).withListener(new MusicResumeListener()).playOn(PreviewActivity.this.previewBackImage);
                            }

                            class MusicResumeListener implements Animator.AnimatorListener {
                                MusicResumeListener() {
                                }

                                public void onAnimationCancel(Animator animator) {
                                }

                                public void onAnimationRepeat(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }

                                public void onAnimationStart(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }

                                public void onAnimationEnd(Animator animator) {
                                    if (!mediaPlayer.isPlaying()) {
                                        mediaPlayer.start();
                                    }
                                }
                            }
                        }).playOn(this.previewImage);
                        return;
                    // No animation. The count and end handling run on the UI thread, and the next
                    // slide is queued after timeinterval seconds once the end check has run.
                    case "none":
                        runOnUiThread(new Runnable() {
                            public void run() {
                                count++;
                                if (count == separated.length) {
                                    replayButton.setVisibility(View.VISIBLE);
                                    Global.isRepeatVideo = false;
                                    if (mediaPlayer != null) {
                                        mediaPlayer.pause();
                                        mediaPlayer.stop();
                                    }
                                    mHandler.removeCallbacks(thread2);
                                    mHandler.removeCallbacks(thread1);
                                    if (createvideoflag) {
                                        createVideo();
                                    }
                                }
                                mHandler.postDelayed(thread2, 1000 * ((long) timeinterval));
                            }
                        });
                        return;
                    default:
                        return;
                }
            }

        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Frame counter shared by capture and progress display. ThreadOne names each JPEG after it,
     * and its value drives the progress stages. It is static, so it is reset to 0 in init,
     * startVideoCreation, onBackPressed and onDestroy.
     */
    private static int imgname = 0;
    /**
     * Length of each entry and exit animation in milliseconds. The duration bar sets it, and
     * fnCropAudio uses it to decide how often to repeat the song.
     */
    private int slideDuration = 3000;
    /**
     * Entry effects the Random theme picks from, one per slide.
     */
    private Techniques[] technique_arr = {Techniques.Bounce, Techniques.ZoomIn, Techniques.SlideInLeft, Techniques.FlipInX, Techniques.Shake, Techniques.Wobble, Techniques.SlideInUp};

    /**
     * Removes the exported run's temporary audio and frame files off the main thread, then closes
     * the progress dialog, which triggers its dismiss listener.
     */
    private class delete_data extends AsyncTask<String, Integer, String> {
        private delete_data() {
        }

        protected void onPreExecute() {
        }

        /**
         * Each deletion has its own try so that a failure deleting audio still lets the frames be
         * removed.
         */
        protected String doInBackground(String... strArr) {
            try {
                deleteAllAudio();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                deleteAllFrame();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String str) {
            // Runs on the UI thread after cleanup. Closing the dialog here starts the sharing
            // screen if execFFmpegBinary has installed its dismiss listener.
            dismiss();
        }
    }

    /**
     * Directions the Slide theme picks from for each slide.
     */
    private Techniques[] slide = {Techniques.SlideInRight, Techniques.SlideInLeft, Techniques.SlideInUp, Techniques.SlideInDown};


    /**
     * Returns the current number and then increases it, so the next captured frame gets the next
     * file name.
     */
    static int nextImageIndex() {
        return imgname++;
    }

    /**
     * Plain background colour, black until the user picks one; it also seeds the colour picker.
     */
    private int bg_color = Color.BLACK;

    /**
     * Notification channel id for the export progress notification on API 26 and up.
     */
    String channelId = "my_channel_01";

    /**
     * Step of the slideshow chain: each run shows the next picture using the theme in
     * animationstr.
     */
    private class ThreadTwo implements Runnable {
        private ThreadTwo() {
        }

        /**
         * Posted through mHandler, so this already runs on the main thread and runOnUiThread
         * executes at once.
         */
        public void run() {
            PreviewActivity.this.runOnUiThread(new inner());
        }

        class inner implements Runnable {


            public void run() {

                AnimateandSlideShow(animationstr);
            }
        }
    }

    // Pauses the music at the end of the trimmed range and restarts it from the start point while repeating
    final Runnable musicStopper = new Runnable() {
        public void run() {
            if (PreviewActivity.this.mediaPlayer.isPlaying()) {
                PreviewActivity.this.mediaPlayer.pause();

                if (Global.isRepeatVideo) {
                    PreviewActivity.this.mediaPlayer.start();
                    PreviewActivity.this.mediaPlayer.seekTo(Global.minLength * 1000);
                }
            }
        }
    };

    /**
     * Frame capture loop for export. Each run snapshots the preview layout into the next numbered
     * JPEG, updates progress, and reposts itself with no delay until thread1 is removed from
     * mHandler.
     */
    private class ThreadOne implements Runnable {
        private ThreadOne() {
        }

        /**
         * Updates the notification and dialog, then saves the current layout as frame number
         * imgname.
         */
        private void doSomething() {
            try {

                // setProgress with indeterminate true shows a moving bar, so the two imgname
                // values only matter as placeholders.
                if (Build.VERSION.SDK_INT >= 16) {
                    mBuilder.setProgress(imgname, imgname, true);
                    mNotifyManager.notify(1001, mBuilder.build());
                }
                // The dialog shows the frame number as a percentage, so the bar and labels stop
                // moving after frame 100.
                if (imgname <= 100) {
                    progressBar.setProgress(imgname);
                    textone.setText(String.valueOf(imgname) + "%");
                    texttwo.setText(String.valueOf(imgname) + "/100");
                }
                // Later stages appear only by frame count: the round indicator and audio label at
                // 100 frames, the audio icon and video label at 120, and the video icon at 140.
                if (imgname >= 100) {
                    rnd_progress.setVisibility(View.VISIBLE);
                    audio_text.setVisibility(View.VISIBLE);
                }
                if (imgname >= 120) {
                    applyAudioIcon.setVisibility(View.VISIBLE);
                    if (imgname >= 140) {
                        applyVideoIcon.setVisibility(View.VISIBLE);
                    }
                    video_text.setVisibility(View.VISIBLE);
                }
                try {
                    // The snapshot covers mainrelative, the whole preview with its background,
                    // slide, frame and stickers, which is why stickers are deselected before
                    // export so their borders stay out of the frames.
                    save(getBitmapFromView(PreviewActivity.this.findViewById(R.id.mainrelative)), imgname);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e3) {
                // Any other failure only clears the thread's interrupt flag; capture continues
                // because inner2 reposts regardless.
                Thread.interrupted();
            }
        }

        /**
         * Draws the view into a new full-size ARGB bitmap. The background goes first, or white
         * when there is none, so transparent areas do not turn black in the JPEG. The view must
         * already be laid out, since a zero width or height makes createBitmap throw.
         */
        private Bitmap getBitmapFromView(View view) {
            Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Drawable background = view.getBackground();
            if (background != null) {
                background.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            view.draw(canvas);
            return createBitmap;
        }

        /**
         * Writes frame index as images/imageN.jpg under the public Pictures/BirthdayVideos folder.
         * The frame is stretched to 500 by 500 whatever the layout's shape, saved as JPEG at
         * quality 90, and the full-size bitmap is recycled.
         */
        private void save(Bitmap bitmap, int index) throws IOException {
            File file = new File(new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()).append(File.separator).append("BirthdayVideos").append(File.separator).append("images").append(File.separator).toString());
            if (!file.exists()) {
                file.mkdirs();
            }
            File frameFile = new File(file, "image" + index + ".jpg");
            // A frame left from an earlier run with the same number is deleted, so every export
            // writes a fresh sequence from 0.
            if (frameFile.exists()) {
                frameFile.delete();
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(frameFile)) {
                Bitmap.createScaledBitmap(bitmap, 500, 500, false).compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                bitmap.recycle();
                fileOutputStream.flush();
            }
        }

        public void run() {
            PreviewActivity.this.runOnUiThread(new inner2());
        }

        class inner2 implements Runnable {


            /**
             * Saves a frame, moves to the next number and requeues immediately. Frames are thus
             * taken as fast as the main thread allows, while the export plays them back at a fixed
             * 10 per second.
             */
            public void run() {
                try {
                    doSomething();
                    nextImageIndex();

                    mHandler.postDelayed(thread1, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sample labels shown in the font picker, one per entry in fontFiles at the same index.
     */
    private String[] fontValues = {"ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC", "ABC"};

    /**
     * Font files applied by onTextClicked; position i in the picker selects fontFiles[i].
     */
    String[] fontFiles = {"f1.ttf", "f2.ttf", "f3.ttf", "f4.ttf", "f5.ttf", "f6.ttf", "f7.ttf", "f8.ttf", "f9.ttf", "f10.ttf", "f11.ttf", "f12.ttf", "f13.ttf", "f14.ttf", "f15.ttf"};


    /**
     * Touch callbacks required by the sticker listeners. They do nothing here; only onTouchDown
     * and onDelete below react.
     */
    public void onDoubleTap() {
    }

    public void onEdit(View view, Uri uri) {
    }

    public void onRotateDown(View view) {
    }

    public void onRotateMove(View view) {
    }

    public void onRotateUp(View view) {
    }

    public void onScaleDown(View view) {
    }

    public void onScaleMove(View view) {
    }

    public void onScaleUp(View view) {
    }

    public void onTouchMove(View view) {
    }

    public void onTouchUp(View view) {
    }

    public PreviewActivity() {
    }

    /**
     * Binds the views, reads the picture list from the intent, runs init to start music and the
     * preview, then builds the background, frame and font pickers and the duration bar. init has
     * to run before the duration bar and theme listeners fire, because it creates mediaPlayer,
     * mMediaHandler and both loop threads.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_new_preview);
        // The notification service by its string name; it posts export progress.
        this.mNotifyManager = (NotificationManager) getSystemService("notification");
        this.application = MyApplication.getInstance();

        this.stickerLayout = (RelativeLayout) findViewById(R.id.sticker_view_layout);
        this.displayMetrics = getResources().getDisplayMetrics();
        this.musicLayout = (LinearLayout) findViewById(R.id.music_layout);
        this.galleryMusicLayout = (LinearLayout) findViewById(R.id.gallery_music);
        this.galleryMusicLayout.setOnClickListener(this);
        this.loadingLayout = (RelativeLayout) findViewById(R.id.loadinglayout);
        ImageView imageView = (ImageView) findViewById(R.id.blur_img);
        this.replayButton = (ImageView) findViewById(R.id.ivVideoReplay);
        // Runs on every touch event delivered, not only on a tap, and consumes them: stickers are
        // deselected and the slideshow restarts from the first picture.
        this.replayButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                PreviewActivity.this.disablestickers();
                PreviewActivity.this.replayVideo();
                return true;
            }
        });
        this.mainLayout = (RelativeLayout) findViewById(R.id.mainrelative);
        // Touching an empty part of the preview deselects all stickers and consumes the event.
        this.mainLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                PreviewActivity.this.disablestickers();
                return true;
            }
        });
        this.backgroundImage = (ImageView) findViewById(R.id.background_image);
        // Index 1 matches BackgroundAdapter's starting selection so the picker highlights the
        // background that is shown.
        this.backgroundImage.setBackgroundResource(Constants.backgrounds[1]);
        this.frameImage = (ImageView) findViewById(R.id.frame_image);
        ImageButton imageButton = (ImageButton) findViewById(R.id.add_color);
        this.rvmusic = (RecyclerView) findViewById(R.id.rvmusic);
        this.rvmusic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // This strip gets the sticker arrays and type, but its clicks arrive in onStickersClicked,
        // which plays a bundled ringtone as the music.
        this.rvmusic.setAdapter(new ButtonsAdapter_recycler(this, Constants.stickers, Constants.stickers_text, Temp_values.FrameType.STICKERS, 0));
        this.textColorBar = (SeekBarColorPicker) findViewById(R.id.text_color);
        this.animsButton = (ImageView) findViewById(R.id.addanims);
        // The animations tab starts highlighted, matching the themes panel being visible.
        this.animsButton.setColorFilter(Color.parseColor("#e91e63"), PorterDuff.Mode.SRC_ATOP);
        this.themesLayout = (LinearLayout) findViewById(R.id.themes_layout);
        this.animsButton.setOnClickListener(this);
        this.bgsButton = (ImageView) findViewById(R.id.addbgs);
        this.bgsButton.setOnClickListener(this);
        this.framesButton = (ImageView) findViewById(R.id.addframes);
        this.framesButton.setOnClickListener(this);
        this.textButton = (ImageView) findViewById(R.id.addtext);
        this.textButton.setOnClickListener(this);
        this.stickersButton = (ImageView) findViewById(R.id.addstickers);
        this.stickersButton.setOnClickListener(this);
        this.durationButton = (ImageView) findViewById(R.id.duration);
        this.durationButton.setOnClickListener(this);
        this.musicButton = (ImageView) findViewById(R.id.addmusic);
        this.musicButton.setOnClickListener(this);
        this.animText = (TextView) findViewById(R.id.anim_text);
        this.animText.setOnClickListener(this);
        this.animText.setTextColor(Color.parseColor("#e91e63"));
        this.frameText = (TextView) findViewById(R.id.frame_text);
        this.frameText.setOnClickListener(this);
        this.bgText = (TextView) findViewById(R.id.bg_text);
        this.bgText.setOnClickListener(this);
        this.timeText = (TextView) findViewById(R.id.time_text);
        this.timeText.setOnClickListener(this);
        this.musicText = (TextView) findViewById(R.id.music_text);
        this.musicText.setOnClickListener(this);
        this.textText = (TextView) findViewById(R.id.text_text);
        this.textText.setOnClickListener(this);
        this.stickerText = (TextView) findViewById(R.id.sticker_text);
        this.stickerText.setOnClickListener(this);
        this.viewAnims = (ImageView) findViewById(R.id.view_anims);
        this.viewAnims.setVisibility(View.VISIBLE);
        this.viewBgs = (ImageView) findViewById(R.id.view_bgs);
        this.viewDuration = (ImageView) findViewById(R.id.view_duration);
        this.viewText = (ImageView) findViewById(R.id.view_text);
        this.viewFrames = (ImageView) findViewById(R.id.view_frames);
        this.viewMusic = (ImageView) findViewById(R.id.view_music);
        this.viewStickers = (ImageView) findViewById(R.id.view_stickers);
        this.previewImage = (ImageView) findViewById(R.id.ivPreviewImageview1);
        this.previewBackImage = (ImageView) findViewById(R.id.ivPreviewBackImage1);
        // A value chosen on an earlier screen: 1 fits whole pictures inside the view, 0 crops them
        // to fill it, and any other value keeps the layout's scale type.
        int i = GridBitmaps_Activity.image_pos;
        if (i == 1) {
            this.previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.previewBackImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (i == 0) {
            this.previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.previewBackImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        this.themesRecycler = (RecyclerView) findViewById(R.id.rvPreviewThemes1);
        this.backButton = (ImageView) findViewById(R.id.toolbarBackBtn);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PreviewActivity.this.onBackPressed();
            }
        });
        this.createButton = (Button) findViewById(R.id.toolbarCreateVideo);
        ImageView imageView2 = (ImageView) findViewById(R.id.watermark_img);
        this.toolbarText = (TextView) findViewById(R.id.toolbarText);
        Fonts.setTextFontsLatoRegular(this, this.createButton);
        // The bounce is played first and the listener is attached afterwards; when it ends,
        // stickers are deselected before export starts so no borders appear in the captured
        // frames.
        final Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.btn_bounce);
        this.createButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                view.startAnimation(loadAnimation);
                loadAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationEnd(Animation animation) {
                        PreviewActivity.this.disablestickers();

                        PreviewActivity.this.prepareCreate();
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationStart(Animation animation) {
                    }
                });
            }
        });
        // The picture list must be present; a missing extra leaves separated unset and the loop
        // below fails.
        this.imageArr = (ArrayList<Image>) getIntent().getSerializableExtra("values");
        this.mHandler = new Handler();
        try {
            this.separated = new String[this.imageArr.size()];
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copies only the paths; the slideshow and the frame capture work from this array.
        for (int j = 0; j < this.imageArr.size(); j++) {
            this.separated[j] = this.imageArr.get(j).path;
        }
        init();
        this.bgLayout = (LinearLayout) findViewById(R.id.bg_layout);
        this.framesLayout = (RelativeLayout) findViewById(R.id.frames_layout);
        this.textLayout = (LinearLayout) findViewById(R.id.text_layout);
        this.bgsRecycler = (RecyclerView) findViewById(R.id.bgs_scroll);
        this.framesRecycler = (RecyclerView) findViewById(R.id.frames_scroll);
        this.textRecycler = (RecyclerView) findViewById(R.id.text_scroll);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.textRecycler.setLayoutManager(linearLayoutManager);
        // The font strip reports clicks through onTextClicked with the clicked index.
        TextAdapter_recycleview textAdapter_recycleview = new TextAdapter_recycleview(this, this.fontValues, Temp_values.FrameType.TEXTS, 0);
        this.textRecycler.setAdapter(textAdapter_recycleview);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        this.bgsRecycler.setLayoutManager(linearLayoutManager2);
        // Labels for the 26 backgrounds, matched index by index to Constants.backgrounds; entry 0,
        // "Color", is the colour picker row.
        String[] strArr = {"Color", "Bg 1", "Bg 2", "Bg 3", "Influenza", "Peach", "Art bg", "Love theme", "Multi", "Shroom Maze", "Moss", "Steel Gray", "purple paradise", "Frozen", "Horizon", "Emerald Water", "reef", "winter", "Forever Lost", "Almost", "Moor", "Aqualicious", "Misty Meadow", "Vasily", "Blurry Beach", "Day Tripper"};
        ArrayList arrayList = new ArrayList();
        // One row per background, so the list must have exactly as many entries as the labels and
        // drawables.
        arrayList.add(new Image_new(Constants.backgrounds[0], strArr[0]));
        arrayList.add(new Image_new(Constants.backgrounds[1], strArr[1]));
        arrayList.add(new Image_new(Constants.backgrounds[2], strArr[2]));
        arrayList.add(new Image_new(Constants.backgrounds[3], strArr[3]));
        arrayList.add(new Image_new(Constants.backgrounds[4], strArr[4]));
        arrayList.add(new Image_new(Constants.backgrounds[5], strArr[5]));
        arrayList.add(new Image_new(Constants.backgrounds[6], strArr[6]));
        arrayList.add(new Image_new(Constants.backgrounds[7], strArr[7]));
        arrayList.add(new Image_new(Constants.backgrounds[8], strArr[8]));
        arrayList.add(new Image_new(Constants.backgrounds[9], strArr[9]));
        arrayList.add(new Image_new(Constants.backgrounds[10], strArr[10]));
        arrayList.add(new Image_new(Constants.backgrounds[11], strArr[11]));
        arrayList.add(new Image_new(Constants.backgrounds[12], strArr[12]));
        arrayList.add(new Image_new(Constants.backgrounds[13], strArr[13]));
        arrayList.add(new Image_new(Constants.backgrounds[14], strArr[14]));
        arrayList.add(new Image_new(Constants.backgrounds[15], strArr[15]));
        arrayList.add(new Image_new(Constants.backgrounds[16], strArr[16]));
        arrayList.add(new Image_new(Constants.backgrounds[17], strArr[17]));
        arrayList.add(new Image_new(Constants.backgrounds[18], strArr[18]));
        arrayList.add(new Image_new(Constants.backgrounds[19], strArr[19]));
        arrayList.add(new Image_new(Constants.backgrounds[20], strArr[20]));
        arrayList.add(new Image_new(Constants.backgrounds[21], strArr[21]));
        arrayList.add(new Image_new(Constants.backgrounds[22], strArr[22]));
        arrayList.add(new Image_new(Constants.backgrounds[23], strArr[23]));
        arrayList.add(new Image_new(Constants.backgrounds[24], strArr[24]));
        arrayList.add(new Image_new(Constants.backgrounds[25], strArr[25]));
        this.bgsRecycler.setAdapter(new BackgroundAdapter(arrayList, this));
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(RecyclerView.HORIZONTAL);
        this.framesRecycler.setLayoutManager(linearLayoutManager3);
        // 35 frame labels; only row 0, "No Frame", has text, and the others show just their
        // thumbnail.
        String[] strArr2 = {"No Frame",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", ""};
        ArrayList arrayList2 = new ArrayList();
        // Rows match Constants.frames by index; row 0's drawable is shown in the list but clicking
        // it clears the overlay.
        arrayList2.add(new Image_new(Constants.frames[0], strArr2[0]));
        arrayList2.add(new Image_new(Constants.frames[1], strArr2[1]));
        arrayList2.add(new Image_new(Constants.frames[2], strArr2[2]));
        arrayList2.add(new Image_new(Constants.frames[3], strArr2[3]));
        arrayList2.add(new Image_new(Constants.frames[4], strArr2[4]));
        arrayList2.add(new Image_new(Constants.frames[5], strArr2[5]));
        arrayList2.add(new Image_new(Constants.frames[6], strArr2[6]));
        arrayList2.add(new Image_new(Constants.frames[7], strArr2[7]));
        arrayList2.add(new Image_new(Constants.frames[8], strArr2[8]));
        arrayList2.add(new Image_new(Constants.frames[9], strArr2[9]));
        arrayList2.add(new Image_new(Constants.frames[10], strArr2[10]));
        arrayList2.add(new Image_new(Constants.frames[11], strArr2[11]));
        arrayList2.add(new Image_new(Constants.frames[12], strArr2[12]));
        arrayList2.add(new Image_new(Constants.frames[13], strArr2[13]));
        arrayList2.add(new Image_new(Constants.frames[14], strArr2[14]));
        arrayList2.add(new Image_new(Constants.frames[15], strArr2[15]));
        arrayList2.add(new Image_new(Constants.frames[16], strArr2[16]));
        arrayList2.add(new Image_new(Constants.frames[17], strArr2[17]));
        arrayList2.add(new Image_new(Constants.frames[18], strArr2[18]));
        arrayList2.add(new Image_new(Constants.frames[19], strArr2[19]));
        arrayList2.add(new Image_new(Constants.frames[20], strArr2[20]));
        arrayList2.add(new Image_new(Constants.frames[21], strArr2[21]));
        arrayList2.add(new Image_new(Constants.frames[22], strArr2[22]));
        arrayList2.add(new Image_new(Constants.frames[23], strArr2[23]));
        arrayList2.add(new Image_new(Constants.frames[24], strArr2[24]));
        arrayList2.add(new Image_new(Constants.frames[25], strArr2[25]));
        arrayList2.add(new Image_new(Constants.frames[26], strArr2[26]));
        arrayList2.add(new Image_new(Constants.frames[27], strArr2[27]));
        arrayList2.add(new Image_new(Constants.frames[28], strArr2[28]));
        arrayList2.add(new Image_new(Constants.frames[29], strArr2[29]));
        arrayList2.add(new Image_new(Constants.frames[30], strArr2[30]));
        arrayList2.add(new Image_new(Constants.frames[31], strArr2[31]));
        arrayList2.add(new Image_new(Constants.frames[32], strArr2[32]));
        arrayList2.add(new Image_new(Constants.frames[33], strArr2[33]));
        arrayList2.add(new Image_new(Constants.frames[34], strArr2[34]));
        this.framesRecycler.setAdapter(new HorizontalAdapter(arrayList2, this));
        SeekBarColorPicker colorPickerSeekBar = this.textColorBar;
        // The picker is only wired up when the layout contains it.
        if (colorPickerSeekBar != null) {
            colorPickerSeekBar.setOnColorSeekbarChangeListener(new SeekBarColorPicker.OnColorSeekBarChangeListener() {
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                // Only text stickers whose border is showing, that is, the selected ones, take the
                // new colour.
                public void onColorChanged(SeekBar seekBar, int color, boolean fromUser) {
                    int childCount = PreviewActivity.this.stickerLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = PreviewActivity.this.stickerLayout.getChildAt(i);
                        if (childAt instanceof AutofitTextRel) {
                            AutofitTextRel autofitTextRel = (AutofitTextRel) childAt;
                            if (autofitTextRel.getBorderVisibility()) {
                                autofitTextRel.setTextColor(color);
                                childAt.invalidate();
                            }
                        }
                    }
                }
            });
        }
        this.titleLayout = (LinearLayout) findViewById(R.id.title_layout);
        this.tvDurationFast1 = (TextView) findViewById(R.id.tvDurationFast);
        this.title_duration1 = (TextView) findViewById(R.id.title_duration);
        this.durationimag = (TextView) findViewById(R.id.durationimag);
        Fonts.setTextFontsLatoRegular(this, (TextView) findViewById(R.id.tvDurationSlow));
        Fonts.setTextFontsLatoRegular(this, this.tvDurationFast1);
        Fonts.setTextFontsLatoRegular(this, this.title_duration1);
        this.seekbarDuration1 = (BubbleSeekBar) findViewById(R.id.seekbarDuration);
        this.seekbarDuration1.setProgress(2.0f);
        this.durationimag.setText("Speed: 2sec/pic, Total: " + this.slideDuration + "sec");
        this.seekbarDuration1.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            // Shows the per-picture time and the total while dragging; for example, 6 photos at 2
            // seconds each show "Total: 12sec".
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int i, float f) {
                int total = GalleryActivity.photocount * i;
                durationimag.setText("Speed: " + i + "sec/pic," + " " + "Total: " + total + "sec");
            }

            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int i, float f) {
            }

            // Called when the drag settles; this is where the speed is applied.
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int i, float f) {
                progressVal = i;

                // The bar value is one less than the seconds per slide, so value 2 gives
                // progressVal 3 and slideDuration 3000 ms.
                progressVal = progressVal + 1;
                // The new speed is applied and the preview restarted only while a song is set;
                // without music the bar changes only the label.
                if (Global.isAddAudio && Global.musicPath != null) {
                    // Schedules musicStopper for the length of the chosen range; for example,
                    // minLength 10 and maxLength 40 give 30000 ms.
                    mMediaHandler.postDelayed(musicStopper, (long) ((Global.maxLength * 1000) - (Global.minLength * 1000)));
                    try {
                        // The player is rebuilt from the stored path and started at the range
                        // start in seconds, converted to milliseconds.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(Global.musicPath);
                        mediaPlayer.prepare();
                        Global.isRepeatVideo = true;
                        mediaPlayer.start();
                        mediaPlayer.seekTo(Global.minLength * 1000);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // New animation length in milliseconds, read by every later slide.
                    slideDuration = progressVal * 1000;
                    if (yoString != null) {
                        yoString.stop(true);
                    }
                    if (yoString1 != null) {
                        yoString1.stop(true);
                    }
                    replayButton.setVisibility(View.INVISIBLE);
                    previewImage.setImageBitmap(null);
                    previewBackImage.setImageBitmap(null);
                    // Restarting from slide 0: earlier animations are stopped, both views are
                    // cleared and any queued step is removed, so two chains never run at once.
                    count = 0;
                    mHandler.removeCallbacks(thread2);
                    animationstr = animation;
                    mHandler.postDelayed(thread2, 1);
                }
            }
        });
        try {
            // Moves the bar to match slideDuration: 3000 ms gives 3 - 1 = 2.
            this.seekbarDuration1.setProgress((float) ((this.slideDuration / 1000) - 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the toolbar, the theme list, the player, the handlers and both loop threads, then
     * loads the starting audio. When its path is an mp3, the song's whole length becomes the music
     * range in Global and playback starts. The preview then starts from the first picture whenever
     * the audio's Uri has a path.
     */
    @SuppressLint({"NewApi"})
    private void init() {
        this.toolbarText.setText("Slideshow Maker");
        Fonts.setTextFontsLatoRegular(this, this.toolbarText);
        this.backButton.setVisibility(View.VISIBLE);
        this.createButton.setVisibility(View.VISIBLE);
        this.themesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each theme name here must match a case in AnimateandSlideShow's switch, or choosing it
        // shows nothing.
        final ArrayList arrayList = new ArrayList();
        arrayList.add(new ThemeClass(R.drawable.random_icon, "Random"));
        arrayList.add(new ThemeClass(R.drawable.bounce_icon, "Bounce"));
        arrayList.add(new ThemeClass(R.drawable.fade_icon, "Fade"));
        arrayList.add(new ThemeClass(R.drawable.slide_icon, "Slide"));
        arrayList.add(new ThemeClass(R.drawable.zoom_icon, "Zoom"));
        arrayList.add(new ThemeClass(R.drawable.rotate_icon, "Rotate"));
        arrayList.add(new ThemeClass(R.drawable.flip_icon, "Flip"));
        arrayList.add(new ThemeClass(R.drawable.roll_icon, "Rolling"));
        // The player is created here, so onCreate must call init before anything that touches
        // mediaPlayer.
        this.mediaPlayer = new MediaPlayer();
        this.themesRecycler.setAdapter(new ThemeRecyclerAdapter(arrayList, this));
        // Picking a theme stores it, stops the current animations, restarts the music from the
        // range start if a song is set, and replays the slideshow from the first picture.
        this.themesRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            public void onItemClick(View view, int i) {
                try {
                    replayButton.setVisibility(View.INVISIBLE);
                    animation = ((ThemeClass) arrayList.get(i)).getThemeName();
                    if (yoString != null) {
                        yoString.stop(true);
                    }
                    if (yoString1 != null) {
                        yoString1.stop(true);
                    }
                    previewImage.setImageBitmap(null);
                    previewBackImage.setImageBitmap(null);
                    if (Global.isAddAudio && Global.musicPath != null) {
                        // Schedules musicStopper for the end of the selected range, measured from
                        // this restart.
                        mMediaHandler.postDelayed(musicStopper, (long) ((Global.maxLength * 1000) - (Global.minLength * 1000)));
                        try {
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(Global.musicPath);
                            mediaPlayer.prepare();
                            Global.isRepeatVideo = true;
                            mediaPlayer.start();
                            mediaPlayer.seekTo(Global.minLength * 1000);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reset after the music so that the slides and the song start together.
                    count = 0;
                    mHandler.removeCallbacks(thread2);
                    animationstr = animation;
                    mHandler.postDelayed(thread2, 1);
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                } catch (IllegalStateException e3) {
                    e3.printStackTrace();
                } catch (SecurityException e4) {
                    e4.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e5) {
                    e5.printStackTrace();
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            }
        }));
        // Random is the default theme for both the chosen and the running value.
        this.animation = "Random";
        this.animationstr = "Random";
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        defaultDisplay.getHeight();
        // The screen width in pixels is used as the longest side for decoding slides.
        this.maxResolution = defaultDisplay.getWidth();
        // Replaces the handler made in onCreate; nothing has been posted to the first one yet.
        this.mHandler = new Handler();

        // Frame numbering starts at 0 for this screen.
        imgname = 0;
        // Wrapping each Runnable in a Thread lets mHandler post it while thread1 can also be
        // started once as a real thread at export time.
        this.thread1 = new Thread(new ThreadOne());
        this.thread2 = new Thread(new ThreadTwo());
        this.mMediaHandler = new Handler();
        animationstr = "Random";
        // "audio_sample" is first the intent extra key and then replaced by the path it holds,
        // unless a song picked earlier is used instead.
        String audioPath = "audio_sample";
        if (!this.music_default_selected) {
            audioPath = getIntent().getStringExtra(audioPath);
        } else {
            audioPath = this.default_audio_path;
        }
        Uri fromFile = Uri.fromFile(new File(audioPath));
        if (fromFile.getPath() != null) {
            try {
                // Resolves the real file path before reading its extension; any failure leaves
                // extension as it was.
                this.extension = FilenameUtils.getExtension(RealPath.getPath(this, fromFile));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            String ext = this.extension;
            // Only mp3 is accepted. Any other or unknown extension shows a toast and leaves
            // Global's music settings as they were.
            if (!(ext == null || !ext.equals("mp3"))) {
                Global.isAddAudio = true;
                // Whole seconds of the song; for example, 185400 ms gives 185, so the range runs
                // from 0 to 185.
                long durationMs = songDurationMs(fromFile);
                Global.mainDuration = TimeUnit.MILLISECONDS.toSeconds(durationMs);
                Global.minLength = 0;
                Global.maxLength = (int) Global.mainDuration;
                try {
                    Global.musicPath = RealPath.getPath(this, fromFile);
                } catch (NumberFormatException e5) {
                    e5.printStackTrace();
                } catch (IllegalArgumentException e6) {
                    e6.printStackTrace();
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
                try {
                    this.mediaPlayer.setDataSource(Global.musicPath);
                    this.mediaPlayer.prepare();
                    // Starts at the beginning without a seek, since minLength was just set to 0.
                    this.mediaPlayer.start();

                } catch (Exception e8) {
                    e8.printStackTrace();
                }
            } else {
                Toast.makeText(this, "Please select mp3 file only for audio and try again!", Toast.LENGTH_SHORT).show();
            }

            // The preview starts, or restarts, here whenever the audio Uri has a path, with or
            // without music.
            if (this.yoString != null) {
                this.yoString.stop(true);
            }
            if (this.yoString1 != null) {
                this.yoString1.stop(true);
            }
            this.replayButton.setVisibility(View.INVISIBLE);
            this.count = 0;
            this.previewImage.setImageBitmap(null);
            this.previewBackImage.setImageBitmap(null);
            this.animationstr = this.animation;
            this.mHandler.removeCallbacks(this.thread2);
            // A 1 ms delay runs the first slide on a later main-loop pass, after onCreate has
            // finished building the pickers.
            this.mHandler.postDelayed(this.thread2, 1);
        }
    }

    /**
     * Restarts the slideshow from the first picture. When a song is set, the music restarts from
     * the range start with repeat on and a new musicStopper is scheduled.
     */
    void replayVideo() {
        this.replayButton.setVisibility(View.INVISIBLE);
        if (this.yoString != null) {
            this.yoString.stop(true);
        }
        if (this.yoString1 != null) {
            this.yoString1.stop(true);
        }
        this.previewImage.setImageBitmap(null);
        this.previewBackImage.setImageBitmap(null);
        if (Global.isAddAudio && Global.musicPath != null) {
            this.mMediaHandler.postDelayed(this.musicStopper, (long) ((Global.maxLength * 1000) - (Global.minLength * 1000)));
            try {
                this.mediaPlayer.reset();
                this.mediaPlayer.setDataSource(Global.musicPath);
                this.mediaPlayer.prepare();
                Global.isRepeatVideo = true;
                this.mediaPlayer.start();
                this.mediaPlayer.seekTo(Global.minLength * 1000);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        this.count = 0;
        this.mHandler.removeCallbacks(this.thread2);
        this.animationstr = this.animation;
        this.mHandler.postDelayed(this.thread2, 1);
    }

    /**
     * Loads the picture at path into imageView with Glide, scaled to imagwidth by imageheight,
     * which getAspectRatio must have set first. The view is remembered so onDestroy can clear it.
     */
    public void setImage(ImageView imageView, String path) {
        try {
            this.glideTarget = imageView;
            Glide.with(getApplicationContext()).load(new File(path)).override(this.imagwidth, this.imageheight).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only the picture's dimensions without decoding pixels, then fits its longer side to
     * maxResolution and keeps the ratio. A 4000x3000 picture on a 1080-pixel-wide screen gets
     * ratio 1.333 and a size of 1080x810; a 3000x4000 picture gets 810x1080.
     */
    private void getAspectRatio(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        float ratio = ((float) options.outWidth) / ((float) options.outHeight);
        // Above 1 the picture is wider than tall, so the width takes the full size; square and
        // portrait pictures fill the height instead.
        if (ratio > 1.0f) {
            float maxSide = this.maxResolution;
            this.imagwidth = (int) maxSide;
            this.imageheight = (int) (maxSide / ratio);
            return;
        }
        float maxSide = this.maxResolution;
        this.imageheight = (int) maxSide;
        this.imagwidth = (int) (ratio * maxSide);
    }

    /**
     * Removes the whole captured-frames folder under Pictures/BirthdayVideos/images. When
     * deleteDirectory throws anything other than IOException, it falls back to deleting each
     * listed file and its media store row.
     */
    private void deleteAllFrame() {
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "BirthdayVideos" + File.separator + "images" + File.separator;
        if (new File(dirPath).exists()) {
            File file = new File(dirPath);
            if (file.isDirectory()) {
                // Listed before the delete attempt so the fallback still knows the file names.
                String[] list = file.list();
                try {
                    FileUtils.deleteDirectory(file);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    for (int i = 0; i < list.length; i++) {
                        Log.e("Delete", "" + i);
                        File frameFile = new File(file, list[i]);
                        if (frameFile.exists()) {
                            frameFile.delete();
                            deleteFileFromMediaStore(getContentResolver(), frameFile);
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes every file in the app's private BirthdayVideos/audios folder, where trimmed, merged
     * and copied songs are written, and removes any matching media store rows.
     */
    private void deleteAllAudio() {
        File file = new File(getFilesDir().getAbsolutePath() + File.separator + "BirthdayVideos" + File.separator + "audios" + File.separator);
        if (file.isDirectory()) {
            String[] list = file.list();
            for (int i = 0; i < list.length; i++) {
                Log.e("Delete", "" + i);
                File audioFile = new File(file, list[i]);
                if (audioFile.exists()) {
                    audioFile.delete();
                    deleteFileFromMediaStore(getContentResolver(), audioFile);
                }
            }
        }
    }

    /**
     * Adds a text sticker 200 dp by 100 dp and selects it. Both coordinates are half the screen
     * width minus 100 dp; for example, if dpToPx(this, 100) returns 300 on a 1080-pixel screen,
     * the box starts at (240, 240). Other stickers are deselected first, so only the new one shows
     * a border.
     */
    public void addtextsticker(String text, String fontName, int color, int alpha) {
        disablestickers();
        StickerTextInfo stickerTextInfo = new StickerTextInfo();
        stickerTextInfo.setPOS_X(((float) (this.displayMetrics.widthPixels / 2)) - ImageUtils.dpToPx(this, 100));
        stickerTextInfo.setPOS_Y(((float) (this.displayMetrics.widthPixels / 2)) - ImageUtils.dpToPx(this, 100));
        stickerTextInfo.setWIDTH(ImageUtils.dpToPx(this, 200));
        stickerTextInfo.setHEIGHT(ImageUtils.dpToPx(this, 100));
        stickerTextInfo.setTEXT(text);
        stickerTextInfo.setFONT_NAME(fontName);
        stickerTextInfo.setTEXT_COLOR(color);
        stickerTextInfo.setTEXT_ALPHA(alpha);
        AutofitTextRel autofitTextRel = new AutofitTextRel(this);
        // Added to the layout before its text info is set, then given a unique view id on API 17
        // and up.
        this.stickerLayout.addView(autofitTextRel);
        autofitTextRel.setTextInfo(stickerTextInfo, false);
        if (Build.VERSION.SDK_INT >= 17) {
            autofitTextRel.setId(View.generateViewId());
        }
        autofitTextRel.setOnTouchCallbackListener(this);
        // A visible border marks this sticker as selected, so the colour bar and the font list act
        // on it.
        autofitTextRel.setBorderVisibility(true);
    }

    /**
     * Applies fontFiles[i] to every selected text sticker; i must be a valid index into fontFiles,
     * which has 15 entries.
     */
    public void onTextClicked(int i) {
        int childCount = this.stickerLayout.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = this.stickerLayout.getChildAt(i2);
            if (childAt instanceof AutofitTextRel) {
                AutofitTextRel autofitTextRel = (AutofitTextRel) childAt;
                if (autofitTextRel.getBorderVisibility()) {
                    autofitTextRel.setTextFont(this.fontFiles[i]);
                    childAt.invalidate();
                }
            }
        }
    }

    /**
     * Deletes the media store rows whose _data column equals the file's canonical path. If none
     * matched and the absolute path differs, it tries again with the absolute path, so a file
     * reached through a symbolic link is still found.
     */
    public static void deleteFileFromMediaStore(ContentResolver contentResolver, File file) {
        String path;
        try {
            // Canonical resolution can fail on I/O; the absolute path is then used for both
            // attempts, and the second one is skipped.
            path = file.getCanonicalPath();
        } catch (IOException unused) {
            path = file.getAbsolutePath();
        }
        Uri contentUri = MediaStore.Files.getContentUri("external");
        if (contentResolver.delete(contentUri, "_data=?", new String[]{path}) == 0) {
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(path)) {
                contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
            }
        }
    }

    /**
     * Hides the keyboard opened for the text dialog; editText must already be set by that dialog.
     */
    public void closekeyboard() {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
    }

    /**
     * Forces the keyboard up as the text dialog opens, before the field is focused.
     */
    public void showkeyboard() {
        ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void onStart() {
        super.onStart();
    }

    /**
     * Resets the player whenever the screen pauses, so onResume has to prepare it again before
     * music can play.
     */
    protected void onPause() {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.reset();
            this.mediaPlayer.stop();
        }
        super.onPause();
    }

    /**
     * Resets the player only if it is still playing, after onPause has normally reset it already.
     */
    public void onStop() {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
            this.mediaPlayer.reset();
            this.mediaPlayer.stop();
        }
        super.onStop();
    }

    /**
     * Leaves the screen and clears its state: both loops stop, the music is reset, and Global's
     * song and frame counter are cleared so the next opening starts without music.
     */
    public void onBackPressed() {
        super.onBackPressed();
        this.mHandler.removeCallbacks(this.thread2);
        this.mHandler.removeCallbacks(this.thread1);
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
            this.mediaPlayer.reset();
            this.mediaPlayer.stop();
        }
        Global.musicPath = "";
        Global.isAddAudio = false;
        imgname = 0;
        finish();
    }

    /**
     * Restarts the music and the slideshow from the beginning whenever a song is set. It also runs
     * right after onCreate, so with an mp3 given the preview is started twice and the second start
     * wins.
     */
    protected void onResume() {
        super.onResume();
        // Coming back from rearranging clears that flag first so the restart happens only once for
        // it.
        if (Global.isAddAudio && Global.isFromRearrange) {
            Global.isFromRearrange = false;
            this.mMediaHandler.postDelayed(this.musicStopper, (long) ((Global.maxLength * 1000) - (Global.minLength * 1000)));
            try {
                this.mediaPlayer.reset();
                this.mediaPlayer.setDataSource(Global.musicPath);
                this.mediaPlayer.prepare();
                Global.isRepeatVideo = true;
                this.mediaPlayer.start();
                this.mediaPlayer.seekTo(Global.minLength * 1000);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            if (this.yoString != null) {
                this.yoString.stop(true);
            }
            if (this.yoString1 != null) {
                this.yoString1.stop(true);
            }
            this.replayButton.setVisibility(View.INVISIBLE);
            this.previewImage.setImageBitmap(null);
            this.previewBackImage.setImageBitmap(null);
            this.count = 0;
            this.mHandler.removeCallbacks(this.thread2);
            this.animationstr = this.animation;
            this.mHandler.postDelayed(this.thread2, 1);
        } else if (Global.isAddAudio && Global.musicPath != null) {
            this.animationstr = this.animation;
            this.mMediaHandler.postDelayed(this.musicStopper, (long) ((Global.maxLength * 1000) - (Global.minLength * 1000)));
            try {
                this.mediaPlayer.reset();
                this.mediaPlayer.setDataSource(Global.musicPath);
                this.mediaPlayer.prepare();
                Global.isRepeatVideo = true;
                this.mediaPlayer.start();
                this.mediaPlayer.seekTo(Global.minLength * 1000);
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            if (this.yoString != null) {
                this.yoString.stop(true);
            }
            if (this.yoString1 != null) {
                this.yoString1.stop(true);
            }
            this.replayButton.setVisibility(View.INVISIBLE);
            this.count = 0;
            this.previewImage.setImageBitmap(null);
            this.previewBackImage.setImageBitmap(null);
            this.mHandler.removeCallbacks(this.thread2);
            this.mHandler.postDelayed(this.thread2, 1);
        }
    }

    /**
     * Switches the bottom panel. Each tab has an icon and a text label, and both ids lead to the
     * same state: one panel visible, its icon and label in the highlight colour, the rest white,
     * and its indicator shown. The stickers tabs open the sticker picker, and the text tabs open
     * the text dialog. Every click ends by deselecting all stickers.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // Animations tab: shows the theme list.
            case R.id.addanims:
                this.musicLayout.setVisibility(View.INVISIBLE);
                this.titleLayout.setVisibility(View.INVISIBLE);
                this.themesLayout.setVisibility(View.VISIBLE);
                this.bgLayout.setVisibility(View.INVISIBLE);
                this.framesLayout.setVisibility(View.INVISIBLE);
                this.textLayout.setVisibility(View.INVISIBLE);
                this.animsButton.setColorFilter(Color.parseColor("#e91e63"), PorterDuff.Mode.SRC_ATOP);
                this.bgsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.framesButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.durationButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.stickersButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.textButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.musicButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.animText.setTextColor(Color.parseColor("#e91e63"));
                this.frameText.setTextColor(Color.parseColor("#ffffff"));
                this.bgText.setTextColor(Color.parseColor("#ffffff"));
                this.timeText.setTextColor(Color.parseColor("#ffffff"));
                this.musicText.setTextColor(Color.parseColor("#ffffff"));
                this.textText.setTextColor(Color.parseColor("#ffffff"));
                this.stickerText.setTextColor(Color.parseColor("#ffffff"));
                this.viewAnims.setVisibility(View.VISIBLE);
                this.viewBgs.setVisibility(View.INVISIBLE);
                this.viewFrames.setVisibility(View.INVISIBLE);
                this.viewStickers.setVisibility(View.INVISIBLE);
                this.viewMusic.setVisibility(View.INVISIBLE);
                this.viewText.setVisibility(View.INVISIBLE);
                this.viewDuration.setVisibility(View.INVISIBLE);
                break;
            // Backgrounds tab: shows the background picker.
            case R.id.addbgs:
                this.musicLayout.setVisibility(View.INVISIBLE);
                this.titleLayout.setVisibility(View.INVISIBLE);
                this.themesLayout.setVisibility(View.INVISIBLE);
                this.bgLayout.setVisibility(View.VISIBLE);
                this.framesLayout.setVisibility(View.INVISIBLE);
                this.textLayout.setVisibility(View.INVISIBLE);
                this.animsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.bgsButton.setColorFilter(Color.parseColor("#e91e63"), PorterDuff.Mode.SRC_ATOP);
                this.framesButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.durationButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.stickersButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.textButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.musicButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.animText.setTextColor(Color.parseColor("#ffffff"));
                this.frameText.setTextColor(Color.parseColor("#ffffff"));
                this.bgText.setTextColor(Color.parseColor("#e91e63"));
                this.timeText.setTextColor(Color.parseColor("#ffffff"));
                this.musicText.setTextColor(Color.parseColor("#ffffff"));
                this.textText.setTextColor(Color.parseColor("#ffffff"));
                this.stickerText.setTextColor(Color.parseColor("#ffffff"));
                this.viewAnims.setVisibility(View.INVISIBLE);
                this.viewBgs.setVisibility(View.VISIBLE);
                this.viewFrames.setVisibility(View.INVISIBLE);
                this.viewStickers.setVisibility(View.INVISIBLE);
                this.viewMusic.setVisibility(View.INVISIBLE);
                this.viewText.setVisibility(View.INVISIBLE);
                this.viewDuration.setVisibility(View.INVISIBLE);
                break;
            // Frames tab: shows the frame overlay picker.
            case R.id.addframes:
                this.musicLayout.setVisibility(View.INVISIBLE);
                this.titleLayout.setVisibility(View.INVISIBLE);
                this.themesLayout.setVisibility(View.INVISIBLE);
                this.bgLayout.setVisibility(View.INVISIBLE);
                this.framesLayout.setVisibility(View.VISIBLE);
                this.textLayout.setVisibility(View.INVISIBLE);
                this.animText.setTextColor(Color.parseColor("#ffffff"));
                this.frameText.setTextColor(Color.parseColor("#e91e63"));
                this.bgText.setTextColor(Color.parseColor("#ffffff"));
                this.timeText.setTextColor(Color.parseColor("#ffffff"));
                this.musicText.setTextColor(Color.parseColor("#ffffff"));
                this.textText.setTextColor(Color.parseColor("#ffffff"));
                this.stickerText.setTextColor(Color.parseColor("#ffffff"));
                this.animsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.bgsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.framesButton.setColorFilter(Color.parseColor("#e91e63"), PorterDuff.Mode.SRC_ATOP);
                this.durationButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.stickersButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.textButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.musicButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.viewAnims.setVisibility(View.INVISIBLE);
                this.viewBgs.setVisibility(View.INVISIBLE);
                this.viewFrames.setVisibility(View.VISIBLE);
                this.viewStickers.setVisibility(View.INVISIBLE);
                this.viewMusic.setVisibility(View.INVISIBLE);
                this.viewText.setVisibility(View.INVISIBLE);
                this.viewDuration.setVisibility(View.INVISIBLE);
                break;
            // Music tab: shows the music strip and the gallery entry.
            case R.id.addmusic:
                this.musicLayout.setVisibility(View.VISIBLE);
                this.titleLayout.setVisibility(View.INVISIBLE);
                this.themesLayout.setVisibility(View.INVISIBLE);
                this.bgLayout.setVisibility(View.INVISIBLE);
                this.framesLayout.setVisibility(View.INVISIBLE);
                this.textLayout.setVisibility(View.INVISIBLE);
                this.animText.setTextColor(Color.parseColor("#ffffff"));
                this.frameText.setTextColor(Color.parseColor("#ffffff"));
                this.bgText.setTextColor(Color.parseColor("#ffffff"));
                this.timeText.setTextColor(Color.parseColor("#ffffff"));
                this.musicText.setTextColor(Color.parseColor("#e91e63"));
                this.textText.setTextColor(Color.parseColor("#ffffff"));
                this.stickerText.setTextColor(Color.parseColor("#ffffff"));
                this.animsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.bgsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.framesButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.durationButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.stickersButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.textButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.musicButton.setColorFilter(Color.parseColor("#e91e63"), PorterDuff.Mode.SRC_ATOP);
                this.viewAnims.setVisibility(View.INVISIBLE);
                this.viewBgs.setVisibility(View.INVISIBLE);
                this.viewFrames.setVisibility(View.INVISIBLE);
                this.viewStickers.setVisibility(View.INVISIBLE);
                this.viewMusic.setVisibility(View.VISIBLE);
                this.viewText.setVisibility(View.INVISIBLE);
                this.viewDuration.setVisibility(View.INVISIBLE);
                // Sets the flag that init reads to choose between default_audio_path and the
                // intent's audio extra.
                this.music_default_selected = true;
                break;
            // Stickers tab: stops music that is playing, because onActivityResult restarts it and
            // the preview when a sticker comes back.
            case R.id.addstickers:
                if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.reset();
                    this.mediaPlayer.stop();
                }
                this.musicLayout.setVisibility(View.INVISIBLE);
                this.titleLayout.setVisibility(View.INVISIBLE);
                this.themesLayout.setVisibility(View.INVISIBLE);
                this.bgLayout.setVisibility(View.INVISIBLE);
                this.framesLayout.setVisibility(View.INVISIBLE);
                this.textLayout.setVisibility(View.INVISIBLE);
                this.animText.setTextColor(Color.parseColor("#ffffff"));
                this.frameText.setTextColor(Color.parseColor("#ffffff"));
                this.bgText.setTextColor(Color.parseColor("#ffffff"));
                this.timeText.setTextColor(Color.parseColor("#ffffff"));
                this.musicText.setTextColor(Color.parseColor("#ffffff"));
                this.textText.setTextColor(Color.parseColor("#ffffff"));
                this.stickerText.setTextColor(Color.parseColor("#e91e63"));
                this.animsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.bgsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.framesButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.durationButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.stickersButton.setColorFilter(Color.parseColor("#e91e63"), PorterDuff.Mode.SRC_ATOP);
                this.textButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.musicButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.viewAnims.setVisibility(View.INVISIBLE);
                this.viewBgs.setVisibility(View.INVISIBLE);
                this.viewFrames.setVisibility(View.INVISIBLE);
                this.viewStickers.setVisibility(View.VISIBLE);
                this.viewMusic.setVisibility(View.INVISIBLE);
                this.viewText.setVisibility(View.INVISIBLE);
                this.viewDuration.setVisibility(View.INVISIBLE);
                // The chosen sticker arrives in onActivityResult under STICKERS_RESULT.
                startActivityForResult(new Intent(this, Sticker_Selection.class), STICKERS_RESULT);
                break;
            // Text tab: hides the font strip and opens a dialog to type a new text sticker; the
            // strip appears again once one is added.
            case R.id.addtext:
                if (this.textLayout.getVisibility() == View.VISIBLE) {
                    this.textLayout.setVisibility(View.INVISIBLE);
                }
                if (!isFinishing()) {
                    // A full-screen dialog without a title or background, shown over the editor;
                    // it can only be closed with its own buttons.
                    final Dialog textDialog = new Dialog(this);
                    textDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    textDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    textDialog.setContentView(R.layout.custom_dialog_text);
                    textDialog.setCancelable(false);
                    textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    textDialog.getWindow().setGravity(Gravity.CENTER);
                    this.editText = (EditText) textDialog.findViewById(R.id.edittext_dialog);
                    showkeyboard();
                    textDialog.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view1) {
                            PreviewActivity.this.closekeyboard();
                            textDialog.dismiss();
                        }
                    });
                    textDialog.findViewById(R.id.donetext_button).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view1) {
                            // Empty input only shows a toast and keeps the dialog open.
                            if (PreviewActivity.this.editText.getText().toString().equals("")) {
                                Toast.makeText(PreviewActivity.this, "Fields are empty...", Toast.LENGTH_LONG).show();
                            } else {
                                PreviewActivity.this.closekeyboard();
                                textDialog.dismiss();
                                // New text starts trimmed, in the first font, in -1 (opaque white)
                                // and at full alpha 255.
                                PreviewActivity.this.addtextsticker(PreviewActivity.this.editText.getText().toString().trim(), "f1.ttf", -1, 255);
                                PreviewActivity.this.textLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    textDialog.show();
                }
                // The text panel's own visibility is left to the dialog, which shows it after a
                // sticker is added.
                this.musicLayout.setVisibility(View.INVISIBLE);
                this.titleLayout.setVisibility(View.INVISIBLE);
                this.themesLayout.setVisibility(View.INVISIBLE);
                this.bgLayout.setVisibility(View.INVISIBLE);
                this.framesLayout.setVisibility(View.INVISIBLE);
                this.animsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.bgsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.framesButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.durationButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.stickersButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.textButton.setColorFilter(Color.parseColor("#e91e63"), PorterDuff.Mode.SRC_ATOP);
                this.musicButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.animText.setTextColor(Color.parseColor("#ffffff"));
                this.frameText.setTextColor(Color.parseColor("#ffffff"));
                this.bgText.setTextColor(Color.parseColor("#ffffff"));
                this.timeText.setTextColor(Color.parseColor("#ffffff"));
                this.musicText.setTextColor(Color.parseColor("#ffffff"));
                this.textText.setTextColor(Color.parseColor("#e91e63"));
                this.stickerText.setTextColor(Color.parseColor("#ffffff"));
                this.viewAnims.setVisibility(View.INVISIBLE);
                this.viewBgs.setVisibility(View.INVISIBLE);
                this.viewFrames.setVisibility(View.INVISIBLE);
                this.viewStickers.setVisibility(View.INVISIBLE);
                this.viewMusic.setVisibility(View.INVISIBLE);
                this.viewText.setVisibility(View.VISIBLE);
                this.viewDuration.setVisibility(View.INVISIBLE);
                break;
            // Same as the animations icon.
            case R.id.anim_text:
                this.musicLayout.setVisibility(View.INVISIBLE);
                this.titleLayout.setVisibility(View.INVISIBLE);
                this.themesLayout.setVisibility(View.VISIBLE);
                this.bgLayout.setVisibility(View.INVISIBLE);
                this.framesLayout.setVisibility(View.INVISIBLE);
                this.textLayout.setVisibility(View.INVISIBLE);
                this.animsButton.setColorFilter(Color.parseColor("#e91e63"), PorterDuff.Mode.SRC_ATOP);
                this.bgsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.framesButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.durationButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.stickersButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.textButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.musicButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.animText.setTextColor(Color.parseColor("#e91e63"));
                this.frameText.setTextColor(Color.parseColor("#ffffff"));
                this.bgText.setTextColor(Color.parseColor("#ffffff"));
                this.timeText.setTextColor(Color.parseColor("#ffffff"));
                this.musicText.setTextColor(Color.parseColor("#ffffff"));
                this.textText.setTextColor(Color.parseColor("#ffffff"));
                this.stickerText.setTextColor(Color.parseColor("#ffffff"));
                this.viewAnims.setVisibility(View.VISIBLE);
                this.viewBgs.setVisibility(View.INVISIBLE);
                this.viewFrames.setVisibility(View.INVISIBLE);
                this.viewStickers.setVisibility(View.INVISIBLE);
                this.viewMusic.setVisibility(View.INVISIBLE);
                this.viewText.setVisibility(View.INVISIBLE);
                this.viewDuration.setVisibility(View.INVISIBLE);
                break;
            // Same as the backgrounds icon.
            case R.id.bg_text:
                this.musicLayout.setVisibility(View.INVISIBLE);
                this.titleLayout.setVisibility(View.INVISIBLE);
                this.themesLayout.setVisibility(View.INVISIBLE);
                this.bgLayout.setVisibility(View.VISIBLE);
                this.framesLayout.setVisibility(View.INVISIBLE);
                this.textLayout.setVisibility(View.INVISIBLE);
                this.animsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.bgsButton.setColorFilter(Color.parseColor("#e91e63"), PorterDuff.Mode.SRC_ATOP);
                this.framesButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.durationButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.stickersButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.textButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.musicButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.animText.setTextColor(Color.parseColor("#ffffff"));
                this.frameText.setTextColor(Color.parseColor("#ffffff"));
                this.bgText.setTextColor(Color.parseColor("#e91e63"));
                this.timeText.setTextColor(Color.parseColor("#ffffff"));
                this.musicText.setTextColor(Color.parseColor("#ffffff"));
                this.textText.setTextColor(Color.parseColor("#ffffff"));
                this.stickerText.setTextColor(Color.parseColor("#ffffff"));
                this.viewAnims.setVisibility(View.INVISIBLE);
                this.viewBgs.setVisibility(View.VISIBLE);
                this.viewFrames.setVisibility(View.INVISIBLE);
                this.viewStickers.setVisibility(View.INVISIBLE);
                this.viewMusic.setVisibility(View.INVISIBLE);
                this.viewText.setVisibility(View.INVISIBLE);
                this.viewDuration.setVisibility(View.INVISIBLE);
                break;
            // Duration tab: shows the speed bar.
            case R.id.duration:
                this.musicLayout.setVisibility(View.INVISIBLE);
                this.titleLayout.setVisibility(View.VISIBLE);
                this.themesLayout.setVisibility(View.INVISIBLE);
                this.bgLayout.setVisibility(View.INVISIBLE);
                this.framesLayout.setVisibility(View.INVISIBLE);
                this.textLayout.setVisibility(View.INVISIBLE);
                this.animText.setTextColor(Color.parseColor("#ffffff"));
                this.frameText.setTextColor(Color.parseColor("#ffffff"));
                this.bgText.setTextColor(Color.parseColor("#ffffff"));
                this.timeText.setTextColor(Color.parseColor("#e91e63"));
                this.musicText.setTextColor(Color.parseColor("#ffffff"));
                this.textText.setTextColor(Color.parseColor("#ffffff"));
                this.stickerText.setTextColor(Color.parseColor("#ffffff"));
                this.animsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.bgsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.framesButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.durationButton.setColorFilter(Color.parseColor("#e91e63"), PorterDuff.Mode.SRC_ATOP);
                this.stickersButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.textButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.musicButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.viewAnims.setVisibility(View.INVISIBLE);
                this.viewBgs.setVisibility(View.INVISIBLE);
                this.viewFrames.setVisibility(View.INVISIBLE);
                this.viewStickers.setVisibility(View.INVISIBLE);
                this.viewMusic.setVisibility(View.INVISIBLE);
                this.viewText.setVisibility(View.INVISIBLE);
                this.viewDuration.setVisibility(View.VISIBLE);
                break;
            // Same as the frames icon.
            case R.id.frame_text:
                this.musicLayout.setVisibility(View.INVISIBLE);
                this.titleLayout.setVisibility(View.INVISIBLE);
                this.themesLayout.setVisibility(View.INVISIBLE);
                this.bgLayout.setVisibility(View.INVISIBLE);
                this.framesLayout.setVisibility(View.VISIBLE);
                this.textLayout.setVisibility(View.INVISIBLE);
                this.animText.setTextColor(Color.parseColor("#ffffff"));
                this.frameText.setTextColor(Color.parseColor("#e91e63"));
                this.bgText.setTextColor(Color.parseColor("#ffffff"));
                this.timeText.setTextColor(Color.parseColor("#ffffff"));
                this.musicText.setTextColor(Color.parseColor("#ffffff"));
                this.textText.setTextColor(Color.parseColor("#ffffff"));
                this.stickerText.setTextColor(Color.parseColor("#ffffff"));
                this.animsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.bgsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.framesButton.setColorFilter(Color.parseColor("#e91e63"), PorterDuff.Mode.SRC_ATOP);
                this.durationButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.stickersButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.textButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.musicButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.viewAnims.setVisibility(View.INVISIBLE);
                this.viewBgs.setVisibility(View.INVISIBLE);
                this.viewFrames.setVisibility(View.VISIBLE);
                this.viewStickers.setVisibility(View.INVISIBLE);
                this.viewMusic.setVisibility(View.INVISIBLE);
                this.viewText.setVisibility(View.INVISIBLE);
                this.viewDuration.setVisibility(View.INVISIBLE);
                break;
            // Opens the music list; the selection comes back in onActivityResult under ADD_MUSIC.
            // The flag tells the list where it was opened from.
            case R.id.gallery_music:
                MyApplication.musicclk = 1;
                startActivityForResult(new Intent(this, Music_list_activity.class), ADD_MUSIC);
                break;
            // Same as the music icon.
            case R.id.music_text:
                this.musicLayout.setVisibility(View.VISIBLE);
                this.titleLayout.setVisibility(View.INVISIBLE);
                this.themesLayout.setVisibility(View.INVISIBLE);
                this.bgLayout.setVisibility(View.INVISIBLE);
                this.framesLayout.setVisibility(View.INVISIBLE);
                this.textLayout.setVisibility(View.INVISIBLE);
                this.animText.setTextColor(Color.parseColor("#ffffff"));
                this.frameText.setTextColor(Color.parseColor("#ffffff"));
                this.bgText.setTextColor(Color.parseColor("#ffffff"));
                this.timeText.setTextColor(Color.parseColor("#ffffff"));
                this.musicText.setTextColor(Color.parseColor("#e91e63"));
                this.textText.setTextColor(Color.parseColor("#ffffff"));
                this.stickerText.setTextColor(Color.parseColor("#ffffff"));
                this.animsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.bgsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.framesButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.durationButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.stickersButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.textButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.musicButton.setColorFilter(Color.parseColor("#e91e63"), PorterDuff.Mode.SRC_ATOP);
                this.viewAnims.setVisibility(View.INVISIBLE);
                this.viewBgs.setVisibility(View.INVISIBLE);
                this.viewFrames.setVisibility(View.INVISIBLE);
                this.viewStickers.setVisibility(View.INVISIBLE);
                this.viewMusic.setVisibility(View.VISIBLE);
                this.viewText.setVisibility(View.INVISIBLE);
                this.viewDuration.setVisibility(View.INVISIBLE);
                break;
            // Same as the stickers icon, including opening the picker.
            case R.id.sticker_text:
                if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.reset();
                    this.mediaPlayer.stop();
                }
                this.musicLayout.setVisibility(View.INVISIBLE);
                this.titleLayout.setVisibility(View.INVISIBLE);
                this.themesLayout.setVisibility(View.INVISIBLE);
                this.bgLayout.setVisibility(View.INVISIBLE);
                this.framesLayout.setVisibility(View.INVISIBLE);
                this.textLayout.setVisibility(View.INVISIBLE);
                this.animText.setTextColor(Color.parseColor("#ffffff"));
                this.frameText.setTextColor(Color.parseColor("#ffffff"));
                this.bgText.setTextColor(Color.parseColor("#ffffff"));
                this.timeText.setTextColor(Color.parseColor("#ffffff"));
                this.musicText.setTextColor(Color.parseColor("#ffffff"));
                this.textText.setTextColor(Color.parseColor("#ffffff"));
                this.stickerText.setTextColor(Color.parseColor("#e91e63"));
                this.animsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.bgsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.framesButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.durationButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.stickersButton.setColorFilter(Color.parseColor("#e91e63"), PorterDuff.Mode.SRC_ATOP);
                this.textButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.musicButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.viewAnims.setVisibility(View.INVISIBLE);
                this.viewBgs.setVisibility(View.INVISIBLE);
                this.viewFrames.setVisibility(View.INVISIBLE);
                this.viewStickers.setVisibility(View.VISIBLE);
                this.viewMusic.setVisibility(View.INVISIBLE);
                this.viewText.setVisibility(View.INVISIBLE);
                this.viewDuration.setVisibility(View.INVISIBLE);
                startActivityForResult(new Intent(this, Sticker_Selection.class), STICKERS_RESULT);
                break;
            // Same as the text icon, including the dialog.
            case R.id.text_text:
                if (this.textLayout.getVisibility() == View.VISIBLE) {
                    this.textLayout.setVisibility(View.INVISIBLE);
                }
                if (!isFinishing()) {
                    final Dialog textDialog = new Dialog(this);
                    textDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    textDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    textDialog.setContentView(R.layout.custom_dialog_text);
                    textDialog.setCancelable(false);
                    textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    textDialog.getWindow().setGravity(Gravity.CENTER);
                    this.editText = (EditText) textDialog.findViewById(R.id.edittext_dialog);
                    showkeyboard();
                    textDialog.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view1) {
                            PreviewActivity.this.closekeyboard();
                            textDialog.dismiss();
                        }
                    });
                    textDialog.findViewById(R.id.donetext_button).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view1) {
                            if (PreviewActivity.this.editText.getText().toString().equals("")) {
                                Toast.makeText(PreviewActivity.this, "Fields are empty...", Toast.LENGTH_LONG).show();
                            } else {
                                PreviewActivity.this.closekeyboard();
                                textDialog.dismiss();
                                PreviewActivity.this.addtextsticker(PreviewActivity.this.editText.getText().toString().trim(), "f1.ttf", -1, 255);
                                PreviewActivity.this.textLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    textDialog.show();
                }
                this.musicLayout.setVisibility(View.INVISIBLE);
                this.titleLayout.setVisibility(View.INVISIBLE);
                this.themesLayout.setVisibility(View.INVISIBLE);
                this.bgLayout.setVisibility(View.INVISIBLE);
                this.framesLayout.setVisibility(View.INVISIBLE);
                this.animsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.bgsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.framesButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.durationButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.stickersButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.textButton.setColorFilter(Color.parseColor("#e91e63"), PorterDuff.Mode.SRC_ATOP);
                this.musicButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.animText.setTextColor(Color.parseColor("#ffffff"));
                this.frameText.setTextColor(Color.parseColor("#ffffff"));
                this.bgText.setTextColor(Color.parseColor("#ffffff"));
                this.timeText.setTextColor(Color.parseColor("#ffffff"));
                this.musicText.setTextColor(Color.parseColor("#ffffff"));
                this.textText.setTextColor(Color.parseColor("#e91e63"));
                this.stickerText.setTextColor(Color.parseColor("#ffffff"));
                this.viewAnims.setVisibility(View.INVISIBLE);
                this.viewBgs.setVisibility(View.INVISIBLE);
                this.viewFrames.setVisibility(View.INVISIBLE);
                this.viewStickers.setVisibility(View.INVISIBLE);
                this.viewMusic.setVisibility(View.INVISIBLE);
                this.viewText.setVisibility(View.VISIBLE);
                this.viewDuration.setVisibility(View.INVISIBLE);
                break;
            // Same as the duration icon.
            case R.id.time_text:
                this.musicLayout.setVisibility(View.INVISIBLE);
                this.titleLayout.setVisibility(View.VISIBLE);
                this.themesLayout.setVisibility(View.INVISIBLE);
                this.bgLayout.setVisibility(View.INVISIBLE);
                this.framesLayout.setVisibility(View.INVISIBLE);
                this.textLayout.setVisibility(View.INVISIBLE);
                this.animText.setTextColor(Color.parseColor("#ffffff"));
                this.frameText.setTextColor(Color.parseColor("#ffffff"));
                this.bgText.setTextColor(Color.parseColor("#ffffff"));
                this.timeText.setTextColor(Color.parseColor("#e91e63"));
                this.musicText.setTextColor(Color.parseColor("#ffffff"));
                this.textText.setTextColor(Color.parseColor("#ffffff"));
                this.stickerText.setTextColor(Color.parseColor("#ffffff"));
                this.animsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.bgsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.framesButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.durationButton.setColorFilter(Color.parseColor("#e91e63"), PorterDuff.Mode.SRC_ATOP);
                this.stickersButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.textButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.musicButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                this.viewAnims.setVisibility(View.INVISIBLE);
                this.viewBgs.setVisibility(View.INVISIBLE);
                this.viewFrames.setVisibility(View.INVISIBLE);
                this.viewStickers.setVisibility(View.INVISIBLE);
                this.viewMusic.setVisibility(View.INVISIBLE);
                this.viewText.setVisibility(View.INVISIBLE);
                this.viewDuration.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Runs after every click, so switching tabs always clears the sticker selection.
        disablestickers();
    }

    /**
     * Prepares the export: stops the music, applies the scale type again so captured frames match
     * the chosen fit, hides replay, and starts the capture run.
     */
    void prepareCreate() {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null && mediaPlayer2.isPlaying()) {
            this.mediaPlayer.stop();
        }
        int i = GridBitmaps_Activity.image_pos;
        if (i == 1) {
            this.previewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.previewBackImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (i == 0) {
            this.previewImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.previewBackImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        this.replayButton.setVisibility(View.INVISIBLE);
        startVideoCreation();
    }

    /**
     * Shows the progress dialog and replays the slideshow from the first picture in export mode.
     * The first slide starts frame capture, and the last slide calls createVideo. Both loops and
     * animations are stopped and the frame counter reset first, so the frames are numbered from 0
     * with no gaps.
     */
    void startVideoCreation() {
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.progress_dialog = new Dialog(this);
        this.progress_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.progress_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.progress_dialog.setContentView(R.layout.progress_layout);
        this.progress_dialog.setCancelable(false);
        this.progress_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.progress_dialog.getWindow().setGravity(Gravity.CENTER);
        this.progressBar = (ProgressBar) this.progress_dialog.findViewById(R.id.progress_id);
        this.rnd_progress = (RelativeLayout) this.progress_dialog.findViewById(R.id.round_progress);
        this.textone = (TextView) this.progress_dialog.findViewById(R.id.textone);
        this.texttwo = (TextView) this.progress_dialog.findViewById(R.id.texttwo);
        this.audio_text = (TextView) this.progress_dialog.findViewById(R.id.audio_textview);
        this.video_text = (TextView) this.progress_dialog.findViewById(R.id.video_textview);
        this.applyAudioIcon = (ImageView) this.progress_dialog.findViewById(R.id.apply_audio);
        this.applyVideoIcon = (ImageView) this.progress_dialog.findViewById(R.id.apply_video);
        // Shown only once and never on a finishing activity.
        if (!isFinishing() && !isShowing()) {
            this.progress_dialog.show();
        }
        if (this.yoString != null) {
            this.yoString.stop(true);
        }
        if (this.yoString1 != null) {
            this.yoString1.stop(true);
        }
        this.mHandler.removeCallbacks(this.thread2);
        this.mHandler.removeCallbacks(this.thread1);

        runOnUiThread(new Runnable() {
            public void run() {
                previewImage.setImageBitmap(null);
                previewBackImage.setImageBitmap(null);
            }
        });
        this.count = 0;
        imgname = 0;
        // Queued before the two flags below are set; this is enough because the step runs on a
        // later pass of the main loop, after this method returns.
        this.mHandler.postDelayed(this.thread2, 0);
        this.cheakvideocallthread2 = true;
        this.createvideoflag = Boolean.valueOf(true);
        if (Build.VERSION.SDK_INT >= 26) {
            // Importance 3 is the default level; the sound is removed so the progress notification
            // is silent.
            NotificationChannel notificationChannel = new NotificationChannel(this.channelId, "Example Service Channel", 3);
            notificationChannel.setSound(null, null);
            getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }
        // The builder is only made on API 16 and up; ThreadOne and execFFmpegBinary check the same
        // level before using it.
        if (Build.VERSION.SDK_INT >= 16) {
            if (Build.VERSION.SDK_INT >= 26) {
                this.mBuilder = new Notification.Builder(this, this.channelId);
            } else {
                this.mBuilder = new Notification.Builder(this);
            }
            this.mBuilder.setContentText("Video creation in progress...").setSmallIcon(R.mipmap.birth_video_icon);
        }
    }

    /**
     * Builds and runs the FFmpeg command that turns the captured frames into an MP4 under
     * Pictures/BirthdayVideos/videos with a random name from 0 to 999. With music, the cropped and
     * repeated song from fnCropAudio is added as a second input.
     */
    public void createVideo() {
        try {
            this.FileName = "MyVideo_" + new Random().nextInt(1000) + ".mp4";
            String[] strArr;

            if (Global.isAddAudio) {
                // Frames are read as image0.jpg, image1.jpg and so on at 10 per second, so 300
                // frames make 30 seconds. They are encoded as H.264 with the ultrafast preset at
                // quality 25, and -shortest ends the file with the shorter of video and audio.
                strArr = new String[]{"-y", "-r", 10.0f + "", "-i", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "BirthdayVideos" + File.separator + "images" + File.separator + "image%d.jpg", "-i", fnCropAudio().getAbsolutePath(), "-strict", "experimental", "-vcodec", "libx264", "-preset", "ultrafast", "-crf", "25", "-shortest", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "BirthdayVideos" + File.separator + "videos" + File.separator + this.FileName};
                this.FileUrl = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "BirthdayVideos" + File.separator + "videos" + File.separator + this.FileName;
            } else {
                // The silent version has a single input, so -shortest has no effect here.
                strArr = new String[]{"-y", "-r", 10.0f + "", "-i", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "BirthdayVideos" + File.separator + "images" + File.separator + "image%d.jpg", "-strict", "experimental", "-vcodec", "libx264", "-preset", "ultrafast", "-crf", "25", "-shortest", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "BirthdayVideos" + File.separator + "videos" + File.separator + this.FileName};
                this.FileUrl = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "BirthdayVideos" + File.separator + "videos" + File.separator + this.FileName;
            }
            // Asks the media scanner about the output path now; it is scanned again after encoding
            // succeeds.
            MediaScannerConnection.scanFile(this, new String[]{this.FileUrl}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
            for (String arg : strArr) {
                Log.e("Command", arg);
            }
            // The array always has entries at this point, so FFmpeg always runs; a missing native
            // library or any other failure is only printed.
            if (strArr.length != 0) {
                try {
                    execFFmpegBinary(strArr);
                } catch (UnsatisfiedLinkError e) {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else {
                Toast.makeText(this, "value zero", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Returns the panels to the animations tab, as at startup, after a sticker is deleted.
     */
    public void onDelete() {
        this.musicLayout.setVisibility(View.INVISIBLE);
        this.titleLayout.setVisibility(View.INVISIBLE);
        this.themesLayout.setVisibility(View.VISIBLE);
        this.bgLayout.setVisibility(View.INVISIBLE);
        this.framesLayout.setVisibility(View.INVISIBLE);
        this.textLayout.setVisibility(View.INVISIBLE);
        this.textButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        this.bgsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        this.framesButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        this.durationButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        this.stickersButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        this.animsButton.setColorFilter(Color.parseColor("#e91e63"), PorterDuff.Mode.SRC_ATOP);
        this.musicButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
        this.animText.setTextColor(Color.parseColor("#e91e63"));
        this.frameText.setTextColor(Color.parseColor("#ffffff"));
        this.bgText.setTextColor(Color.parseColor("#ffffff"));
        this.timeText.setTextColor(Color.parseColor("#ffffff"));
        this.musicText.setTextColor(Color.parseColor("#ffffff"));
        this.textText.setTextColor(Color.parseColor("#ffffff"));
        this.stickerText.setTextColor(Color.parseColor("#ffffff"));
        this.viewAnims.setVisibility(View.VISIBLE);
        this.viewBgs.setVisibility(View.INVISIBLE);
        this.viewFrames.setVisibility(View.INVISIBLE);
        this.viewStickers.setVisibility(View.INVISIBLE);
        this.viewMusic.setVisibility(View.INVISIBLE);
        this.viewText.setVisibility(View.INVISIBLE);
        this.viewDuration.setVisibility(View.INVISIBLE);
    }

    /**
     * Selects the touched sticker: all are deselected first, a touched text sticker opens the font
     * and colour panel with the text tab highlighted, and a touched picture sticker only gets its
     * border shown.
     */
    public void onTouchDown(View view) {
        disablestickers();
        if (view instanceof AutofitTextRel) {
            this.musicLayout.setVisibility(View.INVISIBLE);
            this.titleLayout.setVisibility(View.INVISIBLE);
            this.themesLayout.setVisibility(View.INVISIBLE);
            this.bgLayout.setVisibility(View.INVISIBLE);
            this.framesLayout.setVisibility(View.INVISIBLE);
            this.textLayout.setVisibility(View.VISIBLE);
            this.animsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
            this.bgsButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
            this.framesButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
            this.durationButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
            this.stickersButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
            this.textButton.setColorFilter(Color.parseColor("#e91e63"), PorterDuff.Mode.SRC_ATOP);
            this.musicButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
            this.animText.setTextColor(Color.parseColor("#ffffff"));
            this.frameText.setTextColor(Color.parseColor("#ffffff"));
            this.bgText.setTextColor(Color.parseColor("#ffffff"));
            this.timeText.setTextColor(Color.parseColor("#ffffff"));
            this.musicText.setTextColor(Color.parseColor("#ffffff"));
            this.textText.setTextColor(Color.parseColor("#e91e63"));
            this.stickerText.setTextColor(Color.parseColor("#ffffff"));
            this.viewAnims.setVisibility(View.INVISIBLE);
            this.viewBgs.setVisibility(View.INVISIBLE);
            this.viewFrames.setVisibility(View.INVISIBLE);
            this.viewStickers.setVisibility(View.INVISIBLE);
            this.viewMusic.setVisibility(View.INVISIBLE);
            this.viewText.setVisibility(View.VISIBLE);
            this.viewDuration.setVisibility(View.INVISIBLE);
        }
        if (view instanceof ResizableStickerView) {
            disablestickers();
            ((ResizableStickerView) view).setBorderVisibility(true);
        }
    }

    /**
     * Hides the border of every sticker in stickerLayout. A visible border is how the colour bar
     * and font list know which stickers to change, and hiding borders keeps them out of captured
     * frames.
     */
    public void disablestickers() {
        int childCount = this.stickerLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.stickerLayout.getChildAt(i);
            if (childAt instanceof AutofitTextRel) {
                ((AutofitTextRel) childAt).setBorderVisibility(false);
            }
            if (childAt instanceof ResizableStickerView) {
                ((ResizableStickerView) childAt).setBorderVisibility(false);
            }
        }
    }

    /**
     * Closes the progress dialog, resets the frame counter, stops both loops and clears the last
     * Glide load so no callback reaches this activity once it is destroyed.
     */
    public void onDestroy() {
        super.onDestroy();
        dismiss();
        imgname = 0;
        this.mHandler.removeCallbacks(this.thread2);
        this.mHandler.removeCallbacks(this.thread1);
        ImageView imageView = this.glideTarget;
        if (imageView != null) {
            Glide.with(getApplicationContext()).clear(imageView);
        }
    }

    /**
     * Runs FFmpeg without blocking. On success it scans the new video, deletes the temporary
     * files, updates the notification, and arranges for the sharing screen to open when the dialog
     * closes; on failure it deletes the frames and closes the dialog.
     */
    private void execFFmpegBinary(final String[] strArr) {
        try {
            FFmpeg.executeAsync(strArr, new ExecuteCallback() {

                public void apply(long j, int i) {
                    // Only return code 0 counts as success. On any other code the progress
                    // dialog is dismissed and the captured frames are removed.
                    if (i == 0) {
                        // Scans the whole Pictures folder and then the new MP4 with its video/mp4
                        // type, so galleries list the file.
                        MediaScannerConnection.scanFile(PreviewActivity.this, new String[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()}, null, new ScanVideo());
                        MediaScannerConnection.scanFile(PreviewActivity.this, new String[]{PreviewActivity.this.FileUrl}, new String[]{"video/mp4"}, null);
                        // Its onPostExecute closes the dialog, which fires the dismiss listener
                        // set a few lines below.
                        new delete_data().execute(new String[0]);
                        if (Build.VERSION.SDK_INT >= 16) {
                            // Tapping the finished notification opens the creations screen,
                            // reusing an existing one on top of the task.
                            Intent intent = new Intent(PreviewActivity.this, New_Gallery.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            PendingIntent activity = PendingIntent.getActivity(PreviewActivity.this, 0, intent, 0);
                            PreviewActivity.this.mBuilder.setContentText("Video is Created.");
                            PreviewActivity.this.mBuilder.setContentIntent(activity);
                            // Zero values with indeterminate false remove the progress bar from
                            // the notification.
                            PreviewActivity.this.mBuilder.setProgress(0, 0, false);
                            PreviewActivity.this.mBuilder.setAutoCancel(true);
                            PreviewActivity.this.mNotifyManager.notify(1001, PreviewActivity.this.mBuilder.build());
                        }
                        // Opening the sharing screen is tied to the dialog closing, so it happens
                        // after delete_data has finished cleaning up.
                        PreviewActivity.this.progress_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            public void onDismiss(DialogInterface dialogInterface) {
                                MyApplication.fromvideo = 1;
                                Intent intent = new Intent(PreviewActivity.this, Sharing_act.class);
                                intent.putExtra("navigation", "fromvideomaker");
                                intent.putExtra("videoUrl", PreviewActivity.this.FileUrl);
                                PreviewActivity.this.startActivity(intent);
                                PreviewActivity.this.finish();
                            }
                        });
                        // Cleared so that a later editor session starts without this song.
                        Global.musicPath = "";
                        Global.isAddAudio = false;
                    } else {
                        // The frame files are deleted off the main thread; the dialog is closed
                        // straight away, with no sharing listener set.
                        new Thread(new Runnable() {
                            public void run() {
                                deleteAllFrame();
                            }
                        }).start();
                        dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The song's length in milliseconds, or 0 when it cannot be read; the retriever is released either way. */
    private long songDurationMs(Uri uri) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(this, uri);
            return Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the bytes of each listed file that exists, in list order, into file, so listing the
     * same song three times makes one file three times as long. A missing entry is skipped, and
     * the output is flushed and closed at the end.
     */
    private void mergeSongs(File file, List<File> list) {
        FileOutputStream fileOutputStream = null;
        try {
            // Opening the output first truncates it, so an existing file with this name is
            // replaced.
            fileOutputStream = new FileOutputStream(file);
            FileInputStream fileInputStream;
            try {
                fileInputStream = new FileInputStream(file);
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                return;
            }
            try {
                for (File part : list) {
                    if (part.exists()) {
                        // Each part is copied in 1 KB chunks and closed by try-with-resources.
                        try (FileInputStream fileInputStream2 = new FileInputStream(part)) {
                            SequenceInputStream sequenceInputStream = new SequenceInputStream(fileInputStream, fileInputStream2);
                            byte[] bArr = new byte[1024];
                            while (true) {
                                int read = fileInputStream2.read(bArr);
                                if (read == -1) {
                                    sequenceInputStream.close();
                                    break;
                                }
                                fileOutputStream.write(bArr, 0, read);
                            }
                        }
                    }
                }
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                fileInputStream.close();
            } catch (Throwable th) {
                // An error while merging leaves the merged file as far as it got, and closes it.
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Makes the music track for export: cuts Global's range out of the song, then repeats the cut
     * enough times to cover the slideshow. When the song cannot be decoded, the original file is
     * returned; an I/O error returns null.
     */
    @SuppressLint({"SimpleDateFormat"})
    public File fnCropAudio() {
        File file;
        File croppedFile;
        try {
            SoundFile create = SoundFile.create(Global.musicPath, new soundfile.ProgressListener() {
                public boolean reportProgress(double d) {
                    return true;
                }
            });
            // Without a decoded song both values are 0; they matter only when create is not null.
            int sampleRate = create != null ? create.getSampleRate() : 0;
            int samplesPerFrame = create != null ? create.getSamplesPerFrame() : 0;
            // writeFile takes its start and length in codec frames, not seconds.
            int secondsToFrames = Utilities.secondsToFrames(Global.minLength, sampleRate, samplesPerFrame);
            int secondsToFrames2 = Utilities.secondsToFrames(Global.maxLength, sampleRate, samplesPerFrame);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("mani ");
            sb2.append(Global.minLength);
            sb2.append(" fff  ");
            sb2.append(Global.maxLength);
            System.out.println(sb2.toString());
            // The private audios folder must exist before writeFile or mergeSongs create files in
            // it.
            new File(getFilesDir().getAbsolutePath() + File.separator + "BirthdayVideos" + File.separator + "audios").mkdirs();
            if (create != null) {
                // Writes the range from minLength to maxLength as a timestamped mp3. The length in
                // frames is the end minus the start; for example, 10 to 40 seconds gives the
                // frames for 30 seconds.
                create.writeFile(file = new File(getFilesDir().getAbsolutePath() + File.separator + "BirthdayVideos" + File.separator + "audios" + File.separator + "myaudio_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date()) + ".mp3"), secondsToFrames, secondsToFrames2 - secondsToFrames);
            } else {
                file = null;
            }
            // With no trimmed file, the untouched song at Global.musicPath is used.
            if (file == null || file.equals("")) {
                croppedFile = new File(Global.musicPath);
            } else {
                // Reads the trimmed file's real length, since frame rounding can make it differ
                // from maxLength minus minLength.
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                long parseLong;
                try {
                    mediaMetadataRetriever.setDataSource(this, Uri.parse(file.getAbsolutePath()));
                    parseLong = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } finally {
                    mediaMetadataRetriever.release();
                }
                long toSeconds = TimeUnit.MILLISECONDS.toSeconds(parseLong);
                int duration = this.slideDuration;
                // A rough target in seconds for the music: the number of pictures times one more
                // than the seconds per slide. 1 second gives 2 per picture, 2 seconds gives 3, 3
                // gives 4, 4 gives 5, and anything else 6.
                int size = duration == 1000 ? this.imageArr.size() * 2 : duration == 2000 ? this.imageArr.size() * 3 : duration == 3000 ? this.imageArr.size() * 4 : duration == 4000 ? this.imageArr.size() * 5 : this.imageArr.size() * 6;
                // How many extra copies are needed: 5 pictures at 3000 ms give a target of 20; a
                // trimmed song of 8 seconds gives 20 / 8 = 2, so 3 copies make about 24 seconds. A
                // song shorter than one second counts as 0 and gives 1 extra copy.
                int extraCopies = toSeconds != 0L ? (int) (size / toSeconds) : 1;
                ArrayList<File> arrayList = new ArrayList<>();
                int copies = 0;
                while (true) {
                    // Adds extraCopies + 1 references to the same trimmed file, so the song is
                    // always used at least once.
                    if (copies >= extraCopies + 1) {
                        break;
                    }
                    arrayList.add(file);
                    copies++;
                }
                // A new timestamp makes this name differ from the trimmed file's, so the merge
                // does not overwrite its own input.
                File mergedFile = new File(getFilesDir().getAbsolutePath() + File.separator + "BirthdayVideos" + File.separator + "audios" + File.separator + "myaudio_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date()) + ".mp3");
                mergeSongs(mergedFile, arrayList);
                croppedFile = mergedFile;
            }
            return croppedFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Closes the progress dialog only when it exists and is showing; it is called both from
     * cleanup and from failures.
     */
    public void dismiss() {
        Dialog dialog = this.progress_dialog;
        if (dialog != null && dialog.isShowing()) {
            this.progress_dialog.dismiss();
        }
    }

    /**
     * True only while the progress dialog exists and is on screen; startVideoCreation checks it so
     * the dialog is not shown twice.
     */
    public boolean isShowing() {
        Dialog dialog = this.progress_dialog;
        return dialog != null && dialog.isShowing();
    }

    /**
     * Handles the music list and the sticker picker. A picked song becomes the whole music range
     * and plays on a new looping player. A returned sticker restarts the music and preview, then
     * adds the sticker. In both cases the slideshow restarts from the first picture.
     */
    @SuppressLint({"NewApi"})
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == ADD_MUSIC && resultCode == RESULT_OK) {
            // The picked track is read from a static field on the music list screen, not from the
            // returned intent.
            Uri parse = Uri.parse(Music_list_activity.selectedSdCardMusicFile.track_data);
            Global.isAddAudio = true;
            long durationMs = songDurationMs(parse);
            Global.mainDuration = TimeUnit.MILLISECONDS.toSeconds(durationMs);
            Global.minLength = 0;
            // The whole song is the range: from 0 to its length in whole seconds.
            Global.maxLength = (int) Global.mainDuration;
            try {
                Global.musicPath = parse.toString();
                // Also kept as the default path, and the flag set, so init would pick this song
                // over the intent's audio.
                this.default_audio_path = parse.toString();
                this.music_default_selected = true;
                // The old player is released before it is replaced, so it does not keep the audio
                // resources.
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.release();
                }
                this.mediaPlayer = new MediaPlayer();
                this.mediaPlayer.setDataSource(Global.musicPath);
                // Only this player loops; the other restart paths rely on musicStopper to rewind
                // to the range start.
                this.mediaPlayer.setLooping(true);
                this.mediaPlayer.prepare();
                this.mediaPlayer.start();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            if (this.yoString != null) {
                this.yoString.stop(true);
            }
            if (this.yoString1 != null) {
                this.yoString1.stop(true);
            }
            this.replayButton.setVisibility(View.INVISIBLE);
            this.count = 0;
            this.previewImage.setImageBitmap(null);
            this.previewBackImage.setImageBitmap(null);
            this.animationstr = this.animation;
            this.mHandler.removeCallbacks(this.thread2);
            this.mHandler.postDelayed(this.thread2, 1);
        } else if (requestCode == STICKERS_RESULT && resultCode == RESULT_OK) {
            // isAddAudio is set only while a song is held, so without music the branch below
            // is skipped and the export takes the silent branch.
            Global.isAddAudio = Global.musicPath != null && !Global.musicPath.isEmpty();
            if (Global.isFromRearrange) {
                Global.isFromRearrange = false;
                // Coming back from rearranging restarts the music once and clears that flag.
                this.mMediaHandler.postDelayed(this.musicStopper, (long) ((Global.maxLength * 1000) - (Global.minLength * 1000)));
                try {
                    this.mediaPlayer.reset();
                    this.mediaPlayer.setDataSource(Global.musicPath);
                    this.mediaPlayer.prepare();
                    Global.isRepeatVideo = true;
                    this.mediaPlayer.start();
                    this.mediaPlayer.seekTo(Global.minLength * 1000);
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            } else if (Global.isAddAudio && Global.musicPath != null) {
                this.mMediaHandler.postDelayed(this.musicStopper, (long) ((Global.maxLength * 1000) - (Global.minLength * 1000)));
                try {
                    this.mediaPlayer.reset();
                    this.mediaPlayer.setDataSource(Global.musicPath);
                    this.mediaPlayer.prepare();
                    Global.isRepeatVideo = true;
                    this.mediaPlayer.start();
                    this.mediaPlayer.seekTo(Global.minLength * 1000);
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            if (this.yoString != null) {
                this.yoString.stop(true);
            }
            if (this.yoString1 != null) {
                this.yoString1.stop(true);
            }
            this.replayButton.setVisibility(View.INVISIBLE);
            this.count = 0;
            this.previewImage.setImageBitmap(null);
            this.previewBackImage.setImageBitmap(null);
            this.animationstr = this.animation;
            this.mHandler.removeCallbacks(this.thread2);
            this.mHandler.postDelayed(this.thread2, 1);
            // Index into the bundled sticker list, 0 when the picker did not send one.
            int stickerPosition = intent.getIntExtra("sticker_position", 0);

            // The sticker picker hands back the chosen sticker's address under "sticker".
            if (intent.getStringExtra("sticker") != null) {
                addPickedSticker(intent.getStringExtra("sticker"));
            } else {
            // Without an address, the bundled sticker at the returned index is decoded and added.
            this.bitmap = BitmapFactory.decodeResource(getResources(), Resource_Class.hb[stickerPosition]);
            addSticker("", "", this.bitmap);
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /** Loads the sticker the picker chose and adds it like a bundled one. */
    private void addPickedSticker(String sticker) {
        // Loads the sticker's address as a bitmap with Glide and adds it when ready. The sticker
        // appears after the load finishes, and nothing is added if the load fails.
        Glide.with(this).asBitmap().load(sticker).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                PreviewActivity.this.bitmap = resource;
                addSticker("", "", resource);
            }

            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Adds a 140 dp square picture sticker centred in stickerLayout and selects it. The offset is
     * half the layout's size minus 70 dp, so if dpToPx(this, 70) returns 210 in a 1080-pixel-wide
     * layout, its left edge is at 330. Other stickers are deselected first.
     */
    private void addSticker(String resId, String stickerPath, Bitmap stickerBitmap) {
        disablestickers();
        ComponentInfo componentInfo = new ComponentInfo();
        componentInfo.setPOS_X((float) ((this.stickerLayout.getWidth() / 2) - ImageUtils.dpToPx(this, 70)));
        componentInfo.setPOS_Y((float) ((this.stickerLayout.getHeight() / 2) - ImageUtils.dpToPx(this, 70)));
        componentInfo.setWIDTH(ImageUtils.dpToPx(this, 140));
        componentInfo.setHEIGHT(ImageUtils.dpToPx(this, 140));
        componentInfo.setROTATION(0.0f);
        componentInfo.setRES_ID(resId);
        componentInfo.setBITMAP(stickerBitmap);
        // The type, opacity and other values describe a plain, fully opaque sticker to
        // ResizableStickerView.
        componentInfo.setCOLORTYPE("colored");
        componentInfo.setTYPE("STICKER");
        componentInfo.setSTC_OPACITY(255);
        componentInfo.setSTC_COLOR(0);
        componentInfo.setSTKR_PATH(stickerPath);
        componentInfo.setFIELD_TWO("0,0");
        ResizableStickerView resizableStickerView = new ResizableStickerView(this);
        resizableStickerView.setComponentInfo(componentInfo);
        if (Build.VERSION.SDK_INT >= 17) {
            resizableStickerView.setId(View.generateViewId());
        }
        this.stickerLayout.addView(resizableStickerView);
        resizableStickerView.setOnTouchCallbackListener(this);
        resizableStickerView.setBorderVisibility(true);
    }

    /**
     * Makes the bundled ringtone at position i the music. The asset is copied into a timestamped
     * mp3 in the private audios folder, its whole length becomes the range, a new player starts
     * it, and the slideshow restarts from the first picture.
     */
    @SuppressLint({"NewApi"})
    public void onStickersClicked(int i) {
        MediaPlayer player = this.mediaPlayer;
        if (player != null && player.isPlaying()) {
            this.mediaPlayer.reset();
            this.mediaPlayer.stop();
        }
        // The file name comes from RingtoneHelper's list at the same position as the clicked row.
        String assetPath = "ringtones/" + RingtoneHelper.getAllRingtones(this).get(i).getAudioFilename();
        AssetManager assets = getAssets();
        InputStream open;
        try {
            open = assets.open(assetPath);
        } catch (IOException e) {
            e.printStackTrace();
            open = null;
        }
        BufferedInputStream bufferedInputStream = new BufferedInputStream(open);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Copies the asset into memory 50 bytes at a time, then writes it out in one go below.
        byte[] chunk = new byte[50];
        try {
            while (true) {
                int read = bufferedInputStream.read(chunk, 0, 50);
                if (read == -1) {
                    break;
                }
                bytes.write(chunk, 0, read);
            }
        } catch (IOException e3) {
            e3.printStackTrace();
        } finally {
            try {
                bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The timestamp down to milliseconds gives each copy its own name, so repeated clicks do
        // not overwrite one another.
        File file = new File(getFilesDir().getAbsolutePath() + File.separator + "BirthdayVideos" + File.separator + "audios" + File.separator + "myaudio_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date()) + ".mp3");
        // The private audios folder is created on first use.
        file.getParentFile().mkdirs();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bytes.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e4) {
            e4.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("audiopath", file.getAbsolutePath());
        intent.putExtra("list_position", i);
        String absolutePath = file.getAbsolutePath();
        Uri fromFile = Uri.fromFile(new File(absolutePath));
        if (fromFile.getPath() != null) {
            try {
                this.extension = FilenameUtils.getExtension(RealPath.getPath(this, fromFile));
            } catch (NumberFormatException e5) {
                e5.printStackTrace();
            } catch (IllegalArgumentException e6) {
                e6.printStackTrace();
            } catch (Exception e7) {
                e7.printStackTrace();
            }
            String ext = this.extension;
            // Checked the same way as in init, so only an mp3 copy becomes the music.
            if (ext != null && ext.equals("mp3")) {
                Global.isAddAudio = true;
                long durationMs = songDurationMs(fromFile);
                Global.mainDuration = TimeUnit.MILLISECONDS.toSeconds(durationMs);
                Global.minLength = 0;
                Global.maxLength = (int) Global.mainDuration;
                try {
                    Global.musicPath = RealPath.getPath(this, fromFile);
                } catch (NumberFormatException e9) {
                    e9.printStackTrace();
                } catch (IllegalArgumentException e10) {
                    e10.printStackTrace();
                } catch (Exception e11) {
                    e11.printStackTrace();
                }
                try {
                    // A new MediaPlayer replaces the field. The previous one was reset above only
                    // if it was playing, and is released here.
                    if (this.mediaPlayer != null) {
                        this.mediaPlayer.release();
                    }
                    this.mediaPlayer = new MediaPlayer();
                    this.mediaPlayer.setDataSource(Global.musicPath);
                    this.mediaPlayer.prepare();
                    this.mediaPlayer.start();

                } catch (Exception e12) {
                    e12.printStackTrace();
                }
            } else {
                Toast.makeText(this, "Please select mp3 file only for audio and try again!", Toast.LENGTH_SHORT).show();
            }

            // Every path through here restarts the preview from the first picture, whether or not
            // the ringtone was accepted.
            if (this.yoString != null) {
                this.yoString.stop(true);
            }
            if (this.yoString1 != null) {
                this.yoString1.stop(true);
            }
            this.replayButton.setVisibility(View.INVISIBLE);
            this.count = 0;
            this.previewImage.setImageBitmap(null);
            this.previewBackImage.setImageBitmap(null);
            this.animationstr = this.animation;
            this.mHandler.removeCallbacks(this.thread2);
            this.mHandler.postDelayed(this.thread2, 1);
        }
    }

    /** Told when the media store has scanned the Pictures folder after an export. */
    private class ScanVideo implements MediaScannerConnection.OnScanCompletedListener {
        public void onScanCompleted(String path, Uri uri) {
            Log.i("PreviewActivity", "Scanned " + path);
        }
    }
}
