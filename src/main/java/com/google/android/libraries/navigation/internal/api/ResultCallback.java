package com.google.android.libraries.navigation.internal.api;

import androidx.annotation.NonNull;

/** Callback interface for being notified that a result is available. */
public interface ResultCallback<R extends Result2> {
    /**
     * Called with the completed result, never null.
     */
    public void onResult(@NonNull R r);
}
