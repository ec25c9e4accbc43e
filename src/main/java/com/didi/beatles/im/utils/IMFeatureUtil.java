package com.didi.beatles.im.utils;

import com.didi.beatles.im.module.entity.IMSession;

import im.core2.IMSwitchChecker;

/**
 * What the chat page may offer: its actions only once the messaging engine has started, and a
 * session's own handling only for a session that the engine has given an id.
 */
public final class IMFeatureUtil {

    private IMFeatureUtil() {
    }

    public static boolean isFeatureEnabled() {
        return IMSwitchChecker.isInitialized();
    }

    public static boolean isSessionSupported(IMSession session) {
        return session != null && session.getSessionId() != 0;
    }
}
