/*
 * Builds RouteOptionsController instances for a dependency graph: newInstance captures seven
 * providers, and each call to a() constructs a new controller from them. Five providers are
 * wrapped by d_2.a and handed over as providers, while the route config writer and the listener
 * holder are resolved at creation by calling a() on their providers. Arguments are matched by
 * position, so the controller's featureFlagsProvider receives restrictionProvider and its
 * routeConfigWriterProvider receives routeStateHolderProvider. When editing any parameter list,
 * keep the orders of newInstance, the constructor, create and the controller aligned.
 */
package com.google.android.libraries.navigation.internal.db;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.d_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.bp.h;
import com.google.android.libraries.navigation.internal.ce.b_2;
import com.google.android.libraries.navigation.internal.et.c_2;

public final class RouteOptionsControllerFactory implements g_2 {
    private final a_2<b_2> routeConfigWriterProvider;
    private final a_2<c_2> sessionProvider;
    private final a_2<as_2<j_2>> assistantProvider;
    private final a_2<com.google.android.libraries.navigation.internal.ce.a_2> userProfileProvider;
    private final a_2<h> routeStateHolderProvider;
    private final a_2<com.google.android.libraries.navigation.internal.co.c_2> restrictionProvider;
    private final a_2<com.google.android.libraries.navigation.internal.je.d_2> settingsProvider;

    /**
     * Takes the same providers in the same order as the private constructor, which stores them
     * unchanged.
     */
    public static RouteOptionsControllerFactory newInstance(a_2<com.google.android.libraries.navigation.internal.je.d_2> settingsProvider, a_2<c_2> sessionProvider, a_2<com.google.android.libraries.navigation.internal.co.c_2> restrictionProvider, a_2<com.google.android.libraries.navigation.internal.ce.a_2> userProfileProvider, a_2<h> routeStateHolderProvider, a_2<b_2> routeConfigWriterProvider, a_2<as_2<j_2>> assistantProvider) {
        return new RouteOptionsControllerFactory(settingsProvider, sessionProvider, restrictionProvider, userProfileProvider, routeStateHolderProvider, routeConfigWriterProvider, assistantProvider);
    }

    /**
     * Passes its arguments positionally to the controller constructor, whose parameter order it
     * mirrors.
     */
    private static RouteOptionsController create(com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.je.d_2> settings, com.google.android.libraries.navigation.internal.aig.a_2<c_2> session, com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.co.c_2> restriction, com.google.android.libraries.navigation.internal.aig.a_2<com.google.android.libraries.navigation.internal.ce.a_2> userProfile, com.google.android.libraries.navigation.internal.aig.a_2<h> routeStateHolder, b_2 routeConfigWriter, as_2<j_2> assistant) {
        return new RouteOptionsController(settings, session, restriction, userProfile, routeStateHolder, routeConfigWriter, assistant);
    }

    private RouteOptionsControllerFactory(a_2<com.google.android.libraries.navigation.internal.je.d_2> settingsProvider, a_2<c_2> sessionProvider, a_2<com.google.android.libraries.navigation.internal.co.c_2> restrictionProvider, a_2<com.google.android.libraries.navigation.internal.ce.a_2> userProfileProvider, a_2<h> routeStateHolderProvider, a_2<b_2> routeConfigWriterProvider, a_2<as_2<j_2>> assistantProvider) {
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.userProfileProvider = userProfileProvider;
        this.routeStateHolderProvider = routeStateHolderProvider;
        this.restrictionProvider = restrictionProvider;
        this.routeConfigWriterProvider = routeConfigWriterProvider;
        this.assistantProvider = assistantProvider;
    }

    @Override
    public final Object a() {
        return provideController();
    }

    private final RouteOptionsController provideController() {
        // The last two arguments call a() now, so their values are fixed per controller, while the
        // other five are passed as wrapped providers rather than values.
        return create(d_2.a(this.settingsProvider), d_2.a(this.sessionProvider), d_2.a(this.restrictionProvider), d_2.a(this.userProfileProvider), d_2.a(this.routeStateHolderProvider), this.routeConfigWriterProvider.a(), this.assistantProvider.a());
    }
}
