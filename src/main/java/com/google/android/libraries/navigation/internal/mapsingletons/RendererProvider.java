/*
 * Factory whose get() reads an Optional RenderBackend from its provider and returns it, or a new
 * DefaultRenderBackend when it is absent. It does this via MapSingletonsModule.rendererOrDefault
 * and ProvisionChecks.checkProvided.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import com.google.android.libraries.geo.mapcore.renderer.RenderBackend;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.ProvisionChecks;
import com.google.android.libraries.navigation.internal.provider.Provider2;

public final class RendererProvider implements Factory {
    private final Provider2<Optional<RenderBackend>> rendererProvider;

    private RendererProvider(Provider2<Optional<RenderBackend>> rendererProvider) {
        this.rendererProvider = rendererProvider;
    }

    @Override
    public Object get() {
        return computeRenderer();
    }

    private RenderBackend computeRenderer() {
        // Nothing is cached, so an absent backend gives a different default instance on each
        // get().
        return rendererOf(rendererProvider.get());
    }

    public static RendererProvider create(Provider2<Optional<RenderBackend>> rendererProvider) {
        return new RendererProvider(rendererProvider);
    }

    /**
     * The parameter is the resolved Optional, not a provider, whatever its name.
     */
    private static RenderBackend rendererOf(Optional<RenderBackend> rendererProvider) {
        return ProvisionChecks.checkProvided(MapSingletonsModule.rendererOrDefault(rendererProvider));
    }
}
