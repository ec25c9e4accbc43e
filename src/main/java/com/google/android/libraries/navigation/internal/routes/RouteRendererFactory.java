/*
 * Turns a travel mode into a future RouteLayerProvider. The constructor stores deferred suppliers,
 * each yielding a future of style data: icon triples, legend styles, a traffic renderer or a place
 * renderer. getPresenter picks one supplier by travel-mode ordinal and flags. wrapPresenter waits
 * for that future, treats its value as a PresenterFactory, and has it build a provider through a
 * PresenterFactoryImpl visitor. Apart from the memoized overlay, suppliers rebuild their layers on
 * every call.
 */
package com.google.android.libraries.navigation.internal.routes;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.renderer.PolylineType;
import com.google.android.libraries.navigation.internal.aak.Absent;
import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.aak.Supplier;
import com.google.android.libraries.navigation.internal.aak.Suppliers;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.abn.AbstractFuture;
import com.google.android.libraries.navigation.internal.abn.DirectExecutor;
import com.google.android.libraries.navigation.internal.abn.FutureCallback;
import com.google.android.libraries.navigation.internal.abn.Futures;
import com.google.android.libraries.navigation.internal.abn.ListenableFuture;
import com.google.android.libraries.navigation.internal.abn.SettableFuture;
import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.camera.CameraHelper;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.labelstyle.Context2;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.messages6.TileCacheConfig;
import com.google.android.libraries.navigation.internal.navstate2.NavState;
import com.google.android.libraries.navigation.internal.render2.RenderConfig;
import com.google.android.libraries.navigation.internal.render2.RenderEngine;
import com.google.android.libraries.navigation.internal.timeformat.TimeFormatter;
import com.google.android.libraries.navigation.internal.tracedfutures.TracedFutures;
import com.google.android.libraries.navigation.internal.traffic.TrafficService;

/**
 * A class that loads the presenters for the map currently in use.
 */
public class RouteRendererFactory {

    private static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/dv/af");

    /**
     * Read again each time a presenter completes, so the engine used is the one current at that
     * moment.
     */
    public final a_2<RenderEngine> mapProvider;

    /**
     * Only its isAlternateStyleEnabled answer is used, when getPresenter picks among the six
     * icon-triple suppliers.
     */
    private final TimeFormatter featureFlags;

    public final StyleBundleFactory renderBuilder;

    /**
     * Set from isTrafficEnabled, that is, from the substate's useCompression flag. In getPresenter
     * case 1 it selects the traffic supplier instead of legendSupplier, and that branch relies on
     * a traffic service being present.
     */
    private final boolean legendEnabled;

    /**
     * Each icon-triple supplier decodes three resources and creates three layers on every get(),
     * calling engine.a() at that time rather than at construction.
     */
    private final Supplier<ListenableFuture<StyleTriple>> solidStyleSupplier;

    private final Supplier<ListenableFuture<StyleTriple>> dimmedStyleSupplier;

    private final Supplier<ListenableFuture<StyleTriple>> deactivatedStyleSupplier;

    private final Supplier<ListenableFuture<StyleTriple>> alternateStyleSupplier;

    private final Supplier<ListenableFuture<StyleTriple>> alternateDimmedSupplier;

    private final Supplier<ListenableFuture<StyleTriple>> alternateDeactivatedSupplier;

    private final Supplier<ListenableFuture<StyleTriple>> legendSupplier;

    /**
     * Backs travel-mode ordinals 0, 5, 7 and 9.
     */
    private final Supplier<ListenableFuture<LegendStyles>> stampSupplier;

    /**
     * Absent when no TrafficService was given at construction.
     */
    private final Optional<Supplier<ListenableFuture<TrafficRenderer>>> optionalSupplier;

    private final Supplier<ListenableFuture<PlaceRenderer>> placeSupplier;

    /**
     * Memoized, so every presenter shares one Context2, built from provider.a() on first use.
     */
    public final Supplier<Context2> overlaySupplier;

    /**
     * Unlike the suppliers, this is built from engine.a() once in the constructor and passed to
     * every PresenterFactoryImpl as its status-bar component.
     */
    public final StatusBarComponent presenterFactory;

    public RouteRendererFactory(a_2<RenderConfig> provider, a_2<RenderEngine> engine, Context context, TimeFormatter formatter, StyleBundleFactory bundleFactory, NavState navState, Optional<TrafficService> trafficService) {
        featureFlags = formatter;
        mapProvider = engine;
        renderBuilder = bundleFactory;
        // The two flags come from different NavState fields. This one is stored for getPresenter;
        // the next one is captured by the lambdas to choose variant resources.
        boolean trafficEnabled = isTrafficEnabled(navState);
        legendEnabled = trafficEnabled;
        boolean legendEnabledLocal = isLegendEnabled(navState);
        // The final argument reaches StrokeStyles.create as the style: 1 for the plain route
        // resources and 2 for the stamped ones below.
        this.solidStyleSupplier = () -> createStyleSupplier(selectDefaultStyle(legendEnabledLocal), selectPrimaryStyle(legendEnabledLocal), CameraHelper.routeDeactivated, context.getResources(), engine.a(), 1);
        this.dimmedStyleSupplier = () -> createStyleSupplier(selectDimmedStyle(legendEnabledLocal), selectDimmedStyle(legendEnabledLocal), CameraHelper.dimmedRouteDeactivated, context.getResources(), engine.a(), 1);
        this.deactivatedStyleSupplier = () -> createStyleSupplier(CameraHelper.stampedRoute, CameraHelper.stampedRouteDimmed, CameraHelper.stampedRouteDeactivated, context.getResources(), engine.a(), 2);
        // The primary resource is used for both the solid and the dimmed icon, so this triple
        // shows no dimming difference.
        this.alternateStyleSupplier = () -> createStyleSupplier(selectPrimaryStyle(legendEnabledLocal), selectPrimaryStyle(legendEnabledLocal), CameraHelper.routeDeactivated, context.getResources(), engine.a(), 1);
        this.alternateDimmedSupplier = () -> createStyleSupplier(CameraHelper.stampedRoute, CameraHelper.stampedRouteDimmed, CameraHelper.stampedRouteDeactivatedAlternate, context.getResources(), engine.a(), 2);
        this.alternateDeactivatedSupplier = () -> createStyleSupplier(selectDimmedStyle(legendEnabledLocal), selectDimmedStyle(legendEnabledLocal), CameraHelper.dimmedRouteDeactivated, context.getResources(), engine.a(), 1);
        // Built from legend style specs rather than bitmap resources, with three layers for the
        // primary, inactive primary and secondary route.
        this.legendSupplier = () -> {
            return StyleTripleImpl.combine(engine.a().createLayerFromSpec(LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE),
                    engine.a().createLayerFromSpec(LegendStyle.LEGEND_STYLE_PRIMARY_ROUTE_INACTIVE),
                    engine.a().createLayerFromSpec(LegendStyle.LEGEND_STYLE_SECONDARY_ROUTE));
        };
        this.stampSupplier = () -> TrafficLegendStyles.create(engine.a());
        // Completes immediately, so its presenter is created synchronously inside getPresenter.
        this.placeSupplier = () -> {
            return Futures.immediateFuture(new PlaceRenderer(engine.a()));
        };
        if (trafficService.isPresent()) {
            this.optionalSupplier = Optional.of((Supplier<ListenableFuture<TrafficRenderer>>) () -> {
                return TrafficRenderers.toFuture(trafficService.get().createRenderer(engine.a(), context.getResources()));
            });
        } else {
            // Cast through raw Optional so the single shared absent instance can fill the typed
            // field.
            this.optionalSupplier = (Optional<Supplier<ListenableFuture<TrafficRenderer>>>) (Optional) Absent.INSTANCE;
        }
        this.presenterFactory = new IoUtils(engine.a());
        this.overlaySupplier = Suppliers.memoize(() -> new Context2(provider.a()));
    }

    /**
     * Each selector returns the variant resource id when the captured flag is true, otherwise the
     * plain one.
     */
    private static int selectPrimaryStyle(boolean z) {
        return z ? CameraHelper.primaryRouteVariant : CameraHelper.primaryRoute;
    }

    private static int selectDimmedStyle(boolean z) {
        return z ? CameraHelper.dimmedRouteVariant : CameraHelper.dimmedRoute;
    }

    private static int selectDefaultStyle(boolean z) {
        return z ? CameraHelper.defaultRouteVariant : CameraHelper.defaultRoute;
    }

    /**
     * Double dispatch: the resolved factory calls back the visit overload for its own type on a
     * fresh PresenterFactoryImpl.
     */
    private static RouteLayerProvider createPresenter(RenderEngine map, PresenterFactory factory, StatusBarComponent statusBar, Context2 overlay, StyleBundleFactory renderBuilder) {
        return factory.create(new PresenterFactoryImpl(overlay, renderBuilder, map, statusBar));
    }

    /**
     * Argument order fixes the polyline types: primary is drawn as POLYLINE, secondary as
     * POLYLINE_DIMMED, and tertiary as POLYLINE_DEACTIVATED_WITH_STAMPS, all at the same style
     * value.
     */
    private static ListenableFuture<StyleTriple> createStyleSupplier(int primary, int secondary, int tertiary, Resources resources, RenderEngine map, int density) {
        return StyleTripleImpl.combine(PolylineBitmaps.createPolylineIcon(resources, primary, map, PolylineType.POLYLINE, density), PolylineBitmaps.createPolylineIcon(resources, secondary, map, PolylineType.POLYLINE_DIMMED, density), PolylineBitmaps.createPolylineIcon(resources, tertiary, map, PolylineType.POLYLINE_DEACTIVATED_WITH_STAMPS, density));
    }

    /**
     * The returned future completes with the presenter when the input succeeds, and with the
     * input's error when it fails.
     */
    private final <T extends PresenterFactory> ListenableFuture<RouteLayerProvider> wrapPresenter(ListenableFuture<T> presenterFactory) {
        SettableFuture result = new SettableFuture<>();
        // DirectExecutor runs the callback on whichever thread completes the input, so presenter
        // creation and the engine lookup happen there.
        TracedFutures.addCallback(presenterFactory, new FutureCallback<T>() {
            private final void setPresenter(T factory) {
                AbstractFuture<RouteLayerProvider> callback = result;
                // The engine is fetched when the input completes, not when getPresenter was
                // called.
                RenderEngine mapState = RouteRendererFactory.this.mapProvider.a();
                RouteRendererFactory outerFactory = RouteRendererFactory.this;
                callback.set(createPresenter(mapState, factory, outerFactory.presenterFactory, outerFactory.overlaySupplier.get(), RouteRendererFactory.this.renderBuilder));
            }

            @Override
            public void onSuccess(T factory) {
                setPresenter(factory);
            }

            // Failures are passed on to the returned future.
            @Override
            public void onFailure(Throwable throwable) {
                // Any failure from the supplier future is passed straight to the returned future;
                // no presenter is built.
                result.setException(throwable);
            }
        }, DirectExecutor.INSTANCE);
        return result;
    }

    /**
     * The switch keys on TravelMode2 declaration order. Ordinals 0, 5, 7 and 9 use stamps; 1 uses
     * traffic or legend; 2 uses icon triples; 3 uses places; every other ordinal falls back to
     * legendSupplier.
     */
    public final ListenableFuture<RouteLayerProvider> getPresenter(TravelMode2 travelMode, boolean fromDisplayer, boolean fromAlternatives) {
        ListenableFuture styleFuture;
        switch (travelMode.ordinal()) {
            case 0:
                styleFuture = stampSupplier.get();
                break;
            case 1:
                styleFuture = legendEnabled ? optionalSupplier.get().get() : legendSupplier.get();
                break;
            case 2:
                // fromDisplayer takes precedence over fromAlternatives, and each branch then
                // depends on the alternate-style flag. For example, fromDisplayer false,
                // fromAlternatives true and the flag off gives alternateStyleSupplier. With all
                // three false it gives solidStyleSupplier.
                styleFuture = fromDisplayer ? (featureFlags.isAlternateStyleEnabled() ? alternateDimmedSupplier.get() : deactivatedStyleSupplier.get()) : (fromAlternatives ? (featureFlags.isAlternateStyleEnabled() ? alternateDeactivatedSupplier.get() : alternateStyleSupplier.get()) : (featureFlags.isAlternateStyleEnabled() ? dimmedStyleSupplier.get() : solidStyleSupplier.get()));
                break;
            case 3:
                styleFuture = placeSupplier.get();
                break;
            case 5:
            case 7:
            case 9:
                styleFuture = stampSupplier.get();
                break;
            default:
                styleFuture = legendSupplier.get();
                break;
        }
        // Raw types let any of the four result kinds pass through as a PresenterFactory future.
        return wrapPresenter(styleFuture);
    }

    private static boolean isLegendEnabled(NavState navState) {
        TileCacheConfig config = navState.getTileCacheConfig();
        // A missing tile-cache config counts as false.
        return config != null ? config.preload : false;
    }

    private static boolean isTrafficEnabled(NavState navState) {
        // A missing substate counts as false; otherwise its useCompression value is returned.
        return navState.getSubstateX2() != null && navState.getSubstateX2().useCompression;
    }
}
