/*
 * A process-wide singleton that forwards every Player call to a single TtsPlayer it creates when
 * it is first built.
 */
package playback;

import status.callback.StatusListener;

public class TtsEngine implements Player {

    private Player delegate;

    /**
     * The JVM initializes Holder, and with it the engine and its TtsPlayer, only on the first
     * getInstance call.
     */
    private static class Holder {
        private static TtsEngine INSTANCE = new TtsEngine();
    }

    public static TtsEngine getInstance() {
        return TtsEngine.Holder.INSTANCE;
    }

    private TtsEngine() {
        delegate = new TtsPlayer();
    }

    @Override
    public boolean play(String text, StatusListener callback, int index) { return delegate.play(text, callback, index); }

    @Override
    public void stop(int index) { delegate.stop(index); }

    @Override
    public void initialize() { delegate.initialize(); }

    @Override
    public void release() { delegate.release(); }
}
