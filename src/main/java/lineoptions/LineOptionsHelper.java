package lineoptions;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.MapLineOptions;
import com.didichuxing.map.quarovan.sdk.DeviceCapability;
import com.didichuxing.map.quarovan.sdk.IconResolver;

import app.device.DensityUtil;
import mapconfig.MapLayerFlags;

/**
 * The styles of a trip's route lines: the route followed, the alternative routes beside it and
 * the guide line to the route. The trip's flags choose the line style, the overseas one on the
 * overseas map.
 */
public final class LineOptionsHelper {
    private static final float MAIN_WIDTH_DP = 8f;
    private static final float SUB_WIDTH_DP = 6f;
    private static final float GUIDE_WIDTH_DP = 3f;
    private static final int SUB_COLOR = 0xFFB4BAC7;
    private static final int GUIDE_COLOR = 0xFF8A93A6;

    private LineOptionsHelper() {
    }

    public static MapLineOptions createMainLineOptions(Context context, MapLayerFlags flags) {
        return new MapLineOptions(IconResolver.getRouteColor(), DensityUtil.dp2px(context, MAIN_WIDTH_DP), lineStyle(flags));
    }

    public static MapLineOptions createSubLineOptions(Context context, MapLayerFlags flags) {
        return new MapLineOptions(SUB_COLOR, DensityUtil.dp2px(context, SUB_WIDTH_DP), lineStyle(flags));
    }

    public static MapLineOptions createGuideLineOptions(Context context) {
        return new MapLineOptions(GUIDE_COLOR, DensityUtil.dp2px(context, GUIDE_WIDTH_DP), 0);
    }

    private static int lineStyle(MapLayerFlags flags) {
        if (flags == null) {
            return 0;
        }
        return DeviceCapability.getMapVendor() == MapVendor.GOOGLE ? flags.overseasStyle : flags.domesticStyle;
    }
}
