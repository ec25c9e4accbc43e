/*
 * Two getters each return a Boolean future, so callers read the value only after completion.
 */
package com.google.android.libraries.navigation.internal.toggles2;

import com.google.android.libraries.navigation.internal.abn.ListenableFuture;

/**
 * Provides futures that have boolean values.
 */
public interface BooleanFlags {
    public ListenableFuture<Boolean> getFirstFlag();

    public ListenableFuture<Boolean> getSecondFlag();
}
