/*
 * Creates map and Street View renderers from short type codes. getMapRendererType returns "L" for
 * lite rendering and otherwise "P"; createMapRenderer then sends "L" to LiteMapViewFactory and "P"
 * to MapViewPresenter together with the stored phoenix shim, rejecting any other code. Street View
 * uses the single code "H", returned by getStreetViewRendererType and the only code
 * createStreetViewRenderer accepts. Both shims are final and fixed at construction, and the static
 * initializer prepares WorldModelState and Environment when the class loads.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.inject.MapRendererPhoenixShim;
import com.google.android.libraries.navigation.internal.inject.MapViewPresenter;
import com.google.android.libraries.navigation.internal.lite.LiteMapViewFactory;
import com.google.android.libraries.navigation.internal.add.CallbackDispatcher;
import com.google.android.libraries.navigation.internal.renderer.IndoorStateChangeHandler;
import com.google.android.libraries.navigation.internal.renderer.MapClickHandler;
import com.google.android.libraries.navigation.internal.renderer.MapConfiguration;
import com.google.android.libraries.navigation.internal.renderer.MapEnvironment;
import com.google.android.libraries.navigation.internal.renderer.MapLoadedHandler;
import com.google.android.libraries.navigation.internal.renderer.MapRenderer;
import com.google.android.libraries.navigation.internal.add.MapStartupTracker;
import com.google.android.libraries.navigation.internal.renderer.MapViewContainer;
import com.google.android.libraries.navigation.internal.renderer.RendererFactory;
import com.google.android.libraries.navigation.internal.renderer.RendererListener;
import com.google.android.libraries.navigation.internal.renderer.RendererObserver;
import com.google.android.libraries.navigation.internal.renderer.RendererOptions;
import com.google.android.libraries.navigation.internal.renderer.StreetViewRenderer;
import com.google.android.libraries.navigation.internal.streetview.StreetViewRendererBuilder;
import com.google.android.libraries.navigation.internal.util.Environment;
import com.google.android.libraries.navigation.internal.util.Log2;
import com.google.android.libraries.navigation.internal.util.Preconditions;
import com.google.android.libraries.navigation.internal.util.WorldModelState;

public class MapRendererFactory implements RendererFactory {

    /**
     * Non-null for the factory's lifetime because the full constructor checks it.
     */
    @NonNull
    private final StreetViewRendererShim shim;

    /**
     * Handed to every "P" renderer that createMapRenderer builds; non-null by the constructor
     * check.
     */
    @NonNull
    private final MapRendererPhoenixShim phoenixShim;

    /**
     * Log tag passed to the logging checks in getMapRendererType.
     */
    private static final String TAG = "cr";

    /**
     * Uses the singleton shims for both slots.
     */
    public MapRendererFactory() {
        this(StreetViewRendererShim.INSTANCE);
    }

    /**
     * Shared instance with the default Street View shim and, through the delegating constructor,
     * the default phoenix shim.
     */
    public static final MapRendererFactory DEFAULT = new MapRendererFactory(StreetViewRendererShim.INSTANCE);

    /**
     * Lets tests replace the Street View shim while keeping the default phoenix shim.
     */
    @VisibleForTesting
    private MapRendererFactory(@NonNull StreetViewRendererShim shim) {
        this(shim, MapRendererPhoenixShim.INSTANCE);
    }

    /**
     * Lets callers supply their own phoenix shim; the Street View shim stays the singleton.
     */
    public MapRendererFactory(@NonNull MapRendererPhoenixShim phoenixShim) {
        this(StreetViewRendererShim.INSTANCE, phoenixShim);
    }

    /**
     * Every other constructor ends here, so a null shim fails at construction instead of at the
     * first renderer request.
     */
    private MapRendererFactory(@NonNull StreetViewRendererShim shim, @NonNull MapRendererPhoenixShim phoenixShim) {
        this.shim = Preconditions.checkNotNull(shim, "shim");
        this.phoenixShim = Preconditions.checkNotNull(phoenixShim, "mapRendererPhoenixShim");
    }

    /**
     * Dispatch tests the hash first and then confirms with equals, because different strings can
     * share a hash. A null rendererType throws NullPointerException from hashCode before any
     * branch runs. The lite path uses only the context, settings and executor from options plus
     * the click handler and isInteractive flag; mapId, backgroundColor, configuration and the
     * indoor and loaded handlers reach only the "P" path.
     */
    @Override
    public final MapRenderer createMapRenderer(String rendererType, MapEnvironment environment, RendererOptions options, String mapId, @Nullable Integer backgroundColor, View view, MapViewContainer container, boolean useTextureView, TextView textView, CallbackDispatcher callbackDispatcher, MapClickHandler clickHandler, MapStartupTracker mapStartupTracker, boolean tracksStartup, @Nullable RendererListener rendererListener, @Nullable RendererObserver rendererObserver, MapConfiguration configuration, boolean isInteractive, @NonNull IndoorStateChangeHandler indoorStateChangeHandler, MapLoadedHandler mapLoadedHandler) {
        // Checked before dispatch, so a null handler fails even for "L", which never receives it.
        Preconditions.checkNotNull(indoorStateChangeHandler, "indoorStateChangeHandler");
        // 76 and 80 are the hash codes of "L" and "P".
        int hashCode = rendererType.hashCode();
        if (hashCode != 76) {
            if (hashCode != 80) {
                // Any hash other than the two codes ends here, e.g. "X" throws with the message
                // naming "X".
                throw new IllegalArgumentException("Cannot create unsupported map renderer: ".concat(String.valueOf(rendererType)));
            } else if (rendererType.equals("P")) {
                return MapViewPresenter.create(environment, options, mapId, backgroundColor, configuration, callbackDispatcher, view, container, useTextureView, textView, indoorStateChangeHandler, mapStartupTracker, tracksStartup, rendererListener, rendererObserver, this.phoenixShim, mapLoadedHandler);
            }
        } else if (rendererType.equals("L")) {
            return LiteMapViewFactory.create(environment, options.context, view, container, clickHandler, callbackDispatcher, textView, options.settings, options.executor, rendererListener, isInteractive);
        }
        // Reached when the hash matches but the text does not, such as another string whose hash
        // is also 80.
        throw new IllegalArgumentException("Cannot create unsupported map renderer: ".concat(String.valueOf(rendererType)));
    }

    /**
     * Only "H" succeeds; any other code, including the map codes "L" and "P", throws
     * IllegalArgumentException.
     */
    @Override
    public final StreetViewRenderer createStreetViewRenderer(String rendererType, MapEnvironment environment, RendererOptions options, MapStartupTracker mapStartupTracker, boolean useTextureView, boolean isInteractive) {
        rendererType.hashCode();
        if (rendererType.equals("H")) {
            return StreetViewRendererShim.createStreetViewRenderer(environment, options, mapStartupTracker, useTextureView, isInteractive);
        }
        throw new IllegalArgumentException("Cannot create unsupported streetview renderer: ".concat(String.valueOf(rendererType)));
    }

    /**
     * useLiteRenderer true returns "L" with no further checks; otherwise a non-null overrideType
     * is returned, and failing that "P".
     */
    @Override
    public final String getMapRendererType(boolean useLiteRenderer) {
        if (useLiteRenderer) {
            return "L";
        }
        Log2.isLoggable(TAG, 4);
        if (overrideType != null) {
            Log2.isLoggable(TAG, 4);
            return overrideType;
        }
        return "P";
    }

    @Override
    public final String getStreetViewRendererType() {
        return "H";
    }

    /**
     * Holder for Street View renderer creation; the private constructor keeps INSTANCE as the only
     * object.
     */
    static final class StreetViewRendererShim {
        public static final StreetViewRendererShim INSTANCE = new StreetViewRendererShim();

        private StreetViewRendererShim() {
        }

        /**
         * Forwards environment, options, tracker and interactivity to
         * StreetViewRendererBuilder.create and returns the renderer it builds.
         */
        public static StreetViewRenderer createStreetViewRenderer(@NonNull MapEnvironment environment, @NonNull RendererOptions options, @NonNull MapStartupTracker mapStartupTracker, boolean useTextureView, boolean isInteractive) {
            return StreetViewRendererBuilder.create(environment, options, mapStartupTracker, isInteractive);
        }
    }

    static {
        // Loads these classes together with this one.
        WorldModelState worldModelState = WorldModelState.INSTANCE;
        Environment environment = Environment.INSTANCE;
        // Static initializers run in textual order, so DEFAULT above is constructed before this
        // call; its constructor must not rely on Environment being initialized.
        Environment.initialize();
    }

    /**
     * Consulted only by getMapRendererType for non-lite requests; declared null, so those requests
     * resolve to "P".
     */
    @Nullable
    private static final String overrideType = null;
}
