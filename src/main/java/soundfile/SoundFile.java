package soundfile;

import android.media.MediaScannerConnection;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.MyApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A sound file read for the song trimmer: ffmpeg decodes it to 16-bit mono PCM, from which the
 * gain of each frame of SAMPLES_PER_FRAME samples is kept for the waveform. writeFile cuts a run
 * of frames out of the original file with ffmpeg.
 */
public class SoundFile {
    public static final int SAMPLE_RATE = 44100;
    public static final int SAMPLES_PER_FRAME = 1024;
    private static final String[] EXTENSIONS = {"mp3", "wav", "3gpp", "3gp", "amr", "aac", "m4a", "ogg", "flac"};

    public File inputFile;
    public int numFrames;
    public int[] frameGains;
    public int numSamples;

    /** Whether the trimmer can read a file with this name's extension. */
    public static boolean isFilenameSupported(String filename) {
        String lower = filename.toLowerCase();
        for (String extension : EXTENSIONS) {
            if (lower.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the file, or returns null when its extension is not supported or it cannot be
     * decoded.
     */
    public static SoundFile create(String fileName, ProgressListener progressListener) throws IOException {
        File file = new File(fileName);
        if (!file.exists()) {
            throw new java.io.FileNotFoundException(fileName);
        }
        if (!isFilenameSupported(fileName)) {
            return null;
        }
        SoundFile soundFile = new SoundFile();
        soundFile.inputFile = file;
        File pcm = File.createTempFile("soundfile", ".pcm");
        try {
            int rc = FFmpeg.execute(new String[]{"-y", "-v", "error", "-i", file.getAbsolutePath(), "-ac", "1", "-ar", String.valueOf(SAMPLE_RATE), "-f", "s16le", pcm.getAbsolutePath()});
            if (rc != 0) {
                return null;
            }
            soundFile.readPcm(pcm, progressListener);
        } finally {
            pcm.delete();
        }
        return soundFile;
    }

    private void readPcm(File pcm, ProgressListener progressListener) throws IOException {
        long length = pcm.length();
        numSamples = (int) (length / 2);
        numFrames = (numSamples + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME;
        frameGains = new int[numFrames];
        InputStream in = new BufferedInputStream(new FileInputStream(pcm));
        try {
            byte[] buffer = new byte[SAMPLES_PER_FRAME * 2];
            for (int frame = 0; frame < numFrames; frame++) {
                int read = 0;
                while (read < buffer.length) {
                    int n = in.read(buffer, read, buffer.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                // The frame's gain is its loudest sample, scaled to 0..255 like the waveform draws.
                int max = 0;
                for (int i = 0; i + 1 < read; i += 2) {
                    int sample = Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8)));
                    if (sample > max) {
                        max = sample;
                    }
                }
                frameGains[frame] = (int) Math.sqrt(max);
                if (progressListener != null && frame % 64 == 0
                        && !progressListener.reportProgress((double) frame / numFrames)) {
                    break;
                }
            }
        } finally {
            in.close();
        }
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    public int getSampleRate() {
        return SAMPLE_RATE;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    /**
     * Where frame starts in the file, for playing only a part of it; -1, as the frames are read
     * from ffmpeg's decoding of the file and their place in it is not known.
     */
    public int frameToByteOffset(int frame) {
        return -1;
    }

    /**
     * Writes numFrames frames from startFrame on into outputFile, in the format its extension
     * names.
     */
    public void writeFile(File outputFile, int startFrame, int numFrames) throws IOException {
        double start = (double) startFrame * SAMPLES_PER_FRAME / SAMPLE_RATE;
        double duration = (double) numFrames * SAMPLES_PER_FRAME / SAMPLE_RATE;
        File parent = outputFile.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        int rc = FFmpeg.execute(new String[]{"-y", "-v", "error", "-i", inputFile.getAbsolutePath(),
                "-ss", String.format(java.util.Locale.US, "%.3f", start), "-t", String.format(java.util.Locale.US, "%.3f", duration),
                outputFile.getAbsolutePath()});
        if (rc != 0) {
            throw new IOException("ffmpeg failed with code " + rc);
        }
    }

    /** Lets the media store know of a written file. */
    public static void notifyFileWritten(String path, MediaScannerConnection.OnScanCompletedListener listener) {
        MediaScannerConnection.scanFile(MyApplication.getInstance(), new String[]{path}, null, listener);
    }
}
