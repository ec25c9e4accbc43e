/*
 * Wraps a MapConfiguration as a Transformer, which ViewBuilders installs on the map builder when a
 * configuration is present. Each apply call asks the stored configuration to build a style
 * descriptor for the given ToastManager.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.mapcomponent.Transformer;
import com.google.android.libraries.navigation.internal.styling.MapConfiguration;
import com.google.android.libraries.navigation.internal.styling.StyleDescriptor;
import com.google.android.libraries.navigation.internal.ui.ToastManager;

public final class ConfigurationApplier implements Transformer {
    /**
     * Set only by the constructor and never reassigned, so every apply call uses the same
     * configuration object.
     */
    private MapConfiguration config;

    // The incoming descriptor is ignored; a new one is built from the configuration.
    @Override
    public final StyleDescriptor apply(StyleDescriptor descriptor, ToastManager viewport) {
        return config.createDescriptor(viewport);
    }

    public ConfigurationApplier(MapConfiguration config) {
        this.config = config;
    }
}
