/*
 * Holds one ringtone file name, set once by the constructor and only read back afterwards.
 */
package com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.sampleaudio;

/** A sound file under assets/ringtones. */
public class Ringtone {
    private final String audioFilename;

    public Ringtone(String audioFilename) {
        this.audioFilename = audioFilename;
    }

    public String getAudioFilename() {
        return audioFilename;
    }
}
