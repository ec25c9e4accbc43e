/*
 * Wraps a degree angle into 0 to 360, so -30 becomes 330.
 */
package app.map.util;

public class AngleUtils {
    public static float normalizeDegrees(float degrees) {
        degrees = degrees % 360;
        if (degrees < 0) {
            degrees += 360;
        }
        return degrees;
    }
}
