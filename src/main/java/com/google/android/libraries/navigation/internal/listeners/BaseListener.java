package com.google.android.libraries.navigation.internal.listeners;

/** Interface for all extended listeners. */
public interface BaseListener {
}
