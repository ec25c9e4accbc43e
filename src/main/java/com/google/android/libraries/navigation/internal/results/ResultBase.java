/*
 * Abstract ConfigMarker exposing a DistanceOptions state, an optional SessionResult and a
 * readiness flag, all supplied by subclasses; getResult is the one concrete method.
 */
package com.google.android.libraries.navigation.internal.results;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.markers.ConfigMarker;
import com.google.android.libraries.navigation.internal.routemodel.DistanceOptions;
import com.google.android.libraries.navigation.internal.session2.SessionResult;

public abstract class ResultBase implements ConfigMarker {
    public abstract DistanceOptions getState();

    /**
     * Unwraps getOptionalResult through get; being final, its value can change only when a
     * subclass overrides getOptionalResult.
     */
    public final SessionResult getResult() {
        return getOptionalResult().get();
    }

    public abstract Optional<SessionResult> getOptionalResult();

    public abstract boolean isReady();
}
