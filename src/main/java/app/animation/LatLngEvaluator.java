/*
 * Interpolates a map position by blending longitude and latitude independently through a native
 * double interpolation helper.
 */
package app.animation;

import android.animation.TypeEvaluator;

import com.didi.hawaii.mapsdkv2.jni.NativeSpeedUp;
import com.didi.map.outer.model.LatLng;

public class LatLngEvaluator implements TypeEvaluator<LatLng> {

    /**
     * Created on the first call and then mutated in place, so every later call returns this same
     * LatLng instance.
     */
    private LatLng result;

    @Override
    public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
        double lng = NativeSpeedUp.doubleEvaluateNative(startValue.longitude, endValue.longitude, fraction);
        double lat = NativeSpeedUp.doubleEvaluateNative(startValue.latitude, endValue.latitude, fraction);
        if (result != null) {
            result.longitude = lng;
            result.latitude = lat;
        } else {
            result = new LatLng(lat, lng);
        }
        return result;
    }
}
