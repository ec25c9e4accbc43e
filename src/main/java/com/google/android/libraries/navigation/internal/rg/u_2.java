/*
 * Scores how much of a label's screen bounds is covered by nearby polylines. It projects the
 * anchor and the label bounds to the screen, turns the bounds back into a buffered world box, and
 * asks each polyline's spatial index for the segments inside that box. Each segment is projected,
 * and an end that fails to project is bisected back toward the screen edge. The length of each
 * segment inside the bounds is summed. Other polylines passing near the anchor add a penalty or
 * end the search at once. The scratch fields are rewritten on every call, so one instance cannot
 * score on two threads at once.
 */
package com.google.android.libraries.navigation.internal.rg;

import com.google.android.libraries.geo.mapcore.api.model.am_2;
import com.google.android.libraries.geo.mapcore.api.model.at_2;
import com.google.android.libraries.geo.mapcore.api.model.be_2;
import com.google.android.libraries.navigation.internal.spatialindex.bj_2;

import java.util.ArrayList;
import java.util.List;

public final class u_2 implements k_2 {

    /**
     * Computes the label's screen bounds into i for each candidate point.
     */
    private final aa_2 a;

    /** The polyline the label belongs to. */
    private final com.google.android.libraries.geo.mapcore.api.model.af_2 b;

    /**
     * Polylines checked for overlap; the anchor polyline b may be among them, and list order
     * decides the early return in the scoring method.
     */
    private final List<com.google.android.libraries.geo.mapcore.api.model.af_2> c;

    /** Spatial lookups, one per entry of {@link #c}. */
    private final List<bj_2> d;

    /**
     * Multiplier on context.c.j() that gives the near-anchor distance in screen units; zero or
     * less turns the near-anchor test off.
     */
    private final float e;

    /**
     * Added to the score when another polyline passes near the anchor.
     */
    private final float f;

    /** Screen position of the label's anchor. */
    private final be_2 g = new be_2();

    /**
     * Scratch coordinates passed to every projection call.
     */
    private final float[] h = new float[8];

    /** Screen bounds of the label. */
    private final com.google.android.libraries.navigation.internal.qt.a_2 i =
            new com.google.android.libraries.navigation.internal.qt.a_2(0.0f, 0.0f, 0.0f, 0.0f);

    /** Corners of {@link #i}. */
    private final be_2[] j = new be_2[] {new be_2(), new be_2(), new be_2(), new be_2()};

    /** World bounds covered by the label plus its buffer. */
    private final am_2 k = new am_2(
            new com.google.android.libraries.geo.mapcore.api.model.z_2(),
            new com.google.android.libraries.geo.mapcore.api.model.z_2());

    /** Screen position of the current segment's start. */
    private final be_2 l = new be_2();

    /** Screen position of the current segment's end. */
    private final be_2 m = new be_2();

    /**
     * Output of the bisection helper, so each result is overwritten by the next call.
     */
    private final be_2 n = new be_2();

    /**
     * Current segment vertex in world space; the bisection helper moves it, so callers reload it
     * afterwards.
     */
    private final com.google.android.libraries.geo.mapcore.api.model.z_2 o =
            new com.google.android.libraries.geo.mapcore.api.model.z_2();

    /**
     * Previous segment vertex in world space.
     */
    private final com.google.android.libraries.geo.mapcore.api.model.z_2 p =
            new com.google.android.libraries.geo.mapcore.api.model.z_2();

    /**
     * Midpoint used by the bisection helper.
     */
    private final com.google.android.libraries.geo.mapcore.api.model.z_2 q =
            new com.google.android.libraries.geo.mapcore.api.model.z_2();

    /**
     * Up to two points where a segment crosses the edges of the label bounds.
     */
    private final be_2[] r = new be_2[] {new be_2(), new be_2()};

    public u_2(
            com.google.android.libraries.geo.mapcore.api.model.af_2 anchor,
            List<com.google.android.libraries.geo.mapcore.api.model.af_2> polylines,
            float scale,
            float penalty) {
        // Uses a default aa_2 to compute the label bounds.
        this(anchor, polylines, scale, penalty, new aa_2());
    }

    /** Length of the part of the segment from start to end that lies inside the bounds. */
    private static float a(
            be_2 start,
            be_2 end,
            com.google.android.libraries.navigation.internal.qt.a_2 bounds,
            be_2[] corners,
            be_2[] crossings) {
        // When both ends lie inside the bounds, the whole segment counts.
        if (bounds.b(start) && bounds.b(end)) {
            return be_2.a(start, end);
        }

        int crossingCount = 0;
        // Tests each edge from corner i to corner i+1, wrapping 3 back to 0, and stops after two
        // crossings because a straight segment cannot cross a box more than twice.
        for (int i = 0; i < 4 && crossingCount < 2; i++) {
            be_2 corner1 = corners[i];
            be_2 corner2 = corners[(i + 1) % 4];
            if (be_2.a(start, end, corner1, corner2, crossings[crossingCount])) {
                crossingCount++;
            }
        }

        // Two crossings mean the segment passes through the box. One crossing means one end is
        // inside, so the length runs from the crossing to that end. No crossing with both ends
        // outside counts as zero.
        if (crossingCount == 2) {
            return be_2.a(crossings[0], crossings[1]);
        } else if (crossingCount == 1) {
            be_2 inside = bounds.b(start) ? start : end;
            return be_2.a(crossings[0], inside);
        }

        return 0.0f;
    }

    private u_2(
            com.google.android.libraries.geo.mapcore.api.model.af_2 anchor,
            List<com.google.android.libraries.geo.mapcore.api.model.af_2> polylines,
            float scale,
            float penalty,
            aa_2 config) {
        // Keeps the spatial lookups in d in the same order as c, so index pi refers to the same
        // polyline in both lists.
        this.a = config;
        this.b = anchor;
        this.c = polylines;
        this.d = new ArrayList<>(polylines.size());
        for (com.google.android.libraries.geo.mapcore.api.model.af_2 polyline : polylines) {
            this.d.add(new bj_2(polyline));
        }
        this.e = scale;
        this.f = penalty;
    }

    @Override
    public final float a(
            com.google.android.libraries.navigation.internal.pi.n_2 renderThread,
            p_2 context,
            com.google.android.libraries.geo.mapcore.api.model.z_2 worldPoint,
            com.google.android.libraries.navigation.internal.afh.a_2.a_3 alignment) {
        float outlineWidth = context.c.j() * e;
        // If the anchor or the label bounds cannot be projected, the method returns the same 0.5
        // used by the other scorers in this package.
        if (!com.google.android.libraries.navigation.internal.pu.l_2.a(context.c, worldPoint, g, h)
                || !a.a(context.c, renderThread, worldPoint, alignment, context.e, i)) {
            return 0.5f;
        }

        // Copies the four corners of the bounds into j; the clipping helper and the diagonal at
        // the end both read them.
        for (int c = 0; c < 4; c++) {
            this.i.a(c, this.j[c]);
        }

        // Converts the screen-space buffer into world units so the query box covers segments just
        // outside the label.
        float zoomScale = com.google.android.libraries.navigation.internal.pu.l_2.a(context.c);
        float bufferWorld = outlineWidth * zoomScale;
        a(context.c, j, bufferWorld, k, h);

        float totalVisibleLength = 0.0f;
        boolean nearAnchor = false;
        for (int pi = 0; pi < c.size(); pi++) {
            for (at_2 segment : d.get(pi).a(k)) {
                // Projects the first vertex into m; each step then shifts m into l, so every
                // vertex is projected once.
                segment.a(0, o);
                com.google.android.libraries.navigation.internal.pu.l_2.a(context.c, o, m, h);
                // The loop variable j hides the corner array here, which is why this.j is written
                // out below.
                for (int j = 1; j < segment.a(); j++) {
                    p.g(o);
                    l.c(m);
                    segment.a(j, o);
                    com.google.android.libraries.navigation.internal.pu.l_2.a(context.c, o, m, h);

                    // A NaN coordinate marks a point that did not project onto the screen.
                    boolean startInvalid = Float.isNaN(l.b) || Float.isNaN(l.c);
                    boolean endInvalid = Float.isNaN(m.b) || Float.isNaN(m.c);
                    if (startInvalid && endInvalid) {
                        continue;
                    }

                    // Replace an end that does not project with the last point along the segment that does.
                    if (startInvalid) {
                        // Start missing: o projects and p does not, so the bisection moves from o
                        // toward p. The call changes o, so the vertex is reloaded.
                        l.c(a(context, o, p));
                        segment.a(j, o);
                    }
                    if (endInvalid) {
                        // End missing: the roles are swapped, so the search runs from p toward o.
                        m.c(a(context, p, o));
                        segment.a(j, o);
                    }

                    // Only polylines other than the anchor's own are tested, and only when the
                    // near distance is positive.
                    if (outlineWidth > 0.0f
                            && !c.get(pi).equals(b)
                            && a(l, m, g, outlineWidth)) {
                        // If the anchor polyline comes later in the list, 1.0 is returned at once,
                        // above the 0.99 cap applied to every other result. If the anchor is
                        // absent from the list, indexOf gives -1 and only the flag is set.
                        if (c.indexOf(b) > pi) {
                            return 1.0f;
                        }
                        nearAnchor = true;
                    }

                    totalVisibleLength += a(l, m, i, this.j, r);
                    if (endInvalid) {
                        // The next segment starts from the vertex itself, not the bisected point.
                        com.google.android.libraries.navigation.internal.pu.l_2.a(context.c, o, m, h);
                    }
                }
            }
        }

        // Normalises by the distance between opposite corners. For example, 30 px of covered
        // length over a 100 px diagonal gives 0.3, and the penalty 0.2 raises that to 0.5.
        float diagonal = be_2.a(j[0], j[2]);
        float coverageRatio = diagonal > 0.0f ? totalVisibleLength / diagonal : 0.0f;
        float penaltyTotal = nearAnchor ? f : 0.0f;
        return Math.min(0.99f, coverageRatio + penaltyTotal);
    }

    /**
     * Bisects between a point that projects onto the screen and one that does not, moving both ends,
     * and returns the screen position nearest the boundary.
     */
    private final be_2 a(
            p_2 context,
            com.google.android.libraries.geo.mapcore.api.model.z_2 nearPoint,
            com.google.android.libraries.geo.mapcore.api.model.z_2 farPoint) {
        // Seven halvings shrink the interval to 1/128 of the original segment. Each pass keeps
        // nearPoint on the side that projects.
        for (int i = 0; i < 7; i++) {
            q.g(nearPoint.a(farPoint, 0.5f));
            com.google.android.libraries.navigation.internal.pu.l_2.a(context.c, q, n, h);
            boolean midInvalid = Float.isNaN(n.b) || Float.isNaN(n.c);
            if (midInvalid) {
                farPoint.g(q);
            } else {
                nearPoint.g(q);
            }
        }

        // If the last midpoint failed to project, the result falls back to nearPoint, the closest
        // point that did project.
        if (Float.isNaN(n.b) || Float.isNaN(n.c)) {
            com.google.android.libraries.navigation.internal.pu.l_2.a(context.c, nearPoint, n, h);
        }

        return n;
    }

    /** Sets the bounds to the world box around the screen corners, grown by the buffer. */
    private static void a(
            com.google.android.libraries.navigation.internal.pu.y_2 state,
            be_2[] corners,
            float buffer,
            am_2 outBounds,
            float[] tempCoords) {
        // Unprojects each screen corner, keeps the integer min and max in world space, and pads
        // them by the buffer. For example, x values 100 to 200 with a buffer of 5 give the range
        // 95 to 205.
        com.google.android.libraries.geo.mapcore.api.model.z_2 worldPoint =
                new com.google.android.libraries.geo.mapcore.api.model.z_2();
        int minX = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;

        for (int i = 0; i < 4; i++) {
            be_2 corner = corners[i];
            com.google.android.libraries.navigation.internal.pu.l_2.a(state, corner.b, corner.c, worldPoint, tempCoords);
            minX = Math.min(minX, worldPoint.a);
            maxX = Math.max(maxX, worldPoint.a);
            minY = Math.min(minY, worldPoint.b);
            maxY = Math.max(maxY, worldPoint.b);
        }

        outBounds.a(
                Math.round(minX - buffer),
                Math.round(minY - buffer),
                Math.round(maxX + buffer),
                Math.round(maxY + buffer));
    }

    /**
     * s, t, u and v are scratch values for the near-anchor test.
     */
    private final be_2 s = new be_2();

    private final be_2 t = new be_2();

    private final be_2 u = new be_2();

    private final be_2 v = new be_2();

    /** Whether the segment passes within the threshold of the target point. */
    private final boolean a(be_2 a, be_2 b, be_2 target, float threshold) {
        // Squared values are compared, so the end b counts as near when its squared distance is
        // within threshold squared.
        if (be_2.b(target, b) <= threshold * threshold) {
            return true;
        }

        // Builds a normal to the segment, scales it to the threshold, and tests whether the
        // segment crosses the short cross-segment t–u placed through the target along that normal.
        be_2 normal = s.b(a.c - b.c, b.b - a.b);
        be_2 unitNormal = be_2.d(normal, normal);
        be_2.b(unitNormal, threshold, unitNormal);
        be_2.b(target, s, t);
        be_2.c(target, s, u);
        return be_2.a(a, b, t, u, v);
    }
}
