package app.driver.proxy;

import app.services.ServiceLocator;

/**
 * Forwards to the VoiceApi bound in ServiceLocator. With none, playback calls do nothing and
 * isReady() and isPlaying() return false.
 */
public final class VoiceFacade implements VoiceApi {

    private final VoiceApi delegate;

    private VoiceFacade() {
        this.delegate = ServiceLocator.lookup(VoiceApi.class).get();
    }

    public static VoiceFacade getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final boolean isReady() {
        return delegate != null && delegate.isReady();
    }

    @Override
    public final boolean isPlaying() {
        return delegate != null && delegate.isPlaying();
    }

    /**
     * The callers' names for the online state: online is isPlaying, going online is stop (the
     * start-off request) and going offline is reset (the end-off request).
     */
    public final boolean isOnline() {
        return isPlaying();
    }

    /**
     * Another of the callers' names for the online state (the order collector reports 9999, on
     * duty, while it is true).
     */
    public final boolean isEnabled() {
        return isOnline();
    }

    /** The safety card's names for the sign-in state and the way to sign in (LoginFacade's). */
    public final boolean isLoggedIn() {
        return LoginFacade.getInstance().isLogin();
    }

    public final void login() {
        LoginFacade.getInstance().returnToLogin();
    }

    public final void goOnline() {
        stop();
    }

    public final void goOffline() {
        reset();
    }

    @Override
    public final void setCheck(Check check) {
        if (delegate != null) {
            delegate.setCheck(check);
        }
    }

    @Override
    public final void addListener(Listener listener) {
        if (delegate != null) {
            delegate.addListener(listener);
        }
    }

    @Override
    public final void removeListener(Listener listener) {
        if (delegate != null) {
            delegate.removeListener(listener);
        }
    }

    @Override
    public final void reset() {
        if (delegate != null) {
            delegate.reset();
        }
    }

    @Override
    public final void playSound(String pathSound, int priority) {
        if (delegate != null) {
            delegate.playSound(pathSound, priority);
        }
    }

    @Override
    public final void stop() {
        if (delegate != null) {
            delegate.stop();
        }
    }

    @Override
    public final void release() {
        if (delegate != null) {
            delegate.release();
        }
    }

    /**
     * Lazy, thread-safe initialization by the JVM on the first getInstance() call.
     */
    private static final class InstanceHolder {
        static final VoiceFacade INSTANCE = new VoiceFacade();
    }
}
