/*
 * StretchStyleProvider that answers every style query by delegating to a PolylineStyleSource.
 * createAsync loads bitmaps for all of the source's styles and only then completes its future with
 * a provider; a failed load fails the future instead. The base and default lookups ignore their
 * DecorationType argument, while the traffic and closed lookups pass it through.
 */
package com.google.android.libraries.navigation.internal.routes;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.libraries.navigation.internal.aak.ae;
import com.google.android.libraries.navigation.internal.collect.cj_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.abn.ab_2;
import com.google.android.libraries.navigation.internal.abn.ap_2;
import com.google.android.libraries.navigation.internal.abn.aq_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.render2.RenderEngine;
import com.google.android.libraries.navigation.internal.render2.RenderTarget;
import com.google.android.libraries.navigation.internal.roadfeature.DecorationType;
import com.google.android.libraries.navigation.internal.styles.PolylineStyleSource;
import com.google.android.libraries.navigation.internal.tracedfutures.TracedFutures;

public final class RouteDecorationPolylineStyles implements StretchStyleProvider {
    private static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/dv/cb");

    private final PolylineStyleSource styleDataSource;

    /**
     * The constructor is package-private, so outside the package instances come only from
     * createAsync.
     */
    RouteDecorationPolylineStyles(PolylineStyleSource styleDataSource) {
        this.styleDataSource = styleDataSource;
    }

    @Override
    public final RouteLayerProvider create(RouteVisitor routeVisitor) {
        return routeVisitor.visit(this);
    }

    @Override
    public final RenderTarget getBaseStyle(DecorationType decorationType) {
        return this.styleDataSource.getBaseStyle();
    }

    public static bb_2<StretchStyleProvider> createAsync(PolylineStyleSource styleDataSource) {
        return CallbackToFutureAdapter.getFuture((completer) -> {
            // Each style from getAllStyles is mapped through PolylineBitmaps::load. The callback
            // below is attached to what ap_2.c returns for the resulting list.
            TracedFutures.addCallback(ap_2.c(eb_2.a(cj_2.a((Iterable) styleDataSource.getAllStyles())
                    .a((ae<RenderTarget, bb_2>) PolylineBitmaps::load)
                    .a())), new aq_2() {
                @Override
                public void a(Object result) {
                    // The loaded result is ignored; success only triggers building a provider over
                    // the same source.
                    this.complete();
                }

                private void complete() {
                    completer.set(new RouteDecorationPolylineStyles(styleDataSource));
                }

                @Override
                public void a(Throwable thrown) {
                    completer.setException(thrown);
                }
            }, ab_2.INSTANCE);
            // CallbackToFutureAdapter uses this returned string only as a debug label for the
            // future.
            return "RouteDecorationPolylineStylesImpl future";
        });
    }

    @Override
    public final void setMap(RenderEngine renderEngine) {
        this.styleDataSource.setMap(renderEngine);
    }

    @Override
    public final RenderTarget getTrafficStyle(DecorationType decorationType) {
        return this.styleDataSource.getTrafficStyle(decorationType);
    }

    @Override
    public final RenderTarget getDefaultStyle(DecorationType decorationType) {
        return this.styleDataSource.getDefaultStyle();
    }

    @Override
    public final RenderTarget getClosedStyle(DecorationType decorationType) {
        return this.styleDataSource.getClosedStyle(decorationType);
    }
}
