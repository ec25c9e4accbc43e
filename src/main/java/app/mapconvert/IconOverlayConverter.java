/*
 * Builds a new icon overlay a_2 from a q_2 option. Display flags, position, rotation, optional
 * scale and offset, and several further values are copied across. The icon bitmap is loaded with
 * the map's Android context and wrapped by v0_2.b. Info-window settings are applied when they are
 * present, and nothing is kept between calls.
 */
package app.mapconvert;

import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.didi.hawaii.mapsdkv2.core.a0;
import com.didi.hawaii.mapsdkv2.core.overlay.j_2.a_2;
import com.didi.hawaii.mapsdkv2.core.v0_2;
import com.didi.map.outer.model.q_2;

public final class IconOverlayConverter {

    @NonNull
    public a_2 convert(@NonNull final q_2 option,
                                             @NonNull final a0 mapImp) {
        a_2 iconOverlay = new a_2();
        iconOverlay.e(option.getAlpha());
        iconOverlay.f(option.isVisible());
        iconOverlay.g((int) option.getZIndex());
        iconOverlay.E(option.isAvoidAnnocation());
        iconOverlay.H(option.isClockwise());
        iconOverlay.G(option.isClickable());
        iconOverlay.I(option.isFlat() || option.is3D());

        Bitmap bitmap = option.o().a(mapImp.p().getAndroidContext());
        // If no bitmap comes back, Q is skipped and no image is set on the overlay here.
        if (bitmap != null) {
            v0_2 vo = v0_2.b(mapImp.p().b(), bitmap);
            iconOverlay.Q(vo);
        }

        //Info window attached
        if (option.p() != null) {
            // Reached only when p() is non-null; its bestViewInclude flag goes to T and its
            // infoWindowZindex goes to U.
            iconOverlay.T(option.p().bestViewInclude);
            iconOverlay.U(option.p().infoWindowZindex);
        }

        iconOverlay.O(option.getPosition().longitude, option.getPosition().latitude);
        iconOverlay.C(option.k(), option.l());

        iconOverlay.D(option.getRotateAngle());

        // scale
        PointF scaleXY = option.getScaleXY();
        if (scaleXY != null) {
            iconOverlay.P(scaleXY.x, scaleXY.y);
        }

        //offset
        PointF offset = option.getOffset();
        if (offset != null) {
            iconOverlay.M(offset.x, offset.y);
        }

        iconOverlay.N(option.isNoDistanceScale());
        iconOverlay.F(option.m());
        iconOverlay.L(option.w());
        iconOverlay.K(option.r());
        iconOverlay.J(option.isGeoAngle());

        return iconOverlay;
    }
}
