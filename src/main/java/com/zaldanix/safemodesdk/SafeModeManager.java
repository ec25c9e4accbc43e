package com.zaldanix.safemodesdk;

import android.content.Context;

import app.safemode.SafeModeInitializer;
import safemode.strategy.SafeModeController;

/**
 * Safe mode's entry: init starts the launch watch and installs the crash handler
 * (SafeModeInitializer), whose crashes come to onCrash; the app's State gives the server config.
 * enterSafeMode runs the recovery steps without a crash.
 */
public final class SafeModeManager {

    public static final SafeModeManager instance = new SafeModeManager();
    /** Same as instance. */
    public static final SafeModeManager INSTANCE = instance;
    public static final Companion Companion = new Companion();

    private volatile State state;

    private SafeModeManager() {
    }

    public void init(Context context) {
        SafeModeConfig.APPSTARTTIME = System.currentTimeMillis();
        SafeModeController.init(context);
        SafeModeInitializer.install(context);
    }

    public void setState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    /** crashType 1: an uncaught crash; 0: safe mode asked for without one. */
    public void onCrash(Thread thread, Throwable throwable, int crashType) {
        SafeModeController.getInstance().onCrash(thread, throwable, crashType);
    }

    public static final class Companion {
        private Companion() {
        }

        public void enterSafeMode(Thread thread, Throwable throwable, int crashType) {
            instance.onCrash(thread, throwable, crashType);
        }
    }

    /** What the app tells safe mode. */
    public interface State {
        /** The server's config, or null while none came. */
        SafeModeConfig getConfig();

        boolean isSafeModeEnabled();

        /** Asks for the config again and notifies the lock once the answer is in. */
        void applyResult(Object lock);
    }
}
