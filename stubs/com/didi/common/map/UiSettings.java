/*
 * Stand-in for the map SDK's UI settings (the renderer is not rebuilt): the switches are kept and
 * read back; the stand-in map has no controls to show.
 */
package com.didi.common.map;

public class UiSettings {
    private boolean zoomControls = true;
    private boolean compass = true;
    private boolean myLocationButton = true;
    private boolean rotateGestures = true;
    private boolean zoomGestures = true;
    private boolean tiltGestures = true;
    private boolean scrollGestures = true;
    private int scaleViewType;

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
    public void setScaleViewType(int type) { scaleViewType = type; }
    public boolean isScrollGesturesEnabled() { return scrollGestures; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
}
