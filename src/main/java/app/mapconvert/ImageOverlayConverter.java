/*
 * Builds an image overlay a_2 from a v_2 option. It passes a fixed 1.0 to e, converts the f()
 * point list with MapTypeConverter, and scales the h() value down by screen density.
 */
package app.mapconvert;

import androidx.annotation.NonNull;

import com.didi.hawaii.mapsdkv2.core.a0;
import com.didi.hawaii.mapsdkv2.core.overlay.d_2.a_2;
import com.didi.map.outer.model.v_2;

import util.PickUpTipsHandler;
import app.map.util.MapTypeConverter;

public final class ImageOverlayConverter {

    @NonNull
    public a_2 convert(@NonNull final v_2 option,
                                            @NonNull final a0 mapImp) {
        a_2 imageOverlay = new a_2();
        imageOverlay.e(1.0f);
        imageOverlay.t(option.e());
        imageOverlay.f(option.k());
        imageOverlay.g((int) option.i());
        imageOverlay.u(MapTypeConverter.toLatLngArray(option.f()));
        imageOverlay.s(option.c());
        imageOverlay.o(option.d());
        imageOverlay.r(option.j());
        float density = PickUpTipsHandler.getDensity(mapImp.p().getAndroidContext());
        // h() is divided by the density PickUpTipsHandler reports for the context, so 30 at
        // density 2.0 becomes 15.
        imageOverlay.q(option.h() / density);
        imageOverlay.p(option.g());
        return imageOverlay;
    }
}
