package mapconfig;

/**
 * The route config a scene hands its map overlay, its route view and its best-view controller:
 * the map layers that the best view fits (FLAG_* bits or-ed into layerFlags), the z-index of each
 * map element and how the camera moves.
 */
public class MapLayerFlags {
    public static final int FLAG_CAR = 1;
    public static final int FLAG_ABOARD = 1 << 1;
    public static final int FLAG_DEST = 1 << 2;
    public static final int FLAG_PASSENGER = 1 << 3;
    public static final int FLAG_MARKERS = 1 << 4;
    public static final int FLAG_PASS_POINTS = 1 << 5;

    /** The layers the best view fits. */
    public int layerFlags;
    /** The layers shown; set with layerFlags, a scene may narrow it. */
    public int visibleFlags;

    public int carZIndex;
    public int startZIndex;
    public int endZIndex;
    public int passPointZIndex;
    public int passengerZIndex;
    public int lineZIndex;
    /** Z-index of a temporary marker, outside and inside the home country. */
    public int overseasStyle;
    public int domesticStyle;

    public boolean showCar = true;
    public boolean animate;
    public boolean bestViewEnabled;
    public boolean showZoomButtonOnTouchUp;
    /** What a trip's navigation is started with (the engine's expand value), 99 unless a scene sets it. */
    public float naviExpandFlag = 99f;

    /** A scene's set-up: the six z-indices, its layers and the camera's behaviour. */
    public void configure(int carZIndex, int startZIndex, int endZIndex, int passPointZIndex,
                          int passengerZIndex, int lineZIndex, int layerFlags, boolean animate,
                          boolean bestViewEnabled, boolean showZoomButtonOnTouchUp) {
        this.carZIndex = carZIndex;
        this.startZIndex = startZIndex;
        this.endZIndex = endZIndex;
        this.passPointZIndex = passPointZIndex;
        this.passengerZIndex = passengerZIndex;
        this.lineZIndex = lineZIndex;
        this.layerFlags = layerFlags;
        this.visibleFlags = layerFlags;
        this.animate = animate;
        this.bestViewEnabled = bestViewEnabled;
        this.showZoomButtonOnTouchUp = showZoomButtonOnTouchUp;
    }
}
