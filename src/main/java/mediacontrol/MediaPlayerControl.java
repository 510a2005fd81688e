package mediacontrol;

/** What the media controller reads from the player it drives. */
public interface MediaPlayerControl {
    int getCurrentPosition();

    int getDuration();

    int getBufferPercentage();
}
