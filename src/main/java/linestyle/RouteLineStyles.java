package linestyle;

import android.content.Context;

import com.didi.common.map.model.MapLineOptions;

import mapconfig.MapLayerFlags;

/**
 * The route lines a scene draws: the line to its next stop and the second line, to the stop after
 * it, in a lighter colour so the two stay apart.
 */
public final class RouteLineStyles {
    /** The route line's colour and width, as app.route.TrafficLine draws a line with no style. */
    private static final int LINE_COLOR = 0xFF33BBFF;
    private static final int SECOND_LINE_COLOR = 0xFF9FDDFF;
    private static final float LINE_WIDTH = 8f;
    private static final int SOLID = 0;

    private RouteLineStyles() {
    }

    public static MapLineOptions getLineOptions(Context context, MapLayerFlags config) {
        return new MapLineOptions(LINE_COLOR, LINE_WIDTH, SOLID);
    }

    public static MapLineOptions getSecondLineOptions(Context context, MapLayerFlags config) {
        return new MapLineOptions(SECOND_LINE_COLOR, LINE_WIDTH, SOLID);
    }
}
