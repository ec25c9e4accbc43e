package com.google.android.apps.gmm.recovery.crashloop;

/**
 * Marker for the foreground Java crash variant.
 */
public final class ForegroundCrashVariant implements JavaCrashloopHandler.JavaCrashVariant {}
