/*
 * Blends two camera states for a map animation. The target position goes through a
 * LatLngEvaluator, rotation through the shortest-arc AngleEvaluator, and zoom and skew through a
 * native float interpolation. In instant mode the target and rotation jump straight to the end
 * values, while zoom and skew still interpolate with the fraction.
 */
package app.animation;

import android.animation.TypeEvaluator;

import com.didi.hawaii.mapsdkv2.core.CameraState;
import com.didi.hawaii.mapsdkv2.jni.NativeSpeedUp;
import com.didi.map.outer.model.LatLng;

public final class CameraStateEvaluator implements TypeEvaluator<CameraState> {
    private final LatLngEvaluator latLngEvaluator = new LatLngEvaluator();
    private final AngleEvaluator angleEvaluator = AngleEvaluator.INSTANCE;
    private boolean instant;

    /**
     * Every call after the first returns this same CameraState object, updated through set. A
     * caller that holds on to a returned value sees it change on the next evaluation.
     */
    private CameraState result;

    public CameraStateEvaluator() {
        instant = false;
    }

    public CameraStateEvaluator(boolean instant) {
        this.instant = instant;
    }

    @Override
    public CameraState evaluate(float fraction, CameraState startValue, CameraState endValue) {
        LatLng location = instant ? endValue.getTarget()
                : latLngEvaluator.evaluate(fraction, startValue.getTarget(), endValue.getTarget());
        float zoom = NativeSpeedUp.floatEvaluateNative(startValue.getZoom(), endValue.getZoom(), fraction);
        float rotate = instant ? endValue.getRotate() :
                angleEvaluator.evaluate(fraction, startValue.getRotate(), endValue.getRotate());
        float skew = NativeSpeedUp.floatEvaluateNative(startValue.getSkew(), endValue.getSkew(), fraction);
        if (result != null) {
            result.set(location, zoom, rotate, skew);
        } else {
            result = new CameraState(location, zoom, rotate, skew);
        }
        return result;
    }
}
