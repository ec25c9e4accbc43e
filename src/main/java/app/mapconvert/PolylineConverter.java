/*
 * Builds an e_2 polyline from PolylineOptions whose K() flag is false, copying its values and
 * converting the v() point list with MapTypeConverter.
 */
package app.mapconvert;

import androidx.annotation.NonNull;

import com.didi.hawaii.mapsdkv2.core.a0;
import com.didi.hawaii.mapsdkv2.core.overlay.o_2.e_2;
import com.didi.map.outer.model.PolylineOptions;

import app.map.util.MapTypeConverter;

public final class PolylineConverter {

    @NonNull
    public e_2 convert(@NonNull final PolylineOptions options,
                                          @NonNull final a0 mapImp) {
        // Options with K() true are rejected here; RoadPolylineConverter accepts only those.
        if (options.K()) {
            throw new IllegalArgumentException(
                    "PolylineOptions.isRoad() can't be true, use GLRouteOptionAdapter instead.");
        }

        e_2 di_polyline = new e_2();
        di_polyline.e(options.k());
        di_polyline.f(options.L());
        di_polyline.g((int) options.B());
        di_polyline.p(MapTypeConverter.toLatLngArray(options.v()));
        di_polyline.q(options.A());
        di_polyline.n(options.n());
        di_polyline.o(options.q());
        return di_polyline;
    }


}
