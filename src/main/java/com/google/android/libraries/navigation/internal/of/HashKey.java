/*
 * A key with an int value and a nullable boxed Integer that CachedVerifier maps to a Verdict.
 */
package com.google.android.libraries.navigation.internal.of;

import androidx.annotation.Nullable;

public interface HashKey {
    int getValue();

    @Nullable Integer getBoxedValue();
}
