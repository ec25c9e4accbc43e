package com.google.android.apps.gmm.recovery.crashloop;

/**
 * Marker for the background Java crash variant.
 */
public final class BackgroundCrashVariant implements JavaCrashloopHandler.JavaCrashVariant {}
