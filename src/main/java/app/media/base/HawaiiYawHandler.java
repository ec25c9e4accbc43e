package app.media.base;

/**
 * The base type of the order card's playback controls (PlaybackController); no caller reads a
 * member of its own.
 */
public interface HawaiiYawHandler {
}
