/*
 * Injection factory that turns a Context provider into an accessibility ToggleSettings value. Each
 * get() pulls the Context and passes it to UserEventReporterModule.provideAccessibilityState. The
 * result goes through Providers2.checkProvided before it is returned.
 */
package com.google.android.libraries.navigation.internal.events;

import android.content.Context;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.mapstyle.SettingsOuterClass;

public final class AccessibilityStateFactory implements Factory {
    private final Provider2<Context> context;

    private AccessibilityStateFactory(Provider2<Context> context) {
        this.context = context;
    }

    public static AccessibilityStateFactory create(Provider2<Context> context) {
        return new AccessibilityStateFactory(context);
    }

    /**
     * Computes a new state on every call, because nothing is cached here, so each get() repeats
     * the module lookup and its tracing scope.
     */
    private static SettingsOuterClass.ToggleSettings provideAccessibilityState(Context context) {
        return Providers2.checkProvided(UserEventReporterModule.provideAccessibilityState(context));
    }

    @Override
    public final Object get() {
        return provideAccessibilityState(this.context.get());
    }
}
