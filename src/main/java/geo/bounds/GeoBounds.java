package geo.bounds;

import java.util.Locale;

/**
 * Rectangle given by two corner points, plus a timestamp in milliseconds.
 */
public class GeoBounds {
    public double startX, startY;
    public double endX, endY;
    /**
     * Constant always written as -1.00 in the text form.
     */
    public final float sentinel = -1.0f;
    public long timestamp;

    public GeoBounds(double startX, double startY, double endX, double endY, long milliseconds) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.timestamp = milliseconds;
    }

    /**
     * Uses the root locale, so the decimal separator is always a dot, for example 1.500000
     * rather than 1,500000.
     */
    public String toText() {
        return String.format(
                Locale.ROOT
                , "{%.6f,%.6f;%.6f,%.6f;%d;%.2f}"
                , startX, startY, endX, endY, timestamp, sentinel);
    }

    // all coordinates non-zero and start and end not the same point
    public boolean isValid() {
        // A coordinate counts as zero when its magnitude is at most 1e-6, so 0.0000005 is
        // rejected.
        return isNonZero(endX) && isNonZero(endY)
                && isNonZero(startX) && isNonZero(startY)
                && !(
                sameBits(endX, startX)
                        && sameBits(endY, startY)
        );
    }

    /**
     * Bitwise comparison: 0.0 and -0.0 differ, while two NaN values with the same bits count as
     * equal.
     */
    private boolean sameBits(double x,double y) {
        return Double.doubleToLongBits(x) == Double.doubleToLongBits(y);
    }

    private boolean isNonZero(double x) {
        return Math.abs(x) > 1e-6;
    }
}
