/*
 * Answers the implemented interface from the configuration. a() returns the configuration's field
 * a, the same field ColorProviderImpl reports as the color. b() always returns null.
 */
package com.google.android.libraries.navigation.internal.notificationservice;

import androidx.annotation.Nullable;

import com.google.android.libraries.navigation.internal.un.d_2;
import com.google.android.libraries.navigation.internal.maneuvercard.j_2;

public final class ContentInfoProvider implements j_2 {
    private final d_2 config;

    ContentInfoProvider(d_2 config) {
        this.config = config;
    }

    @Override // com.google.android.libraries.navigation.internal.uq.j_2
    public final int a() {
        return this.config.a;
    }

    @Override // com.google.android.libraries.navigation.internal.uq.j_2
    @Nullable
    public final CharSequence b() {
        return null;
    }
}
