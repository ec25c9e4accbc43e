/*
 * Builds a new RouteCostModel from the two providers the factory was created with, once per call
 * to a(). A factory can only be obtained through create(), because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.routing5;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.ajg.Provider2;
import com.google.android.libraries.navigation.internal.ce.FeatureGate;

public final class ComponentFactory implements Factory
{
    private final Provider2<RouteModifier> modifierProvider;
    private final Provider2<FeatureGate> loggerProvider;
    
    private ComponentFactory(final Provider2<RouteModifier> modifierProvider, final Provider2<FeatureGate> loggerProvider) {
        this.modifierProvider = modifierProvider;
        this.loggerProvider = loggerProvider;
    }
    
    public static ComponentFactory create(final Provider2<RouteModifier> modifierProvider, final Provider2<FeatureGate> loggerProvider) {
        return new ComponentFactory(modifierProvider, loggerProvider);
    }
    
    private static RouteCostModel newComponent(final Provider2<RouteModifier> modifierProvider, final Provider2<FeatureGate> loggerProvider) {
        return new RouteCostModel(modifierProvider, loggerProvider);
    }
    
    private final RouteCostModel createComponent() {
        return newComponent(this.modifierProvider, this.loggerProvider);
    }

    /**
     * Each call constructs a fresh RouteCostModel and caches nothing, so callers that need one
     * shared instance must keep it themselves.
     */
    @Override
    public final Object a() {
        return this.createComponent();
    }
}
