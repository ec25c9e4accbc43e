/*
 * Builds a new collision marker c_2 from a CollisionMarkerOption in one pass. Plain settings are
 * copied straight across. The anchor bitmaps are loaded through the map's Android context and
 * wrapped with v0_2.a. An optional route section is copied into a c_2.a_2, and an optional
 * AnimationSetting is mapped onto MapVisibleChangeAnimateAttrs. The class holds no fields, so the
 * shared INSTANCE can serve every caller, and each call returns a fresh marker.
 */
package app.mapconvert;

import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.didi.hawaii.mapsdkv2.core.a0;
import com.didi.hawaii.mapsdkv2.core.overlay.g_2.c_2;
import com.didi.hawaii.mapsdkv2.core.v0_2;
import com.didi.hawaii.mapsdkv2.jni.DiAnimationType;
import com.didi.hawaii.mapsdkv2.jni.DiInterpolatorType;
import com.didi.hawaii.mapsdkv2.jni.MapVisibleChangeAnimateAttrs;
import com.didi.map.base.bubble.AnimationSetting;
import com.didi.map.outer.model.AnchorBitmapDescriptor;
import com.didi.map.outer.model.CollisionMarkerOption;

import java.util.ArrayList;
import java.util.List;

public class CollisionMarkerConverter {

    /**
     * Single shared instance; convert reads only its arguments, so one object is enough for all
     * callers.
     */
    public static final CollisionMarkerConverter INSTANCE = new CollisionMarkerConverter();

    @NonNull
    public c_2 convert(
            @NonNull final CollisionMarkerOption option,
            @NonNull final a0 mapImp) {

        c_2 marker = new c_2();
        marker.e(option.getAlpha());
        marker.f(option.isVisible());
        marker.g((int) option.getZIndex());
        marker.E(option.isAvoidAnnocation());
        marker.H(option.isClockwise());
        marker.G(option.isClickable());
        marker.I(option.isFlat() || option.is3D());
        marker.J(option.isGeoAngle());
        // Position is optional; when it is absent, O is never called. Longitude is passed first,
        // then latitude.
        if (option.getPosition() != null) {
            marker.O(option.getPosition().longitude, option.getPosition().latitude);
        }
        marker.D(option.getRotateAngle());

        // scale
        PointF scaleXY = option.getScaleXY();
        // Scale here and offset below are likewise applied only when set.
        if (scaleXY != null) {
            marker.P(scaleXY.x, scaleXY.y);
        }

        //offset
        PointF offset = option.getOffset();
        if (offset != null) {
            marker.M(offset.x, offset.y);
        }

        marker.N(option.isNoDistanceScale());
        marker.h0(option.getType());
        marker.b0(option.getCollisionType());
        marker.c0(option.getGroupId());
        marker.f0(option.getPriority());
        marker.d0(option.isInfoWindowCollied());

        List<com.didi.hawaii.mapsdkv2.core.a_2> bitmapDescriptorVos = new ArrayList<>();
        List<AnchorBitmapDescriptor> anchorBitmapDescriptors = option.getAllAnchorBitmap();
        // One entry is made per anchor bitmap, in the option's order, and the finished list is
        // handed to g0 at the end.
        for (AnchorBitmapDescriptor anchorBitmapDescriptor : anchorBitmapDescriptors) {
            Bitmap bitmap = anchorBitmapDescriptor.getBitmap(mapImp.p().getAndroidContext());
            // A width or height of -1 means the bitmap's own size: width -1 with a 48-pixel-wide
            // bitmap gives 48, while width 32 stays 32.
            int width = anchorBitmapDescriptor.getWidth() == -1 ? bitmap.getWidth() : anchorBitmapDescriptor.getWidth();
            int height = anchorBitmapDescriptor.getHeight() == -1 ? bitmap.getHeight() : anchorBitmapDescriptor.getHeight();
            final com.didi.hawaii.mapsdkv2.core.a_2 vo = v0_2.a(mapImp.p().b(),
                    bitmap, width, height,
                    anchorBitmapDescriptor.getAnchorX(), anchorBitmapDescriptor.getAnchorY());
            bitmapDescriptorVos.add(vo);
        }

        CollisionMarkerOption.Section section = option.getSection();
        // A section is sent only when it has route points. routePoints is passed by reference,
        // while the start and end index arrays are copied, so later edits to the option's arrays
        // do not reach the native section.
        if (section != null && null != section.routePoints) {
            c_2.a_2 nativeRouteSection = new c_2.a_2();
            nativeRouteSection.d = section.routePoints;
            nativeRouteSection.a = new int[section.startNums.length];
            System.arraycopy(section.startNums, 0, nativeRouteSection.a, 0, section.startNums.length);
            nativeRouteSection.b = new int[section.endNums.length];
            System.arraycopy(section.endNums, 0, nativeRouteSection.b, 0, section.endNums.length);
            nativeRouteSection.e = section.routeID;
            // The section count is taken from the length of endNums.
            nativeRouteSection.c = section.endNums.length;

            marker.e0(nativeRouteSection);
        }

        final AnimationSetting animationSetting = option.getAnimationSetting();
        if (null != animationSetting) {
            MapVisibleChangeAnimateAttrs iAttrs = new MapVisibleChangeAnimateAttrs();
            iAttrs.setNeedAnimate((boolean)(animationSetting.needAnimation));
            iAttrs.setDuration((int)(animationSetting.duration));

            // Type 0 and any unknown value give alpha animation; only 1 gives scale.
            switch (animationSetting.type) {
                case 0:
                    iAttrs.setAnimationType(DiAnimationType.DiAlpha);
                    break;

                case 1:
                    iAttrs.setAnimationType(DiAnimationType.DiScale);
                    break;

                default:
                    iAttrs.setAnimationType(DiAnimationType.DiAlpha);
                    break;
            }

            // Interpolator codes: 0 linear, 1 decelerate, 2 fast-out-slow, 3 linear-out-slow; any
            // other value falls back to linear.
            switch (animationSetting.interpolatorType) {
                case 0:
                    iAttrs.setInterpolatorType(DiInterpolatorType.DiLinear);
                    break;

                case 3:
                    iAttrs.setInterpolatorType(DiInterpolatorType.DiLinearOutSlow);
                    break;

                case 2:
                    iAttrs.setInterpolatorType(DiInterpolatorType.DiFastOutSlow);
                    break;

                case 1:
                    iAttrs.setInterpolatorType(DiInterpolatorType.DiDecelerate);
                    break;

                default:
                    iAttrs.setInterpolatorType(DiInterpolatorType.DiLinear);
                    break;
            }

            marker.a0(iAttrs);
        }

        marker.g0(bitmapDescriptorVos);

        return marker;
    }

}
