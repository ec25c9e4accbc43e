/*
 * Interpolates a screen point by blending x and y through the native float interpolation helper.
 * It returns one reused PointF whose coordinates are replaced on every call after the first.
 */
package app.animation;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import com.didi.hawaii.mapsdkv2.jni.NativeSpeedUp;

public class PointFEvaluator implements TypeEvaluator<PointF> {

    private PointF result;

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        float x = NativeSpeedUp.floatEvaluateNative(startValue.x, endValue.x, fraction);
        float y = NativeSpeedUp.floatEvaluateNative(startValue.y, endValue.y, fraction);
        if (result != null) {
            result.set(x, y);
        } else {
            result = new PointF(x, y);
        }
        return result;
    }
}
