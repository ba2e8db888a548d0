package media;

/** A media player; isReleased is set once its resources are given back. */
public class MediaPlayer2 {
    public boolean isReleased;
}
