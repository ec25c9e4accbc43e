/*
 * Mutable 2D float vector whose instance methods change it in place, while static helpers write
 * into a caller-supplied out vector so pooled or scratch instances can be reused without
 * allocation. The static helpers cover arithmetic, rotation, distances, segment intersection and
 * four-point spline evaluation through SplineMath.
 */
package com.google.android.libraries.geo.mapcore.api.model;

public final class Vec2 {
    public static final Vec2 ZERO = new Vec2();
    public float x = 0.0f;
    public float y = 0.0f;

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static Vec2 add(Vec2 first, Vec2 second, Vec2 out) {
        out.x = first.x + second.x;
        out.y = first.y + second.y;
        return out;
    }

    /** Multiplies {@code vec} by {@code rotation} as complex numbers and stores the result in {@code out}. */
    public static void rotate(Vec2 vec, Vec2 rotation, Vec2 out) {
        // All inputs are read into locals before out is written, so out may be vec or rotation
        // itself; e.g. (1,0) rotated by (0,1) gives (0,1).
        float rotationX = rotation.x;
        float rotationY = rotation.y;
        float vecX = vec.x;
        float vecY = vec.y;
        float newX = (vecX * rotationX) - (vecY * rotationY);
        float newY = (vecX * rotationY) + (vecY * rotationX);
        out.x = newX;
        out.y = newY;
    }

    public static Vec2[] subdivideCurve(Vec2[] points, Vec2[] out) {
        // Keeps both end points and replaces the middle two with control points from SplineMath;
        // out needs four non-null entries and must not be points itself, because out[1] is written
        // before out[2] is computed from points[1].
        out[0].setFrom(points[0]);
        out[1].setXY((float) SplineMath.firstControlPoint(points[0].x, points[1].x, points[2].x, points[3].x), (float) SplineMath.firstControlPoint(points[0].y, points[1].y, points[2].y, points[3].y));
        out[2].setXY((float) SplineMath.secondControlPoint(points[0].x, points[1].x, points[2].x, points[3].x), (float) SplineMath.secondControlPoint(points[0].y, points[1].y, points[2].y, points[3].y));
        out[3].setFrom(points[3]);
        return out;
    }

    public final float dot(Vec2 other) {
        return (this.x * other.x) + (this.y * other.y);
    }

    public final Vec2 translate(float dx, float dy) {
        this.x += dx;
        this.y += dy;
        return this;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.x) ^ Float.floatToIntBits(this.y);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Floats are compared exactly, so values differing only by rounding are unequal.
        if (obj == null || obj.getClass() != Vec2.class) {
            return false;
        }
        Vec2 other = (Vec2) obj;
        return this.x == other.x && this.y == other.y;
    }

    public final float length() {
        return (float) Math.hypot(this.x, this.y);
    }

    public final Vec2 scaleInPlace(float factor) {
        this.x *= factor;
        this.y *= factor;
        return this;
    }

    public final Vec2 addInPlace(Vec2 other) {
        // Passing this as out works because each component's sum is read before that component is
        // written.
        add(this, other, this);
        return this;
    }

    public final String toString() {
        return "(" + this.x + "," + this.y + ")";
    }

    public final Vec2 setFrom(Vec2 other) {
        this.x = other.x;
        this.y = other.y;
        return this;
    }

    public final Vec2 setXY(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vec2() {
    }

    public Vec2(Vec2 other) {
        this.x = other.x;
        this.y = other.y;
    }

    /** Intersects the segments start1-end1 and start2-end2; on a hit the point is stored in {@code out}. */
    public static boolean segmentIntersection(Vec2 start1, Vec2 end1, Vec2 start2, Vec2 end2, Vec2 out) {
        float x1 = start1.x;
        float y1 = start1.y;
        float x2 = end1.x;
        float y2 = end1.y;
        float x3 = start2.x;
        float y3 = start2.y;
        float x4 = end2.x;
        float y4 = end2.y;
        float dx1 = x2 - x1;
        float dy1 = y2 - y1;
        float dx2 = x4 - x3;
        float dy2 = y4 - y3;
        // Cross product of the two directions; zero means parallel or collinear segments, reported
        // as no hit.
        float denominator = (dx1 * dy2) - (dy1 * dx2);
        if (denominator == 0.0f) {
            return false;
        }
        // t is the position along the first segment and u along the second, 0 at the start and 1
        // at the end, so end points count as hits. E.g. (0,0)-(2,0) and (1,-1)-(1,1) give t = 0.5,
        // u = 0.5 and point (1,0).
        float t = ((((x3 - x1) * dy2) - (dx2 * (y3 - y1))) / denominator);
        if (t < 0.0f || t > 1.0f) {
            return false;
        }
        float u = -(((x1 - x3) * dy1) - ((y1 - y3) * dx1)) / denominator;
        if (u < 0.0f || u > 1.0f) {
            return false;
        }
        out.x = x1 + (t * dx1);
        out.y = y1 + (t * dy1);
        return true;
    }

    /**
     * fraction 0 gives from, 1 gives to; values outside 0..1 extrapolate.
     */
    public static void lerp(Vec2 from, Vec2 to, float fraction, Vec2 out) {
        out.x = from.x + ((to.x - from.x) * fraction);
        out.y = from.y + ((to.y - from.y) * fraction);
    }

    public static Vec2 scale(Vec2 vec, float factor, Vec2 out) {
        out.x = vec.x * factor;
        out.y = vec.y * factor;
        return out;
    }

    public static Vec2 normalize(Vec2 vec, Vec2 out) {
        float length = vec.length();
        // A zero vector stays zero instead of dividing by zero.
        if (length == 0.0f) {
            out.x = 0.0f;
            out.y = 0.0f;
        } else {
            out.x = vec.x / length;
            out.y = vec.y / length;
        }
        return out;
    }

    /**
     * Cross product of first and second relative to origin: positive for a counterclockwise turn
     * in a y-up frame, negative for clockwise, zero when collinear; e.g. origin (0,0), first
     * (1,0), second (0,1) gives 1.
     */
    public static float orientation(Vec2 origin, Vec2 first, Vec2 second) {
        return ((first.x - origin.x) * (second.y - origin.y)) - ((first.y - origin.y) * (second.x - origin.x));
    }

    /**
     * Quarter turn counterclockwise in a y-up frame, e.g. (1,0) becomes (0,1); x is saved first so
     * out may be vec.
     */
    public static Vec2 perpendicular(Vec2 vec, Vec2 out) {
        float x = vec.x;
        out.x = -vec.y;
        out.y = x;
        return out;
    }

    public static Vec2 negate(Vec2 vec, Vec2 out) {
        out.x = -vec.x;
        out.y = -vec.y;
        return out;
    }

    /**
     * Skips the square root, which is enough for comparing distances.
     */
    public static float distanceSquared(Vec2 first, Vec2 second) {
        float dx = first.x - second.x;
        float dy = first.y - second.y;
        return (dx * dx) + (dy * dy);
    }

    public static Vec2 subtract(Vec2 first, Vec2 second, Vec2 out) {
        out.x = first.x - second.x;
        out.y = first.y - second.y;
        return out;
    }

    public static Vec2 divide(Vec2 vec, float divisor, Vec2 out) {
        out.x = vec.x / divisor;
        out.y = vec.y / divisor;
        return out;
    }

    public static float distance(Vec2 first, Vec2 second) {
        return (float) Math.hypot(first.x - second.x, first.y - second.y);
    }

    public static Vec2 interpolateCatmullRom(Vec2[] points, float t, Vec2 out) {
        // Evaluates the curve at t from the four control points, one axis at a time.
        return out.setXY((float) SplineMath.catmullRom(t, points[0].x, points[1].x, points[2].x, points[3].x), (float) SplineMath.catmullRom(t, points[0].y, points[1].y, points[2].y, points[3].y));
    }

    public static Vec2 interpolateBSpline(Vec2[] points, float t, Vec2 out) {
        return out.setXY((float) SplineMath.bSpline(t, points[0].x, points[1].x, points[2].x, points[3].x), (float) SplineMath.bSpline(t, points[0].y, points[1].y, points[2].y, points[3].y));
    }
}
