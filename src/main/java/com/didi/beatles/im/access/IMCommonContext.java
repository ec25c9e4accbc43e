package com.didi.beatles.im.access;

import com.didi.beatles.im.access.audio.IMAudioConfig;

/**
 * What the host app tells the messaging module about itself and the signed-in user.
 */
public abstract class IMCommonContext {

    public abstract int getAppChannel();

    public abstract String getVersionName();

    public abstract String getToken();

    public abstract long getUid();

    public IMAudioConfig getAudioConfig() {
        return null;
    }

    public boolean showFeed() {
        return false;
    }

    /** The host's tracker of the messaging pages' events; none by default (they go to the app's). */
    public IMTraceListener getTraceListener() {
        return null;
    }

    /** The kind of client the host is, as the chat page's reports name it. */
    public int getClientType() {
        return 0;
    }
}
