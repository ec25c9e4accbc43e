/*
 * Builds a b_2.a_2 marker from an f option. It passes a fixed 1.0 to e, scales the e() value down
 * by screen density, and substitutes a 0,0 coordinate when no position is given.
 */
package app.mapconvert;

import androidx.annotation.NonNull;

import com.didi.hawaii.mapsdkv2.core.a0;
import com.didi.hawaii.mapsdkv2.core.overlay.b_2;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.f;

import util.PickUpTipsHandler;

public final class MarkerConverter {

    @NonNull
    public b_2.a_2 convert(@NonNull final f option,
                                                @NonNull final a0 mapImp) {
        b_2.a_2 marker = new b_2.a_2();

        marker.e(1.0f);
        marker.f(option.h());
        marker.g((int) option.f());
        marker.q(option.b());
        marker.n(option.d());
        marker.r(option.g());

        float density = PickUpTipsHandler.getDensity(mapImp.p().getAndroidContext());
        marker.o(option.e() / density);

        // geopoint
        LatLng latLng = option.a();
        // A missing position becomes LatLng(0, 0), so p never receives null.
        marker.p(latLng != null ? latLng : new LatLng(0, 0));

        marker.s((float) option.c());

        return marker;
    }
}
