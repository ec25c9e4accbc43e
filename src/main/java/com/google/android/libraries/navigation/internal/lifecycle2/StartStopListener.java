package com.google.android.libraries.navigation.internal.lifecycle2;

/**
 * Notified when something is started and stopped.
 */
public interface StartStopListener {

    /**
     * The class has been started.
     */
    public void onStart();

    /**
     * The class has been stopped.
     */
    public void onStop();
}
