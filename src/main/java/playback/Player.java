/*
 * Contract for text playback: indexed play, stop, initialize and release.
 */
package playback;

import status.callback.StatusListener;

interface Player {
    boolean play(String text, StatusListener callback, int index);
    void stop(int index);
    void initialize();
    void release();
}
