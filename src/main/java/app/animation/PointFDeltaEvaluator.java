/*
 * Turns an animated offset into per-frame steps. Each call returns how far the interpolated point
 * moved since the previous call, measured relative to the start value, not the point itself.
 */
package app.animation;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import androidx.annotation.NonNull;

public class PointFDeltaEvaluator implements TypeEvaluator<PointF> {

    private PointF result;
    @NonNull
    private PointF lastValue = new PointF();

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        float x = (endValue.x - startValue.x) * fraction;
        float y = (endValue.y - startValue.y) * fraction;
        // lastValue starts at (0,0) and is only updated here. For a move from (0,0) to (100,0),
        // fractions 0.3 then 0.5 give dx of 30 then 20.
        float dx = x - lastValue.x;
        float dy = y - lastValue.y;
        if (result != null) {
            result.set(dx, dy);
        } else {
            result = new PointF(dx, dy);
        }
        lastValue.set(x, y);
        return result;
    }
}
