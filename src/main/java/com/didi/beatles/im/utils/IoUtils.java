package com.didi.beatles.im.utils;

/**
 * The chat's debug logging: its switch and its tags.
 */
public final class IoUtils {

    /** Detailed logs of the chat's receivers; off in the app. */
    public static final boolean DEBUG = false;

    private IoUtils() {
    }

    /** A log tag of the chat: the class name under the chat's prefix. */
    public static String tag(String name) {
        return "IM_" + name;
    }
}
