/*
 * Declares a sound player: readiness and playing queries, a Check hook, mute and pause listeners,
 * playing a sound path at a priority, and stop, reset and release.
 */
package app.driver.proxy;

public interface VoiceApi {

    interface Listener {

        void onMuteChanged(boolean isMute);

        void onPauseChanged(boolean isPause);
    }

    interface Check {

        boolean test();
    }

    boolean isReady();

    boolean isPlaying();

    void setCheck(Check check);

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void reset();

    void playSound(String pathSound, int priority);

    void stop();

    void release();
}
