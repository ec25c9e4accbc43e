/*
 * Mutable fluent builder for StyleData. Every setter stores its value and ORs a distinct bit into
 * initBits; reference setters reject null with a NullPointerException that names the property, and
 * calling a setter again just overwrites the value. build requires travelMode and polyline. It
 * passes every field to StyleDataImpl.create together with a mask of the optional properties never
 * set, or else throws an IllegalStateException listing the missing ones. Unset fields reach create
 * as null, zero or false.
 */
package com.google.android.libraries.navigation.internal.routes;

import java.util.List;

import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.LaneDetails;
import com.google.android.libraries.navigation.internal.roadfeature.RouteDecorationInput;
import com.google.android.libraries.navigation.internal.routing4.AssistedDrivingInterval;

final class StyleDataBuilderImpl implements StyleDataBuilder {
    private DebugRenderUseCase debugRenderUseCase;
    private float lineScale;
    private List<? extends AssistedDrivingInterval> styleableADRoadStretches;
    private List<? extends RouteDecorationInput> styledPolylineStretches;
    private List<LaneDetails.Traffic.RoadStretch> styleableTrafficRoadStretches;
    private List<AudioOutput.Problem.Visualization> trafficProblemVisualizations;
    private boolean hasTrafficProblems;
    private List<VertexBreak> vertexBreaks;
    private Polyline polyline;
    private boolean reversed;
    private boolean highlighted;
    private TravelMode2 travelMode;
    private int zoomLevel2;
    /**
     * One bit per property: travelMode 1, highlighted 2, reversed 4, polyline 8, vertexBreaks 16,
     * hasTrafficProblems 32, trafficProblemVisualizations 64, traffic road stretches 128, AD road
     * stretches 256, styled polyline stretches 512, zoom level 1024, line scale 2048 and debug use
     * case 4096. The highest bit, 4096, still fits in a short.
     */
    private short initBits;

    @Override
    public final StyleDataBuilder setDebugRenderUseCase(DebugRenderUseCase debugRenderUseCase) {
        // A rejected null leaves both the previous value and the bit unchanged.
        if (debugRenderUseCase == null) {
            throw new NullPointerException("Null debugRenderUseCase");
        } else {
            this.debugRenderUseCase = debugRenderUseCase;
            this.initBits = (short)(this.initBits | 4096);
            return this;
        }
    }

    @Override
    public final StyleDataBuilder setHighlighted(boolean highlighted) {
        // Primitive setters cannot fail, so assigning false or 0 still marks the property as set.
        this.highlighted = highlighted;
        this.initBits = (short)(this.initBits | 2);
        return this;
    }

    @Override
    public final StyleDataBuilder setReversed(boolean reversed) {
        this.reversed = reversed;
        this.initBits = (short)(this.initBits | 4);
        return this;
    }

    @Override
    public final StyleDataBuilder setTrafficProblemVisualizations(List<AudioOutput.Problem.Visualization> trafficProblemVisualizations) {
        if (trafficProblemVisualizations == null) {
            throw new NullPointerException("Null trafficProblemVisualizations");
        } else {
            this.trafficProblemVisualizations = trafficProblemVisualizations;
            this.initBits = (short)(this.initBits | 64);
            return this;
        }
    }

    @Override
    public final StyleDataBuilder setVertexBreaks(List<VertexBreak> vertexBreaks) {
        if (vertexBreaks == null) {
            throw new NullPointerException("Null vertexBreaks");
        } else {
            this.vertexBreaks = vertexBreaks;
            this.initBits = (short)(this.initBits | 16);
            return this;
        }
    }

    @Override
    public final StyleDataBuilder setStyleableTrafficRoadStretches(List<LaneDetails.Traffic.RoadStretch> styleableTrafficRoadStretches) {
        if (styleableTrafficRoadStretches == null) {
            throw new NullPointerException("Null styleableTrafficRoadStretches");
        } else {
            this.styleableTrafficRoadStretches = styleableTrafficRoadStretches;
            this.initBits = (short)(this.initBits | 128);
            return this;
        }
    }

    @Override
    public final StyleDataBuilder setStyledPolylineStretches(List<? extends RouteDecorationInput> styledPolylineStretches) {
        if (styledPolylineStretches == null) {
            throw new NullPointerException("Null styledPolylineStretches");
        } else {
            // The list reference is kept as passed, not copied here, so later changes to the
            // caller's list are seen when build runs.
            this.styledPolylineStretches = styledPolylineStretches;
            this.initBits = (short)(this.initBits | 512);
            return this;
        }
    }

    @Override
    public final StyleDataBuilder setLineScale(float lineScale) {
        this.lineScale = lineScale;
        this.initBits = (short)(this.initBits | 2048);
        return this;
    }

    @Override
    public final StyleDataBuilder setHasTrafficProblems(boolean hasTrafficProblems) {
        this.hasTrafficProblems = hasTrafficProblems;
        this.initBits = (short)(this.initBits | 32);
        return this;
    }

    /**
     * Supplies the second required property; without it, build always throws.
     */
    public final StyleDataBuilder setPolyline(Polyline polyline) {
        if (polyline == null) {
            throw new NullPointerException("Null polyline");
        } else {
            this.polyline = polyline;
            this.initBits = (short)(this.initBits | 8);
            return this;
        }
    }

    @Override
    public final StyleDataBuilder setStyleableADRoadStretches(List<? extends AssistedDrivingInterval> styleableADRoadStretches) {
        if (styleableADRoadStretches == null) {
            throw new NullPointerException("Null styleableADRoadStretches");
        } else {
            this.styleableADRoadStretches = styleableADRoadStretches;
            this.initBits = (short)(this.initBits | 256);
            return this;
        }
    }

    @Override
    public final StyleDataBuilder setTravelMode(TravelMode2 travelMode) {
        if (travelMode == null) {
            throw new NullPointerException("Null travelMode");
        } else {
            this.travelMode = travelMode;
            this.initBits = (short)(this.initBits | 1);
            return this;
        }
    }

    @Override
    public final StyleDataBuilder setZoomLevel(int zoomLevel) {
        // Stored in zoomLevel2, the field that build passes to create as the zoom level.
        this.zoomLevel2 = zoomLevel;
        this.initBits = (short)(this.initBits | 1024);
        return this;
    }

    @Override
    public final StyleData build() {
        // Bits 1 (travelMode) and 8 (polyline) mark the required properties.
        if ((~this.initBits & 9) == 0) {
            // 0x1ff6 covers every setter bit except the required 1 and 8, so the last mask
            // argument holds the optional properties never set. With only the two required ones
            // set, it is 0x1ff6; after setZoomLevel as well, it is 0x1bf6.
            return StyleDataImpl.create(this.travelMode, this.highlighted, this.reversed, this.polyline, this.vertexBreaks, this.hasTrafficProblems, this.trafficProblemVisualizations, this.styleableTrafficRoadStretches, this.styleableADRoadStretches, this.styledPolylineStretches, this.zoomLevel2, this.lineScale, this.debugRenderUseCase, ~this.initBits & 0x1ff6, null);
        } else {
            // Example: with only travelMode set, initBits is 1 and ~1 & 9 is 8, so this branch
            // runs and the message reads "Missing required properties: polyline". Nothing is
            // reset, so build can be retried after the missing property is set.
            StringBuilder stringBuilder = new StringBuilder();
            if ((this.initBits & 1) == 0) {
                stringBuilder.append(" travelMode");
            }

            if ((this.initBits & 8) == 0) {
                stringBuilder.append(" polyline");
            }

            String missing = stringBuilder.toString();
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
