/*
 * Builds a route overlay t_2 from PolylineOptions whose K() flag is true, the counterpart of
 * PolylineConverter. After plain values and both point lists are copied, a texture and color-index
 * arrays are chosen by s(). A value of 5 uses a texture from v0_2.c, and 7 uses a custom bitmap
 * with its own index arrays. Every other value uses a texture from z() or the n0_2.a default. Two
 * optional extras come last: an x() value with J(), and named route sections.
 */
package app.mapconvert;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.didi.hawaii.basic.HwDLog;
import com.didi.hawaii.mapsdkv2.core.RouteName;
import com.didi.hawaii.mapsdkv2.core.a0;
import com.didi.hawaii.mapsdkv2.core.n0_2;
import com.didi.hawaii.mapsdkv2.core.overlay.p_2.t_2;
import com.didi.hawaii.mapsdkv2.core.v0_2;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.PolylineOptions;

import java.util.HashSet;
import java.util.List;

import app.map.util.MapTypeConverter;

public final class RoadPolylineConverter {
    /**
     * Style indexes that are used as given; any other value is replaced by a fallback in the
     * branches below.
     */
    private static final HashSet<Integer> supportedTypes =
            new HashSet<>(8);
    static {
        supportedTypes.add(0);
        supportedTypes.add(1);
        supportedTypes.add(2);
        supportedTypes.add(3);
        supportedTypes.add(4);
        supportedTypes.add(6);
        supportedTypes.add(33);
    }

    @NonNull
    public t_2 convertRoad(@NonNull final PolylineOptions options,
                                              @NonNull final a0 mapImp) {
        if (!options.K()) {
            throw new IllegalArgumentException(
                    "PolylineOptions.isRoad() can't be false, use GLPolylineOptionAdapter instead.");
        }

        t_2 routeOverlay = new t_2();
        routeOverlay.e(options.k());
        routeOverlay.y(options.G());
        routeOverlay.A(options.F());
        routeOverlay.f(options.L());
        routeOverlay.g((int) options.B());

        routeOverlay.G(MapTypeConverter.toLatLngArray(options.u()));
        routeOverlay.F(MapTypeConverter.toLatLngArray(options.v()));

        routeOverlay.L(options.A());
        routeOverlay.B(options.r());
        routeOverlay.J(options.E());
        routeOverlay.z(options.m());

        // A value of 6 is passed to E as 5, but the texture branches below still test s() itself,
        // so 6 takes the general branch.
        if (options.s() == 6) {
            routeOverlay.E(5);
        } else {
            routeOverlay.E(options.s());
        }
        routeOverlay.C(options.H());


        final int[][] communication = options.o();
        if (options.s() == 5) {
            v0_2 texture = v0_2.c(options.n());
            routeOverlay.K(new int[] {0}, new int[] {0}, texture);
        } else if (options.s() == 7) {
            final Bitmap img = options.p();
            // The custom branch needs a bitmap and an index array with two non-null rows.
            // Otherwise it falls back to the default texture and a single style index: n() when
            // listed in supportedTypes, else 1.
            final boolean emptyData = (img == null || communication == null || communication.length < 2
                    || communication[0] == null || communication[1] == null);
            v0_2 texture;
            if (emptyData) {
                texture = n0_2.a;
                int style = options.n();
                if (!supportedTypes.contains(style)) {
                    style = 1;
                }
                routeOverlay.K(new int[] { 0 }, new int[] { style },
                        texture);
                // Logs a debug message when the fallback is used.
                HwDLog.d("自定义路线纹理资源出错", "");
            } else {
                texture = v0_2.b(mapImp.p().b(), img);
                // The second row of the index array is passed to K first, then the first row.
                routeOverlay.K(communication[1], communication[0], texture);
            }
        } else {
            v0_2 texture;
            if (options.z() == null) {
                texture = n0_2.a;
            } else {
                texture = v0_2.g(options.z(), options.y(), options.y());
            }
            if (communication != null) {
                routeOverlay.K(communication[1], communication[0], texture);
            } else {
                // Without index arrays a single index is used: n() if listed, else 6, then capped
                // below y() when y() is positive. With y() 4 and n() 5, 5 is not listed, becomes 6
                // and is capped to 3; with y() 0 no cap applies.
                int num = options.y();
                int selected = options.n();
                if (!supportedTypes.contains(selected)) {
                    selected = 6;
                }
                if (num > 0 && selected >= num) {
                    selected = num - 1;
                }
                routeOverlay.K(new int[] { 0 }, new int[] { selected },
                        texture);
            }
        }

        // H and D are set only when x() is positive.
        if (options.x() > 0) {
            routeOverlay.H(options.x());
            routeOverlay.D(options.J());
        }

        List<RouteSectionWithName> routeSection = options.H;
        if (routeSection != null) {
            // Each named section becomes a RouteName in the same order; an empty list yields an
            // empty array.
            RouteName[] routeNames = new RouteName[routeSection.size()];
            for (int j = 0; j < routeSection.size(); ++j) {
                final RouteSectionWithName elem = routeSection.get(j);
                routeNames[j] = new RouteName(elem.startNum, elem.endNum, elem.color, elem.roadName);
            }
            routeOverlay.I(routeNames);
        }

        return routeOverlay;
    }
}
