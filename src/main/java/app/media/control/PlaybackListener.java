/*
 * Declares play, pause, release, and seeking to an int position.
 */
package app.media.control;

public interface PlaybackListener {

    void play();

    void seekTo(int seek);

    void pause();

    void release();

}
