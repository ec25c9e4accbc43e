/*
 * Produces the engine inside a trace scope. When the settings flag enabledC is set, the engine
 * comes from the data provider; otherwise it comes from the builder. An optional EngineListener is
 * then told about the new engine. The scope is closed on success and on failure; if closing fails
 * during a failure, that error is attached as suppressed to the original one, which is rethrown.
 */
package com.google.android.libraries.navigation.internal.cronetengine;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.deferred.DataProvider;
import com.google.android.libraries.navigation.internal.engineobservers.EngineListener;
import com.google.android.libraries.navigation.internal.messages2.SettingsMessage;
import com.google.android.libraries.navigation.internal.tracing.TraceScope;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

import org.chromium.net.CronetEngine;

public class CronetEngineCreator {
    static CronetEngine createEngine(CronetEngineBuilder cronetEngineBuilder, SettingsMessage settingsMessage, DataProvider<CronetEngine> dataProvider, Optional<EngineListener> optional) {
        TraceScope scope = Tracing.begin("CronetServerChannel initialization");
        CronetEngine engine;
        try {
            // Only one source is consulted, so the builder never runs when enabledC is set.
            engine = settingsMessage.enabledC ? dataProvider.get() : cronetEngineBuilder.build();
            EngineListener engineListener = optional.orNull();
            if (engineListener != null) {
                engineListener.onEngineCreated(engine);
            }
        } catch (Throwable error) {
            if (scope != null) {
                try {
                    scope.close();
                } catch (Throwable closeError) {
                    CronetThrowables.addSuppressed(error, closeError);
                }
            }
            throw error;
        }
        if (scope != null) {
            scope.close();
        }
        return engine;
    }
}
