/*
 * Resolves the music file for a video, measures its length and works out how long each pass of the
 * track plays and whether it fades out. loadMusic either copies a numbered bundled track from the
 * app assets into a fixed file under the app's files directory, or points at a downloaded song
 * named by the NetworkUtils category and name. It then reads the track duration and derives
 * clipDuration and fadeOutTime from the target length. Unless skipPlayer is set, it builds a
 * looping MediaPlayer in PlaybackState and writes end position and fade length into sharedState.
 */
package music;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;

import app.ui.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import playback.PlaybackState;

import app.util.StringUtils;

public final class MusicTrackLoader {
    public Context context;
    /**
     * Seconds of the track played per loop, derived in loadMusic from the track and target
     * lengths.
     */
    public float clipDuration;
    public Uri musicUri;
    /**
     * Seconds of fade before the loop end; loadMusic sets only 0 or 1.
     */
    public float fadeOutTime;
    /**
     * When true, a track shorter than the target plays in full each loop, with no shortening and
     * no fade.
     */
    public boolean noFade;
    public Uri outputUri;
    /**
     * When true, the shared state keeps the player's full duration as end position and a zero fade
     * length.
     */
    public boolean isPreview;
    public boolean muted;
    /**
     * Its endPosition and fadeLength, set here, are the values a VolumeFadeThread reads from the
     * PlaybackState it is given.
     */
    public static PlaybackState sharedState;
    public float trackDuration;
    public boolean skipPlayer = false;

    public final void loadMusic(float targetDuration, int musicType, int option) throws IOException {

        muted = true;
        noFade = true;
        Uri stringBuilder;
        outputUri = null;

        Context context = this.context;
        // Types 1 to 8 pick the asset music_1 to music_8; any other type uses the downloaded song
        // path.
        if (musicType >= 1 && musicType <= 8) {

            System.out.println("musicvalueddd " + musicType);

            String assetName;
            if (musicType == 1) {
                assetName = "music_1";
            } else if (musicType == 2) {
                assetName = "music_2";
            } else if (musicType == 3) {
                assetName = "music_3";
            } else if (musicType == 4) {
                assetName = "music_4";
            } else if (musicType == 5) {
                assetName = "music_5";
            } else if (musicType == 6) {
                assetName = "music_6";
            } else if (musicType == 7) {
                assetName = "music_7";
            } else if (musicType == 8) {
                assetName = "music_8";
            } else {
                assetName = "";
            }

            StringBuilder mPath = new StringBuilder().append(context.getFilesDir().getAbsolutePath()).append(File.separator)
                    .append("Birthday Video Maker").append(File.separator).append("English Songs");
            // Every bundled track is copied to the same 2.mp3 file, so an earlier copy is deleted
            // and replaced.
            String mPath2 = StringUtils.concat(mPath, File.separator, "2.mp3");
            File mFile = new File(mPath2);
            if (mFile.exists()) {
                mFile.delete();
            }

            // Copy the bundled track out of the assets
            String assetFile = assetName.concat(".mp3");
            // Copies in 1 KB chunks; a failed open or copy is only logged and the method carries
            // on with the file path.
            try (InputStream mInput = context.getAssets().open(assetFile);
                 FileOutputStream mOutput = new FileOutputStream(mFile)) {
                byte[] mBuffer = new byte[1024];
                int mLength;
                while ((mLength = mInput.read(mBuffer)) > 0) {
                    mOutput.write(mBuffer, 0, mLength);
                }
            } catch (Exception mException) {
                System.out.println("chhhhkkkkkkkkkkkk" + mException.getMessage());
            }

            outputUri = Uri.parse("file:///" + mFile.getAbsolutePath());

            // Bundled tracks skip the fit-to-length logic, except track 3 with option 6.
            noFade = !(musicType == 3 && option == 6);

        } else {
            System.out.println("musicvalueddd " + musicType);

            stringBuilder = Uri.parse(context.getFilesDir().getPath() + File.separator + "Birthday Video Maker" + File.separator + NetworkUtils.songCategory + " Songs" + File.separator + NetworkUtils.songName + ".mp3");

            outputUri = stringBuilder;
            noFade = false;
        }

        if (muted) {

            trackDuration = 0;
            // Duration metadata is in milliseconds; a missing or unparsable value leaves
            // trackDuration at 0, and the retriever is released on both paths.
            MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
            try {
                metaRetriver.setDataSource(context, outputUri);
                String duration =
                        metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                trackDuration = Integer.parseInt(duration) / 1000f;

                metaRetriver.release();
            } catch (Exception mException) {
                metaRetriver.release();
            }

            clipDuration = trackDuration;
            fadeOutTime = 0;

            // A track at least as long as the target is cut to the target and fades out over 1
            // second.
            if (clipDuration >= targetDuration) {
                clipDuration = targetDuration;
                fadeOutTime = 1;
            } else {
                if (noFade) {
                    clipDuration = trackDuration;
                } else {
                    // Shortens each loop so the last partial pass is not a tiny fragment: target
                    // 25 s and track 8 s give min 4, repeats 3 and remainder 1, which is under 4,
                    // so clipDuration becomes (25 - 4) / 3 = 7 s.
                    float min = Math.min(this.trackDuration / 2.0f, 5.0f);
                    int repeats = (int) (targetDuration / this.trackDuration);
                    float remainder = targetDuration - (this.trackDuration * repeats);
                    if (remainder <= 0.0f || remainder >= min) {
                        this.clipDuration = this.trackDuration;
                    } else {
                        this.clipDuration = (targetDuration - min) / repeats;
                    }
                    if (this.clipDuration > this.trackDuration) {
                        this.clipDuration = this.trackDuration;
                    }
                    // Only loops longer than 3 seconds get the 1 second fade.
                    if (this.clipDuration > 3.0f) {
                        this.fadeOutTime = 1.0f;
                    }
                }
            }

            if (!skipPlayer) {
                try {
                    PlaybackState mStaticState = sharedState;
                    Uri uD = this.outputUri;

                    int mStart = 0;

                    mStaticState.endPosition = mStart;
                    mStaticState.fadeLength = 0;
                    // The player is created from the PlaybackState context, and looping plus
                    // volume are applied only when creation returned a player.
                    PlaybackState.player = MediaPlayer.create((Context) mStaticState.context, uD);
                    if (PlaybackState.player != null) {
                        PlaybackState.player.setLooping(true);
                    }
                    if (PlaybackState.player != null) {
                        if (mStaticState.muted) {
                            PlaybackState.player.setVolume(0, 0);
                        } else {
                            PlaybackState.player.setVolume(1, 1);
                        }
                    }

                    // By default the loop spans the whole file with no fade; a non-preview load
                    // replaces these with clipDuration and fadeOutTime in milliseconds, so 7 s
                    // becomes 7000.
                    mStaticState.endPosition = PlaybackState.player.getDuration();
                    mStaticState.fadeLength = 0;

                    if (!isPreview) {
                        PlaybackState s = sharedState;
                        s.endPosition = (int) (clipDuration * 1000);
                        s.fadeLength = (int) (fadeOutTime * 1000);
                    }

                } catch (Exception mEx) {
                    System.out.println("aaa Errorrrrr music3" + mEx.getMessage());
                }
            }
        }
    }
}
