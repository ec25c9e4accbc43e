/*
 * Builds a Renderer from fourteen a_2 configuration suppliers by passing them into a
 * NavConfigFactory, which the return type requires to be a Renderer. RendererCache and
 * LegacyRendererHolder call this when their host changes.
 */
package com.google.android.libraries.navigation.internal.ai;

import com.google.android.libraries.navigation.internal.providers2.a_2;
import com.google.android.libraries.navigation.internal.config.Renderer;
import com.google.android.libraries.navigation.internal.messages3.CacheSettings;
import com.google.android.libraries.navigation.internal.messages3.NavigationDisplayOptions;
import com.google.android.libraries.navigation.internal.messages3.OverlayConfig;
import com.google.android.libraries.navigation.internal.messages3.PhotoOverlayConfig;
import com.google.android.libraries.navigation.internal.messages3.Settings2;
import com.google.android.libraries.navigation.internal.messages6.AddressOptions;
import com.google.android.libraries.navigation.internal.messages6.ClientOptions;
import com.google.android.libraries.navigation.internal.messages6.IncidentConfig;
import com.google.android.libraries.navigation.internal.messages6.LoggingConfig;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.messages6.ZoomSettingsMessage;
import com.google.android.libraries.navigation.internal.navstate2.AudioController;
import com.google.android.libraries.navigation.internal.styling.TileSpec;

public final class RendererModule {

    public static Renderer newRendererFactory(
        a_2<NavigationDisplayOptions> navigationDisplayOptions,
        a_2<Settings2> settings,
        a_2<LoggingConfig> loggingConfig,
        a_2<PhotoOverlayConfig> photoOverlayConfig,
        a_2<ClientOptions> clientOptions,
        a_2<AudioController>
                audioControllerOptions,
        a_2<OverlayConfig>
                overlayConfig,
        a_2<TileSpec> glifConfig,
        a_2<AddressOptions> userAccountsConfig,
        a_2<ZoomSettingsMessage> zoomSettings,
        a_2<CacheSettings> mapCacheConfig,
        a_2<com.google.android.libraries.navigation.internal.messages6.CacheSettings>
                mapFeatureCacheConfig,
        a_2<IncidentConfig> incidentConfig,
        a_2<TileCacheConfig> tileCacheConfig) {
        // The constructor takes the suppliers in a different order from this method's parameters:
        // display options, logging, client options, photo overlay, map cache, tile cache, overlay,
        // audio controller, zoom, feature cache, incident, settings, user accounts, then glif
        // config. mapCacheConfig and mapFeatureCacheConfig use two different CacheSettings types,
        // from messages3 and messages6, so they stay distinct. Nothing is read from any supplier
        // here; each is only passed along.
        return new NavConfigFactory(
                navigationDisplayOptions,
                loggingConfig,
                clientOptions,
                photoOverlayConfig,
                mapCacheConfig,
                tileCacheConfig,
                overlayConfig,
                audioControllerOptions,
                zoomSettings,
                mapFeatureCacheConfig,
                incidentConfig,
                settings,
                userAccountsConfig,
                glifConfig);
    }
}
