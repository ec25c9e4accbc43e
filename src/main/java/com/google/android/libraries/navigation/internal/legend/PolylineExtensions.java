/*
 * Declares twelve extension descriptors that attach SegmentInfo or EmptyExtra payloads to other
 * message types. The static block builds them from each type's default instance, and
 * registerAllExtensions hands every one to a registry. Calling registerAllExtensions first forces
 * class initialization, so all fields are set when it runs, and building them in turn initializes
 * each referenced message class. The descriptors are static final fields shared by every caller.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ae;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.en_2;
import java.util.List;

public final class PolylineExtensions {
    public static final ap_2.h<Leg, SegmentInfo> routeExtension;
    public static final ap_2.h<RenderOptions, SegmentInfo> lineExtension;
    public static final ap_2.h<LayoutSpec, SegmentInfo> pointsExtension;
    public static final ap_2.h<Annotation2, SegmentInfo> colorExtension;
    public static final ap_2.h<LocationInfo2, SegmentInfo> widthExtension;
    public static final ap_2.h<PolylineStyle, SegmentInfo> styleExtension;
    /**
     * PolylineStyle also carries the single-valued styleExtension, so a PolylineStyle can hold
     * three separate SegmentInfo payloads: one single value and two lists.
     */
    public static final ap_2.h<PolylineStyle, List<SegmentInfo>> styleListExtension;
    public static final ap_2.h<PolylineStyle, List<SegmentInfo>> styleRepeatedExtension;
    public static final ap_2.h<FlagInfo, SegmentInfo> flagExtension;
    public static final ap_2.h<FlagInfo, EmptyExtra> emptyExtension;
    public static final ap_2.h<FlagInfo, EmptyExtra> emptyListExtension;
    public static final ap_2.h<TileRequest, SegmentInfo> featureExtension;

    /**
     * Registers the twelve descriptors one by one in declaration order and adds nothing else, so a
     * new extension field must also be listed here or this method will not pass it on.
     */
    public static void registerAllExtensions(ae extensionRegistry) {
        extensionRegistry.a(routeExtension);
        extensionRegistry.a(lineExtension);
        extensionRegistry.a(pointsExtension);
        extensionRegistry.a(colorExtension);
        extensionRegistry.a(widthExtension);
        extensionRegistry.a(styleExtension);
        extensionRegistry.a(styleListExtension);
        extensionRegistry.a(styleRepeatedExtension);
        extensionRegistry.a(flagExtension);
        extensionRegistry.a(emptyExtension);
        extensionRegistry.a(emptyListExtension);
        extensionRegistry.a(featureExtension);
    }

    static {
        // Each descriptor receives its containing type's default instance, the SegmentInfo or
        // EmptyExtra default (passed twice for single values), a null, a number, en_2.MESSAGE, and
        // the value class.
        Leg leg = Leg.DEFAULT_INSTANCE;
        SegmentInfo segmentInfo = SegmentInfo.DEFAULT_INSTANCE;
        // The twelve numbers passed in this block are all distinct; 168744373 through 168744377 go
        // to five different containing types.
        routeExtension = ap_2.a(leg, segmentInfo, segmentInfo, null, 493613012, en_2.MESSAGE, SegmentInfo.class);
        RenderOptions renderOptions = RenderOptions.DEFAULT_INSTANCE;
        SegmentInfo segmentInfo2 = SegmentInfo.DEFAULT_INSTANCE;
        lineExtension = ap_2.a(renderOptions, segmentInfo2, segmentInfo2, null, 168744373, en_2.MESSAGE, SegmentInfo.class);
        LayoutSpec layoutSpec = LayoutSpec.DEFAULT_INSTANCE;
        SegmentInfo segmentInfo3 = SegmentInfo.DEFAULT_INSTANCE;
        pointsExtension = ap_2.a(layoutSpec, segmentInfo3, segmentInfo3, null, 168744374, en_2.MESSAGE, SegmentInfo.class);
        Annotation2 annotation2 = Annotation2.defaultInstance;
        SegmentInfo segmentInfo4 = SegmentInfo.DEFAULT_INSTANCE;
        colorExtension = ap_2.a(annotation2, segmentInfo4, segmentInfo4, null, 182849961, en_2.MESSAGE, SegmentInfo.class);
        LocationInfo2 locationInfo2 = LocationInfo2.defaultInstance;
        SegmentInfo segmentInfo5 = SegmentInfo.DEFAULT_INSTANCE;
        widthExtension = ap_2.a(locationInfo2, segmentInfo5, segmentInfo5, null, 168744375, en_2.MESSAGE, SegmentInfo.class);
        PolylineStyle polylineStyle = PolylineStyle.DEFAULT_INSTANCE;
        SegmentInfo segmentInfo6 = SegmentInfo.DEFAULT_INSTANCE;
        styleExtension = ap_2.a(polylineStyle, segmentInfo6, segmentInfo6, null, 168744376, en_2.MESSAGE, SegmentInfo.class);
        PolylineStyle polylineStyle2 = PolylineStyle.DEFAULT_INSTANCE;
        SegmentInfo segmentInfo7 = SegmentInfo.DEFAULT_INSTANCE;
        // The false flag and the missing second SegmentInfo argument select the other ap_2.a
        // overload, whose result is typed List<SegmentInfo>.
        styleListExtension = ap_2.a(polylineStyle2, segmentInfo7, null, 230980158, en_2.MESSAGE, false, SegmentInfo.class);
        PolylineStyle polylineStyle3 = PolylineStyle.DEFAULT_INSTANCE;
        SegmentInfo segmentInfo8 = SegmentInfo.DEFAULT_INSTANCE;
        styleRepeatedExtension = ap_2.a(polylineStyle3, segmentInfo8, null, 502655809, en_2.MESSAGE, false, SegmentInfo.class);
        FlagInfo flagInfo = FlagInfo.DEFAULT_INSTANCE;
        SegmentInfo segmentInfo9 = SegmentInfo.DEFAULT_INSTANCE;
        flagExtension = ap_2.a(flagInfo, segmentInfo9, segmentInfo9, null, 25000000, en_2.MESSAGE, SegmentInfo.class);
        FlagInfo flagInfo2 = FlagInfo.DEFAULT_INSTANCE;
        EmptyExtra emptyExtra = EmptyExtra.DEFAULT_INSTANCE;
        // emptyExtension and emptyListExtension differ only in their numbers, 25000001 and
        // 25000002, and both hold one EmptyExtra despite the second one's name; flagExtension, at
        // 25000000, is the third on FlagInfo and carries SegmentInfo instead.
        emptyExtension = ap_2.a(flagInfo2, emptyExtra, emptyExtra, null, 25000001, en_2.MESSAGE, EmptyExtra.class);
        FlagInfo flagInfo3 = FlagInfo.DEFAULT_INSTANCE;
        EmptyExtra emptyExtra2 = EmptyExtra.DEFAULT_INSTANCE;
        emptyListExtension = ap_2.a(flagInfo3, emptyExtra2, emptyExtra2, null, 25000002, en_2.MESSAGE, EmptyExtra.class);
        TileRequest tileRequest = TileRequest.DEFAULT_INSTANCE;
        SegmentInfo segmentInfo10 = SegmentInfo.DEFAULT_INSTANCE;
        featureExtension = ap_2.a(tileRequest, segmentInfo10, segmentInfo10, null, 168744377, en_2.MESSAGE, SegmentInfo.class);
    }
}
