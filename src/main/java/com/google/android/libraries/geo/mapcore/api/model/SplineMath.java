/*
 * One-dimensional cubic Bézier curve over t in [0, 1] with control values start, handle1, handle2
 * and end. Callers set it from a value and slope at each end with setControls, or restart it from
 * the current position with setFromParam and setNear. They then sample it with evaluateAt and
 * derivativeAt. Outside [0, 1] the value continues along a straight line with the end slope.
 */
package com.google.android.libraries.geo.mapcore.api.model;

import java.util.Arrays;

public final class SplineMath {
    private double end;
    private double handle2;
    private double handle1;
    private double start;

    /**
     * All four controls equal give a constant curve with zero slope.
     */
    public SplineMath(double d) {
        this.end = d;
        this.handle2 = d;
        this.handle1 = d;
        this.start = d;
    }

    public final double derivativeAt(double d) {
        return derivative(d, this.start, this.handle1, this.handle2, this.end);
    }

    public final double evaluateAt(double d) {
        return evaluate(d, this.start, this.handle1, this.handle2, this.end);
    }

    /**
     * Converts endpoint values and slopes to Bézier handles, each a third of its slope away from
     * its end. For example start 0, slope 3, end 10 and slope 3 give handles 1 and 9, and the
     * derivative is 3 at both ends.
     */
    public final void setControls(double d, double d2, double d3, double d4) {
        this.start = d;
        this.end = d3;
        this.handle1 = d + (d2 / 3.0d);
        this.handle2 = d3 - (d4 / 3.0d);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplineMath)) {
            return false;
        }
        SplineMath splineMath = (SplineMath) obj;
        return this.start == splineMath.start && this.handle1 == splineMath.handle1 && this.handle2 == splineMath.handle2 && this.end == splineMath.end;
    }

    public int hashCode() {
        Object[] objArr = {Double.valueOf(this.start), Double.valueOf(this.handle1), Double.valueOf(this.handle2), Double.valueOf(this.end)};
        return Arrays.hashCode(objArr);
    }

    public static double derivative(double d, double d2, double d3, double d4, double d5) {
        // t is clamped to [0, 1], so beyond the ends the slope stays at its endpoint value, which
        // evaluate relies on for extrapolation.
        double dMin = Math.min(1.0d, Math.max(0.0d, d));
        double d6 = 1.0d - dMin;
        return d6 * d6 * 3.0d * (d3 - d2) + (d6 * 6.0d * dMin * (d4 - d3)) + (dMin * dMin * 3.0d * (d5 - d4));
    }

    public static double evaluate(double d, double d2, double d3, double d4, double d5) {
        if (d > 1.0d) {
            return d5 + ((d - 1.0d) * derivative(1.0d, d2, d3, d4, d5));
        }
        if (d < 0.0d) {
            return d2 + (d * derivative(0.0d, d2, d3, d4, d5));
        }
        double d6 = 1.0d - d;
        return (d6 * d6 * d6 * d2) + (d6 * d6 * 3.0d * d * d3) + (d6 * 3.0d * (d * d) * d4) + (d * d * d * d5);
    }

    /**
     * Moves the target by whole turns of 360 until it lies within 180 of the current value, so
     * angles take the short way round; e.g. current 350 and target 10 gives target 370.
     */
    public final void setNear(double d, double d2, double d3) {
        double dEvaluateAt = evaluateAt(d);
        while (dEvaluateAt < d2 - 180.0d) {
            d2 -= 360.0d;
        }
        while (dEvaluateAt > d2 + 180.0d) {
            d2 += 360.0d;
        }
        setFromParam(d, d2, d3);
    }

    /**
     * The new curve starts at this curve's value and slope at t, so the motion stays smooth, and
     * ends at d2 with slope d3.
     */
    public final void setFromParam(double d, double d2, double d3) {
        setControls(evaluateAt(d), derivativeAt(d), d2, d3);
    }

    /**
     * Both weight sets sum to 1, and blendB equals blendA with its four arguments reversed.
     */
    public static double blendA(double d, double d2, double d3, double d4) {
        return (-d * 5.0d / 6.0d) + (d2 * 3.0d) - (d3 * 3.0d / 2.0d) + (d4 * 1.0d / 3.0d);
    }

    public static double blendB(double d, double d2, double d3, double d4) {
        return (d * 1.0d / 3.0d) - (d2 * 3.0d / 2.0d) + (d3 * 3.0d) - (d4 * 5.0d / 6.0d);
    }
}
