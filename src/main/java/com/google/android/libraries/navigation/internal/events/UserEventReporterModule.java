/*
 * Static provider methods for the event reporter. One reads the accessibility ToggleSettings from
 * a Context inside a tracing scope; the other wraps an Executor in a new ExecutorWrapper.
 */
package com.google.android.libraries.navigation.internal.events;

import android.content.Context;

import com.google.android.libraries.navigation.internal.accessibility.AccessibilityStates;
import com.google.android.libraries.navigation.internal.mapstyle.SettingsOuterClass;
import com.google.android.libraries.navigation.internal.threading.ExecutorWrapper;
import com.google.android.libraries.navigation.internal.tracing.TraceScope;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

import java.util.concurrent.Executor;

public class UserEventReporterModule {
    static SettingsOuterClass.ToggleSettings provideAccessibilityState(Context context) {
        TraceScope scope = Tracing.begin("UserEventReporterModule.getAccessibilityState");
        SettingsOuterClass.ToggleSettings state;
        // Works like try-with-resources: the scope is closed on both paths, and a close failure
        // during an error is attached to that error as suppressed, so the original error is the
        // one that propagates.
        try {
            state = AccessibilityStates.fromContext(context);
        } catch (Throwable error) {
            if (scope != null) {
                try {
                    scope.close();
                } catch (Throwable closeError) {
                    ThrowableSuppressorCompat.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        // On the success path, a close failure is not caught and propagates instead of the state.
        if (scope != null) {
            scope.close();
        }
        return state;
    }

    static Executor wrapExecutor(Executor executor) {
        return new ExecutorWrapper(executor);
    }
}
