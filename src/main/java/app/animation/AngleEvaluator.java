/*
 * Interpolates a heading in degrees along the shorter arc. It keeps no state, so one shared
 * instance serves every caller.
 */
package app.animation;

import android.animation.TypeEvaluator;

public class AngleEvaluator implements TypeEvaluator<Number> {
    public static final AngleEvaluator INSTANCE = new AngleEvaluator();

    private AngleEvaluator() {
    }

    @Override
    public Float evaluate(float fraction, Number start, Number end) {
        float s = start.floatValue();
        float e = end.floatValue();

        float delta = e - s;

        // Example: from 350 to 10 the raw delta is -340, which becomes 20. At fraction 0.5 the
        // result is 360 % 360 = 0.
        if (delta > 180.0f) {
            // farther than 180.0, so crossing the singularity
            delta -= 360.0f;
        } else if (delta < -180.0f) {
            // farther than -180.0, so crossing the singularity
            delta += 360.0f;
        }

        return (s + fraction * delta) % 360.f;
    }
}
