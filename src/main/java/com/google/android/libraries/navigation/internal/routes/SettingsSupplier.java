/*
 * Supplies a RenderTarget on demand: a() calls loadSettings, which casts the object from
 * provider.a() to RenderEngine and asks it for the target for DensityUtils.create("", 0).
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.render2.RenderEngine;
import com.google.android.libraries.navigation.internal.render2.RenderTarget;

final class SettingsSupplier implements cc_2 {

    /**
     * The provider of the render engine.
     */
    private final a_2 provider;

    /**
     * Loads settings from the provider.
     */
    private RenderTarget loadSettings() {
        // Nothing is cached, so each a() repeats this lookup; a non-RenderEngine result throws
        // ClassCastException.
        return ((RenderEngine) provider.a()).getTarget(DensityUtils.create("", 0));
    }

    SettingsSupplier(a_2 provider) {
        this.provider = provider;
    }

    @Override
    public final Object a() {
        return loadSettings();
    }
}
