package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.audioTrimmer;

public class Utilities {
    /** The number of codec frames in the given seconds, for SoundFile.writeFile. */
    public static int secondsToFrames(double seconds, int sampleRate, int samplesPerFrame) {
        return (int) (1.0 * seconds * sampleRate / samplesPerFrame + 0.5);
    }
}
