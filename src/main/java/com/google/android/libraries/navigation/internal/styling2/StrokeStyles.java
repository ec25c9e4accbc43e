/*
 * Builds zoom-dependent stroke style protos. For each zoom level, the code makes one ViewState
 * that carries the zoom and a NavigationRequest made of StrokeOptions layers. A RouteSteps
 * collects these ViewStates in input order. Width arrays are paired with zoomLevels by index
 * through toStrokeWidthsAtZoom, which scales and rounds them, and every width is multiplied by 8
 * when written. createSimpleStyle passes through createDefaultStyle and createStyleWithWidths to
 * reach createStyle, and each of the two middle steps fills in default arguments. Every proto
 * field write sets the field's bit in bitField0 next to the value.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.geo.mapcore.renderer.StrokeParams;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.legend.NavigationRequest;
import com.google.android.libraries.navigation.internal.legend.PointRenderMode;
import com.google.android.libraries.navigation.internal.legend.RouteSteps;
import com.google.android.libraries.navigation.internal.legend.StrokeOptions;
import com.google.android.libraries.navigation.internal.legend.ViewState;

import java.util.ArrayList;
import java.util.List;

public final class StrokeStyles {
    /**
     * Each of these arrays has four entries, one for each entry of zoomLevels at the same index.
     */
    private static final int[] strokeWidths = {12, 14, 17, 19};
    private static final int[] innerWidths = {2, 3, 5, 8};
    private static final int[] outerWidths = {3, 5, 7, 10};
    private static final int[] zeroWidths = {0, 0, 0, 0};
    public static final int[] zoomLevels = {0, 4, 8, 16};
    /**
     * Shared empty index list that createSimpleStyle passes as the indices of the inner layer.
     */
    private static final eb_2<Integer> emptyList = eb_2.h();

    /**
     * Each zoom gets exactly five layers, in this order: empty, outer, inner, then either a label
     * layer or a blank layer. The inner list supplies the zoom values, and the checks below
     * compare it index by index with the other two lists.
     */
    public static RouteSteps createStyle(int strokeWidth, int innerStroke, int outerStroke, List<Integer> indices,
                                         StrokeParams params, String label, float innerScale, float outerScale,
                                         int[] innerWidths, int[] outerWidths, int[] zeroWidths, int[] zoomLevels) {
        av_2.a(innerWidths.length == zoomLevels.length);
        av_2.a(outerWidths.length == zoomLevels.length);
        av_2.a(zeroWidths.length == zoomLevels.length);

        List<StrokeWidthAtZoom> innerPoints = toStrokeWidthsAtZoom(innerWidths, innerScale, zoomLevels);
        List<StrokeWidthAtZoom> outerPoints = toStrokeWidthsAtZoom(outerWidths, outerScale, zoomLevels);
        // A scale of 1.0 keeps the zero widths at 0.
        List<StrokeWidthAtZoom> emptyPoints = toStrokeWidthsAtZoom(zeroWidths, 1.0f, zoomLevels);

        av_2.b(innerPoints.size() == outerPoints.size());
        av_2.b(innerPoints.size() == emptyPoints.size());

        RouteSteps.RouteStepsBuilder styleBuilder = (RouteSteps.RouteStepsBuilder) RouteSteps.DEFAULT_INSTANCE.o();

        for (int i = 0; i < innerPoints.size(); i++) {
            StrokeWidthAtZoom inner = innerPoints.get(i);
            StrokeWidthAtZoom outer = outerPoints.get(i);
            StrokeWidthAtZoom empty = emptyPoints.get(i);

            av_2.b(inner.zoom() == outer.zoom());
            av_2.b(inner.zoom() == empty.zoom());

            NavigationRequest.NavigationRequestBuilder stepBuilder =
                    (NavigationRequest.NavigationRequestBuilder) NavigationRequest.DEFAULT_INSTANCE.o();

            // Proto fields are written directly; the builder copies its instance first when it is frozen.
            StrokeOptions.Builder emptyLayer = (StrokeOptions.Builder) StrokeOptions.DEFAULT_INSTANCE.o();
            // Worked example at zoom index 2 with scale 1: the empty layer gets 0 * 8 = 0, the
            // outer layer 7 * 8 = 56, and the inner layer 5 * 8 = 40.
            int emptyWidth = empty.strokeWidthDp() * 8;
            if (!emptyLayer.b.y()) {
                emptyLayer.o();
            }
            StrokeOptions emptyOptions = (StrokeOptions) emptyLayer.b;
            emptyOptions.bitField0 |= 8;
            emptyOptions.width = emptyWidth;
            if (!emptyLayer.b.y()) {
                emptyLayer.o();
            }
            emptyOptions = (StrokeOptions) emptyLayer.b;
            emptyOptions.bitField0 |= 1;
            emptyOptions.height = strokeWidth;
            NavigationRequest.NavigationRequestBuilder withEmpty = stepBuilder.addSteps(emptyLayer);

            // Note the parameter crossover: the outer layer's height comes from innerStroke, and
            // the inner layer's height comes from outerStroke.
            StrokeOptions.Builder outerLayer = (StrokeOptions.Builder) StrokeOptions.DEFAULT_INSTANCE.o();
            int outerWidth = outer.strokeWidthDp() * 8;
            if (!outerLayer.b.y()) {
                outerLayer.o();
            }
            StrokeOptions outerOptions = (StrokeOptions) outerLayer.b;
            outerOptions.bitField0 |= 8;
            outerOptions.width = outerWidth;
            if (!outerLayer.b.y()) {
                outerLayer.o();
            }
            outerOptions = (StrokeOptions) outerLayer.b;
            outerOptions.bitField0 |= 1;
            outerOptions.height = innerStroke;
            NavigationRequest.NavigationRequestBuilder withOuter = withEmpty.addSteps(outerLayer);

            StrokeOptions.Builder innerLayer = (StrokeOptions.Builder) StrokeOptions.DEFAULT_INSTANCE.o();
            int innerWidth = inner.strokeWidthDp() * 8;
            if (!innerLayer.b.y()) {
                innerLayer.o();
            }
            StrokeOptions innerOptions = (StrokeOptions) innerLayer.b;
            innerOptions.bitField0 |= 8;
            innerOptions.width = innerWidth;
            if (!innerLayer.b.y()) {
                innerLayer.o();
            }
            innerOptions = (StrokeOptions) innerLayer.b;
            innerOptions.bitField0 |= 1;
            innerOptions.height = outerStroke;
            // Only the inner layer receives the index list.
            NavigationRequest.NavigationRequestBuilder layers = withOuter.addSteps(innerLayer.setIndices(indices));

            // The priority is set before the fifth layer is added. Both write to the same builder,
            // so the request built afterwards holds both.
            int priority = params.priority;
            if (!layers.b.y()) {
                layers.o();
            }
            NavigationRequest request = (NavigationRequest) layers.b;
            request.bitField0 |= 4;
            request.priority = priority;

            // With a label, the fifth layer reuses the inner width and carries the label. Without
            // a label, it has width 0 and height 0, so the layer count stays at five.
            if (label != null) {
                StrokeOptions.Builder labelLayer = (StrokeOptions.Builder) StrokeOptions.DEFAULT_INSTANCE.o();
                int labelWidth = inner.strokeWidthDp() * 8;
                if (!labelLayer.b.y()) {
                    labelLayer.o();
                }
                StrokeOptions labelOptions = (StrokeOptions) labelLayer.b;
                labelOptions.bitField0 |= 8;
                labelOptions.width = labelWidth;
                if (!labelLayer.b.y()) {
                    labelLayer.o();
                }
                labelOptions = (StrokeOptions) labelLayer.b;
                labelOptions.bitField0 |= 0x40;
                labelOptions.label = label;
                layers.addSteps(labelLayer);
            } else {
                StrokeOptions.Builder blankLayer = (StrokeOptions.Builder) StrokeOptions.DEFAULT_INSTANCE.o();
                if (!blankLayer.b.y()) {
                    blankLayer.o();
                }
                StrokeOptions blankOptions = (StrokeOptions) blankLayer.b;
                blankOptions.bitField0 |= 8;
                blankOptions.width = 0;
                if (!blankLayer.b.y()) {
                    blankLayer.o();
                }
                blankOptions = (StrokeOptions) blankLayer.b;
                blankOptions.bitField0 |= 1;
                blankOptions.height = 0;
                layers.addSteps(blankLayer);
            }

            ViewState.Builder viewState = (ViewState.Builder) ViewState.DEFAULT_INSTANCE.o();
            int zoom = inner.zoom();
            if (!viewState.b.y()) {
                viewState.o();
            }
            ViewState state = (ViewState) viewState.b;
            state.bitField0 |= 1;
            state.zoom = zoom;
            if (!viewState.b.y()) {
                viewState.o();
            }
            state = (ViewState) viewState.b;
            // The request is built only after the fifth layer is added. It is then stored as the
            // viewport, with bit 8 set beside zoom bit 1.
            NavigationRequest step = (NavigationRequest) layers.m();
            step.getClass();
            state.viewport = step;
            state.bitField0 |= 8;

            styleBuilder.addSteps(viewState);
        }

        return (RouteSteps) styleBuilder.m();
    }

    /**
     * Uses the unscaled class widths {12, 14, 17, 19}. Each zoom gets one layer rendered with
     * point sprites, which carries the label, a reduced width and an alpha.
     */
    public static RouteSteps createLabelledStyle(String label, StrokeParams strokeParamsArg, int units) {
        List<StrokeWidthAtZoom> strokeParams = toStrokeWidthsAtZoom(strokeWidths, 1.0f, zoomLevels);
        RouteSteps.RouteStepsBuilder builder = (RouteSteps.RouteStepsBuilder) RouteSteps.DEFAULT_INSTANCE.o();

        for (StrokeWidthAtZoom strokeParam : strokeParams) {
            NavigationRequest.NavigationRequestBuilder builderStep =
                    (NavigationRequest.NavigationRequestBuilder) NavigationRequest.DEFAULT_INSTANCE.o();
            int renderMode = PointRenderMode.STROKE_RENDERING_WITH_POINT_SPRITES.number;
            if (!builderStep.b.y()) {
                builderStep.o();
            }
            NavigationRequest request = (NavigationRequest) builderStep.b;
            request.bitField0 |= 0x400;
            request.renderMode = renderMode;

            StrokeOptions.Builder layer = (StrokeOptions.Builder) StrokeOptions.DEFAULT_INSTANCE.o();
            // Integer division: with units 2 at zoom 8, the width is 17 * 8 / 2 = 68 and the alpha
            // is 16 / 2 = 8. A units value of 0 throws ArithmeticException, and units above 16
            // give alpha 0.
            int width = strokeParam.strokeWidthDp() * 8 / units;
            if (!layer.b.y()) {
                layer.o();
            }
            StrokeOptions options = (StrokeOptions) layer.b;
            options.bitField0 |= 8;
            options.width = width;
            int alpha = 16 / units;
            if (!layer.b.y()) {
                layer.o();
            }
            options = (StrokeOptions) layer.b;
            options.bitField0 |= 0x100;
            options.alpha = alpha;
            if (!layer.b.y()) {
                layer.o();
            }
            options = (StrokeOptions) layer.b;
            // A null label throws NullPointerException here, before the label field is written.
            label.getClass();
            options.bitField0 |= 0x40;
            options.label = label;
            NavigationRequest.NavigationRequestBuilder withLayer = builderStep.addSteps(layer);

            int priority = strokeParamsArg.priority;
            if (!withLayer.b.y()) {
                withLayer.o();
            }
            NavigationRequest withPriority = (NavigationRequest) withLayer.b;
            withPriority.bitField0 |= 4;
            withPriority.priority = priority;

            NavigationRequest step = (NavigationRequest) withLayer.m();

            ViewState.Builder viewState = (ViewState.Builder) ViewState.DEFAULT_INSTANCE.o();
            int zoom = strokeParam.zoom();
            if (!viewState.b.y()) {
                viewState.o();
            }
            ViewState state = (ViewState) viewState.b;
            state.bitField0 |= 1;
            state.zoom = zoom;
            if (!viewState.b.y()) {
                viewState.o();
            }
            state = (ViewState) viewState.b;
            step.getClass();
            state.viewport = step;
            state.bitField0 |= 8;

            builder.addSteps(viewState);
        }

        return (RouteSteps) builder.m();
    }

    /**
     * Each zoom point rewrites the width of every supplied option builder to that zoom's width
     * times 8, then adds the builders in list order. The same builder objects are mutated again
     * for each later zoom point. An empty options list gives requests that hold only the priority.
     */
    public static RouteSteps createStyleFromLayers(List<StrokeWidthAtZoom> strokeWidthAtZoom,
                                                   List<StrokeOptions.Builder> options,
                                                   StrokeParams strokeParamsArg) {
        RouteSteps.RouteStepsBuilder builderStyleAll = (RouteSteps.RouteStepsBuilder) RouteSteps.DEFAULT_INSTANCE.o();

        for (StrokeWidthAtZoom strokeWidthAtZoomPoint : strokeWidthAtZoom) {
            NavigationRequest.NavigationRequestBuilder builder =
                    (NavigationRequest.NavigationRequestBuilder) NavigationRequest.DEFAULT_INSTANCE.o();

            for (StrokeOptions.Builder option : options) {
                int width = strokeWidthAtZoomPoint.strokeWidthDp() * 8;
                if (!option.b.y()) {
                    option.o();
                }
                StrokeOptions optionValues = (StrokeOptions) option.b;
                optionValues.bitField0 |= 8;
                optionValues.width = width;
                builder.addSteps(option);
            }
            int priority = strokeParamsArg.priority;
            if (!builder.b.y()) {
                builder.o();
            }
            NavigationRequest request = (NavigationRequest) builder.b;
            request.bitField0 |= 4;
            request.priority = priority;

            ViewState.Builder viewState = (ViewState.Builder) ViewState.DEFAULT_INSTANCE.o();
            int zoom = strokeWidthAtZoomPoint.zoom();
            if (!viewState.b.y()) {
                viewState.o();
            }
            ViewState state = (ViewState) viewState.b;
            state.bitField0 |= 1;
            state.zoom = zoom;
            if (!viewState.b.y()) {
                viewState.o();
            }
            state = (ViewState) viewState.b;
            // Building the request happens after all layers and the priority are set, so that the
            // viewport holds the complete request.
            NavigationRequest step = (NavigationRequest) builder.m();
            step.getClass();
            state.viewport = step;
            state.bitField0 |= 8;

            builderStyleAll.addSteps(viewState);
        }

        return (RouteSteps) builderStyleAll.m();
    }

    /**
     * Uses the class inner and outer width tables with scale 1.0, and passes a null label, so
     * every zoom ends with the blank fifth layer.
     */
    private static RouteSteps createDefaultStyle(int strokeWidth, int innerStroke, List<Integer> indices, StrokeParams params, String label, float margin) {
        return createStyleWithWidths(strokeWidth, innerStroke, indices, params, null, 1.0f, innerWidths, outerWidths, zoomLevels);
    }

    /**
     * Passes 0 as the first stroke argument, which moves strokeWidth and innerStroke one slot
     * along. The margin scales both inner and outer widths, and the zero widths always come from
     * the class table.
     */
    private static RouteSteps createStyleWithWidths(int strokeWidth, int innerStroke, List<Integer> indices, StrokeParams params, String label, float margin, int[] innerWidths, int[] outerWidths, int[] zoomLevels) {
        return createStyle(0, strokeWidth, innerStroke, indices, params, label, margin, margin, innerWidths, outerWidths, zeroWidths, zoomLevels);
    }

    /**
     * Example: createSimpleStyle(4, 2, p) gives the empty layer height 0, the outer layer height 4
     * and the inner layer height 2 at each of the four zooms.
     */
    public static RouteSteps createSimpleStyle(int strokeWidth, int innerStroke, StrokeParams params) {
        return createDefaultStyle(strokeWidth, innerStroke, emptyList, params, null, 1.0f);
    }

    /**
     * Returns a new mutable list in array order. Each width is multiplied by margin and rounded
     * with Math.round, so 7 with margin 1.5 gives 10.5, which rounds to 11.
     */
    public static List<StrokeWidthAtZoom> toStrokeWidthsAtZoom(int[] strokeWidths, float margin, int[] zoomLevels) {
        av_2.b(strokeWidths.length == zoomLevels.length);
        List<StrokeWidthAtZoom> builder = new ArrayList<>();
        for (int i = 0; i < strokeWidths.length; ++i) {
            builder.add(StrokeWidthAtZoom.of(Math.round((float) strokeWidths[i] * margin), zoomLevels[i]));
        }
        return builder;
    }
}
