/*
 * Damps moderate jumps in a heading sequence. A change of 12 up to under 32 degrees from the
 * previous output moves 61.8% of the way to the new angle; other changes pass through unchanged.
 */
package navigation.straightness;

public class AngleSmoother {

    /**
     * -1 means no angle has been seen yet, so the first input is returned as is.
     */
    private float lastAngle = -1;

    public float smoothAngle(float newAngle) {
        if (lastAngle == -1) {
            lastAngle = newAngle;
            return newAngle;
        }
        float smoothAngle;
        //角度距离差
        float distance = Math.abs(lastAngle - newAngle);
        // For example, last 100 and new 120 give a distance of 20 and a result of 100*0.382 +
        // 120*0.618 = 112.36. The distance is a plain absolute difference, so 350 to 10 counts as
        // 340 and passes through.
        if (distance >= 12f && distance < 32f) {
            smoothAngle = interpolate(lastAngle, newAngle, 0.618f);
            smoothAngle = (smoothAngle + 360f) % 360f;
            new StringBuilder().append(" lastAngle = ").append(lastAngle).append("  newAngle = ").append(newAngle).append(" smoothAngle = ").append(smoothAngle);
        } else {
            smoothAngle = newAngle;
        }
        lastAngle = smoothAngle;
        return smoothAngle;
    }

    private float interpolate(float start, float end, float factor) {
        return start * (1 - factor) + end * factor;
    }
}
