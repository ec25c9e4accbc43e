package com.didiglobal.driver.core.sdk.hybrid;

import android.os.SystemClock;

import app.hybrid.track.WebViewTracker;

/**
 * Times the loading of a hybrid page: from the page's start, through the start of its url's
 * load, to the end of its first load, which is then logged with the url and whether the container
 * takes over the page's resources.
 */
public class PickUpTipsHandler {
    private final String url;
    private final boolean intercepted;
    private long startTime;
    private long loadTime;
    private boolean finished;

    public PickUpTipsHandler(String url, boolean intercepted) {
        this.url = url;
        this.intercepted = intercepted;
    }

    /** The page starts. */
    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    /** The page's url starts to load. */
    public void show() {
        loadTime = SystemClock.elapsedRealtime();
    }

    /** The page's first load ended; later loads (links, reloads) are not timed. */
    public void finish() {
        if (finished || loadTime == 0) {
            return;
        }
        finished = true;
        long now = SystemClock.elapsedRealtime();
        WebViewTracker.logHybridTrack("loaded in " + (now - loadTime) + "ms (page " + (now - startTime)
                + "ms" + (intercepted ? ", intercepted" : "") + ")", url);
    }
}
