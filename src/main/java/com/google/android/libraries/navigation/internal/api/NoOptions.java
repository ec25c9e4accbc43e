package com.google.android.libraries.navigation.internal.api;

/** Options type for an API that has no options. */
public final class NoOptions implements ApiOptions {
    /**
     * Package-private so the shared NO_OPTIONS is the usual instance.
     */
    NoOptions() {
    }
}
