/*
 * Callback contract with playback controls (start, pause, resume, stop), mute, enable and size
 * setting.
 */
package control;

public interface FloatViewTouchCallback {

    void pause();
    void setEnabled(boolean enable);
    void resume();
    void setMute(boolean isMute);
    void stop();
    void start();
    void setSize(int w, int h);
}
