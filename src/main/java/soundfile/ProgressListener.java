package soundfile;

/**
 * Told how far SoundFile.create has read; returning false stops the reading.
 */
public interface ProgressListener {
    boolean reportProgress(double fractionComplete);
}
