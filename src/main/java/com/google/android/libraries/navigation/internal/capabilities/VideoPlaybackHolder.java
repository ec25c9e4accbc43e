/*
 * Keeps one shared VideoPlaybackProvider, built once at class initialization.
 */
package com.google.android.libraries.navigation.internal.capabilities;

public final class VideoPlaybackHolder {
    public static final VideoPlaybackProvider INSTANCE = new VideoPlaybackProvider();
}
