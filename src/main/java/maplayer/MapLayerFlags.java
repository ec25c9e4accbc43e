package maplayer;

/**
 * Bits of the map layers a scene shows, or-ed together into its map config's layer set.
 */
public final class MapLayerFlags {
    public static final int CARMARKER = 1;
    public static final int CARNAME = 1 << 1;
    public static final int RECOMMENDRECTZONE = 1 << 2;
    public static final int RECOMMEND_POINT = 1 << 3;
    public static final int WHOLE_RECT_ZONE = 1 << 4;
    public static final int RECOMMENDPOINTZONE = 1 << 5;

    private MapLayerFlags() {
    }
}
