package com.google.android.libraries.navigation.internal.api;

/** Base interface for API options to be implemented. */
public interface ApiOptions {
    /**
     * Shared instance for APIs without options.
     */
    public static final NoOptions NO_OPTIONS = new NoOptions();
}
