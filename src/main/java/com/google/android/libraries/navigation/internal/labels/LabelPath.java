/*
 * Builds a row of text segments, one per glyph, and places them along a map polyline. fromStops
 * creates each segment's width and starting position from the gaps between consecutive stops.
 * layout then writes each segment's anchor and unit direction in place. A two-vertex polyline uses
 * straight interpolation, and any other polyline uses a Bezier curve fitted through four samples.
 * Both layouts centre the scaled text by putting half of the leftover polyline length before it.
 * Layout indexes segments up to stops.length - 2, so the path must have at least that many
 * segments.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.api.model.ScratchPointsLocal;
import com.google.android.libraries.geo.mapcore.api.model.Vec2;
import com.google.android.libraries.navigation.internal.polyline.Polyline;

public final class LabelPath {
    /**
     * Scratch points holding the curve's control points in layoutSegments, and the start, end and
     * direction in layoutStraight.
     */
    private static final ScratchPointsLocal pointPool = new ScratchPointsLocal(4);
    /**
     * Scratch points holding the four polyline samples that the curve is fitted through.
     */
    private static final ScratchPointsLocal tmpPool = new ScratchPointsLocal(4);
    public final BoundsTransform[] segments;

    private LabelPath(BoundsTransform[] segments) {
        this.segments = segments;
    }

    /**
     * Initialize the path using a list of stops, offset from the base position.
     */
    public static LabelPath fromStops(float baseX, float baseY, float[] stops, float scale) {
        // n stops bound n - 1 glyphs. For example, stops {0, 4, 10} give widths 4 and 6, placed at
        // baseX and baseX + 4. An empty stops array gives a negative array size and throws.
        int nGlyphs = stops.length - 1;
        BoundsTransform[] segments = new BoundsTransform[nGlyphs];
        for (int i = 0; i < nGlyphs; i++) {
            float width = stops[i + 1] - stops[i];
            segments[i] = new BoundsTransform(baseX, baseY, width, scale, (byte) 0);
            baseX += width;
        }
        return new LabelPath(segments);
    }

    /**
     * Places the segments along a curve through four points sampled from the polyline, centered on
     * the polyline's length.
     */
    private final void layoutSegments(
            Polyline polyline, float[] stops, float scale, float textScale) {
        int last = stops.length - 1;
        float length = polyline.length();
        float textLength = stops[last] * scale * textScale;
        // The leftover length is split evenly on both sides. For example, length 100, last stop
        // 20, scale 2 and textScale 1 give textLength 40 and margin 30, so the text spans 30 to
        // 70.
        float margin = (length - textLength) * 0.5F;
        float inverseLength = 1.0F / length;
        Vec2[] samples = tmpPool.get();
        // Samples are taken at the text's start, one third, two thirds and end, each turned into a
        // fraction of the polyline length.
        polyline.pointAtFraction((stops[0] * scale * textScale + margin) * inverseLength, samples[0]);
        polyline.pointAtFraction((0.33333334F * textLength + margin) * inverseLength, samples[1]);
        polyline.pointAtFraction((0.6666667F * textLength + margin) * inverseLength, samples[2]);
        polyline.pointAtFraction((margin + textLength) * inverseLength, samples[3]);
        Vec2[] controlPoints = Vec2.controlPointsThrough(samples, pointPool.get());
        for (int i = 0; i < last; i++) {
            // Maps the glyph's midpoint onto the curve parameter. With stops {0, 4, 10} and unit
            // scales, glyph 0 has midpoint 2 and t = 2 / 10 = 0.2.
            float t = (stops[i] + stops[i + 1]) * scale * textScale / (2.0F * textLength);
            // The anchor briefly holds the tangent so it can be normalised into dirX and dirY, and
            // is then overwritten with the curve point.
            Vec2 tangent = Vec2.bezierTangent(controlPoints, t, this.segments[i].anchor);
            float x = tangent.x;
            float y = tangent.y;
            float norm = (float) Math.hypot(x, y);
            BoundsTransform[] current = this.segments;
            current[i].dirX = x / norm;
            current[i].dirY = y / norm;
            Vec2.bezierPoint(controlPoints, t, current[i].anchor);
        }
    }

    /**
     * Places the segments evenly along a two-point polyline, centered on its length.
     */
    private final void layoutStraight(
            Polyline polyline, float[] stops, float scale, float textScale) {
        Vec2[] points = pointPool.get();
        Vec2 start = polyline.getPoint(0, points[0]);
        Vec2 end = polyline.getPoint(1, points[1]);
        // A straight line has one direction, so every glyph gets the same normalised vector.
        Vec2 direction = Vec2.subtract(end, start, points[2]);
        int last = stops.length - 1;
        float length = polyline.length();
        float margin = (length - stops[last] * scale * textScale) * 0.5F;
        for (int i = 0; i < last; i++) {
            // Lerp fraction example: length 100, margin 30 and a glyph midpoint of 2 at unit
            // scales give (2 + 30) / 100 = 0.32.
            Vec2.lerp(start, end,
                    (textScale * scale * (stops[i] + stops[i + 1]) / 2.0F + margin) / length, this.segments[i].anchor);
            float x = direction.x;
            float y = direction.y;
            float norm = (float) Math.hypot(x, y);
            BoundsTransform[] current = this.segments;
            current[i].dirX = x / norm;
            current[i].dirY = y / norm;
        }
    }

    public final void layout(Polyline polyline, float[] stops, float scale, float textScale) {
        if (polyline.vertexCount == 2) {
            layoutStraight(polyline, stops, scale, textScale);
            return;
        }
        layoutSegments(polyline, stops, scale, textScale);
    }

    /**
     * Shifts every anchor by vec2 and leaves the directions unchanged.
     */
    public final void transform(Vec2 vec2) {
        for (BoundsTransform boundsTransform : this.segments) {
            boundsTransform.anchor.addInPlace(vec2);
        }
    }
}
