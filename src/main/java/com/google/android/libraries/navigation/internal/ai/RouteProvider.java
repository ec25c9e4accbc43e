package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.providers2.a_2;
import com.google.android.libraries.navigation.internal.session8.SessionServices;
import com.google.android.libraries.navigation.internal.telemetry.Telemetry;

/** A {@link g_2} implementation that provides an instance of {@link Telemetry}. */
public final class RouteProvider implements g_2 {

    private final a_2<SessionServices> factory;

    private RouteProvider(a_2<SessionServices> factory) {
        this.factory = factory;
    }

    /** Constructs a new {@link RouteProvider} instance. */
    public static RouteProvider create(a_2<SessionServices> factory) {
        return new RouteProvider(factory);
    }

    /** Provides {@link Telemetry} from the given services. */
    public static Telemetry provideTelemetry(SessionServices services) {
        return k_2.b(services.getGuidanceModel());
    }

    @Override
    public final Object a() {
        return getRoute();
    }

    private final Telemetry getRoute() {
        return provideTelemetry(factory.a());
    }
}
