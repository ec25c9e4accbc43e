/*
 * Playback control surface extending HawaiiYawHandler with stop, looping, reset, close,
 * visibility, source, mute and prepare operations.
 */
package app.media.control;

import app.media.base.HawaiiYawHandler;

import org.jetbrains.annotations.NotNull;

public interface PlaybackController extends HawaiiYawHandler {

    void stop();

    void setLooping(boolean loop);

    void reset();

    void close();

    void hide();

    void show();

    void setSource(@NotNull String source);

    void setMuted(boolean muted);

    void prepare();

}
