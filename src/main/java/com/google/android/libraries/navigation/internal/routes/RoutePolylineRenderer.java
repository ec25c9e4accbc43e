/*
 * Turns a route's StyleData into renderable polyline feature layers. createStretches converts the
 * route's styled stretches into an ordered list of PolylineOrder style changes at vertex offsets,
 * choosing styles from the StretchStyleProvider. createPolylines has the inherited mergePoints
 * fill point, offset and style lists, then hands them to the PolylineFeatureBuilder with rounded
 * caps and bevel joins. setMap forwards the render engine to the style provider.
 */
package com.google.android.libraries.navigation.internal.routes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.aaw.j_2;
import com.google.android.libraries.navigation.internal.abk.l_2;
import com.google.android.libraries.navigation.internal.aco.DistanceCalculator;
import com.google.android.libraries.navigation.internal.legend.LineJoin;
import com.google.android.libraries.navigation.internal.legend.LineStyle;
import com.google.android.libraries.navigation.internal.polyline.LabelMode;
import com.google.android.libraries.navigation.internal.polyline.PolylineFeatureBuilder;
import com.google.android.libraries.navigation.internal.render2.FeatureLayer;
import com.google.android.libraries.navigation.internal.render2.RenderEngine;
import com.google.android.libraries.navigation.internal.render2.RenderTarget;
import com.google.android.libraries.navigation.internal.roadfeature.DecorationType;
import com.google.android.libraries.navigation.internal.roadfeature.RouteDecorationInput;

public final class RoutePolylineRenderer extends PolylineStretchBase {
    private final PolylineFeatureBuilder renderer;
    private final StretchStyleProvider styleProvider;
    private static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/dv/bx");

    public RoutePolylineRenderer(StretchStyleProvider styleProvider, PolylineFeatureBuilder renderer) {
        this.renderer = renderer;
        this.styleProvider = styleProvider;
    }

    @Override
    protected final double distance(j_2 from, j_2 to) {
        return DistanceCalculator.distanceBetween(from, to);
    }

    /**
     * When visible, the active style is the traffic style for the type and the inactive one is the
     * base style. When not visible, both come from closed styles, with the inactive one always for
     * UNKNOWN. Callers pass isHighlight as visible.
     */
    private PolylineOrder createStretch(boolean visible, DecorationType type, int offset) {
        RenderTarget activeStyle = visible ? styleProvider.getTrafficStyle(type) : styleProvider.getClosedStyle(type);
        RenderTarget inactiveStyle = visible ? styleProvider.getBaseStyle(type) : styleProvider.getClosedStyle(DecorationType.UNKNOWN);
        return new PolylineOrder(activeStyle, inactiveStyle, offset);
    }

    @Override
    protected final List<PolylineOrder> createStretches(StyleData polyline, boolean isActive, boolean isHighlight) {
        List<PolylineOrder> features = new ArrayList();
        // A highlighted route that is not active gets a single order at offset 0, with the default
        // style in both slots, and every decoration is ignored.
        if (isHighlight && !isActive) {
            features.add(new PolylineOrder(this.styleProvider.getDefaultStyle(DecorationType.UNKNOWN),
                    this.styleProvider.getDefaultStyle(DecorationType.UNKNOWN), 0));
            return features;
        }
        // Sorting a copy leaves the list held by the StyleData untouched.
        List<RouteDecorationInput> sortedDecorations = new ArrayList(polyline.styledPolylineStretches);
        Collections.sort(sortedDecorations, (d1, d2) -> Integer.compare(d1.getStartIndex(), d2.getStartIndex()));
        int currentOffset = 0;

        for (RouteDecorationInput decoration : sortedDecorations) {
            // Decorations starting inside an already covered stretch are skipped; gaps get the UNKNOWN style.
            if (decoration.getStartIndex() >= currentOffset) {
                if (decoration.getStartIndex() > currentOffset) {
                    features.add(this.createStretch(isHighlight, DecorationType.UNKNOWN, currentOffset));
                }
                features.add(this.createStretch(isHighlight, decoration.getDecorationType(), decoration.getStartIndex()));
                // Trace for starts and lengths (5,3), (6,4), (10,2): UNKNOWN at 0, then type at 5,
                // and the offset becomes 8. The start at 6 is skipped. Next come UNKNOWN at 8 and
                // type at 10, and the offset becomes 12. A zero-length decoration adds an order
                // without advancing the offset.
                currentOffset = decoration.getStartIndex() + decoration.getLength();
            }
        }
        // A trailing UNKNOWN order is always appended, even when the last decoration reaches the
        // route end. With no decorations, the result is a single UNKNOWN order at 0.
        features.add(this.createStretch(isHighlight, DecorationType.UNKNOWN, currentOffset));
        return features;
    }

    @Override
    public final List<FeatureLayer> createPolylines(StyleData polyline, boolean isActive, LabelMode labelMode) {
        List<IntPoint3> intPoints = new ArrayList();
        List<Integer> offsets = new ArrayList();
        List<RenderTarget> polylineOrder = new ArrayList();
        ArrayList<RenderTarget> polylineHighlight = new ArrayList();
        this.mergePoints(polyline, isActive, intPoints, offsets, polylineOrder, polylineHighlight);

        av_2.b(!intPoints.isEmpty(), "At least one merged point must be provided.");
        // isActive is passed as 1 or 0; the zoom level and line scale come straight from the
        // StyleData.
        return this.renderer.build(intPoints, l_2.a(offsets), polylineOrder, polylineHighlight, isActive ? 1 : 0, polyline.zoomLevel,
                LineStyle.Cap.CAP_ROUNDED_OUT, LineStyle.Cap.CAP_ROUNDED_OUT, LineJoin.BEVEL, polyline.lineScale, labelMode);
    }

    @Override
    public final void setMap(RenderEngine engine) {
        this.styleProvider.setMap(engine);
    }
}
