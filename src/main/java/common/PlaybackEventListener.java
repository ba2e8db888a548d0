package common;

/** Listens to the events of a media player. */
public interface PlaybackEventListener {
}
