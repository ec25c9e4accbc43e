/*
 * Tolerance comparison and wrapping: mod lands in [0, divisor) for a positive divisor, so
 * wrapInRange(190, -180, 180) gives -180 + 10 = -170.
 */
package app.util;

public class MathUtil2 {
    public static boolean isEqual(double a, double b) {
        double diff = Math.abs(a - b);
        return diff < 0.000001;
    }

    public static double mod(double value, double divisor) {
        return ((value % divisor) + divisor) % divisor;
    }

    public static double wrapInRange(double value, double min, double max) {
        return value >= min && value < max ? value : min + mod(value - min, max - min);
    }
}
