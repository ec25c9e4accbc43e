/*
 * Holds mutable display flags and a line width for one route overlay, read and written through
 * plain getters and setters. Two of those methods implement IOverlayStatus. Each value starts at
 * its declared default and changes only when its setter is called, and nothing links the flags or
 * checks them against each other. Only routeBubblesEnabled takes its starting value from
 * MapApolloHawaii.canShowRouteBubbles(), read once when the object is created, so later changes
 * there show up only through setRouteBubblesEnabled.
 */
package app.map.overlay;

import com.didi.map.MapApolloHawaii;
import com.fenrano.navigation.core.overlay.IOverlayStatus;

public class OverlayState implements IOverlayStatus {

    //线条可见
    private boolean routeLineVisible = true;

    private boolean hovered = false;

    //箭头
    private boolean arrowVisible = true;

    private int lineWidth = 1;

    private boolean signVisible = true;

    //路线的路况信息
    private boolean hasTraffic = false;

    //引导线
    private boolean guideLineVisible = true;

    //线路lable
    private boolean labelVisible = true;

    //车icon
    private boolean iconVisible = true;

    private boolean detourVisible = true;

    // 线上是否展示交通气泡
    private boolean trafficRuleShown = false;

    private boolean bubbleShown = true;

    private boolean selected = false;

    private boolean enabled = true;

    private boolean detourEnabled = false;

    private boolean cameraVisible = true;

    private boolean routeNameVisible = true;

    //线上是否展示交通路况气泡
    private boolean routeBubblesEnabled = MapApolloHawaii.canShowRouteBubbles();

    public int getLineWidth() {
        return lineWidth;
    }

    public boolean getSignVisible() {
        return signVisible;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getHasTraffic() {
        return hasTraffic;
    }

    public boolean getIconVisible() {
        return iconVisible;
    }

    public boolean getLabelVisible() {
        return labelVisible;
    }

    public boolean getArrowVisible() {
        return arrowVisible;
    }

    public boolean getDetourVisible() {
        return detourVisible;
    }

    public boolean getRouteBubblesEnabled() {
        return routeBubblesEnabled;
    }

    @Override
    public boolean isGuideLineVisible() {
        return guideLineVisible;
    }

    public boolean getDetourEnabled() {
        return detourEnabled;
    }

    public void setSignVisible(boolean signVisible) {
        this.signVisible = signVisible;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setHasTraffic(boolean hasTraffic) {
        this.hasTraffic = hasTraffic;
    }

    public void setIconVisible(boolean visible) {
        iconVisible = visible;
    }

    public void setLabelVisible(boolean visible) {
        labelVisible = visible;
    }

    public void setDetourVisible(boolean visible) {
        detourVisible = visible;
    }

    public void setRouteBubblesEnabled(boolean enable) {
        routeBubblesEnabled = enable;
    }

    public void setDetourEnabled(boolean enable) {
        detourEnabled = enable;
    }

    /**
     * Stores any int as given, with no range check; the default is 1.
     */
    public void setLineWidth(int width) {
        lineWidth = width;
    }

    /**
     * This is one of the two IOverlayStatus methods here, paired with isGuideLineVisible, and the
     * value defaults to true.
     */
    @Override
    public void setGuideLineVisible(boolean visible) {
        this.guideLineVisible = visible;
    }

    public boolean isCameraVisible() {
        return cameraVisible;
    }

    public void setCameraVisible(boolean visible) {
        cameraVisible = visible;
    }

    public boolean isRouteNameVisible() {
        return routeNameVisible;
    }

    public void setRouteNameVisible(boolean visible) {
        routeNameVisible = visible;
    }

    /** The traffic line is the route line, so it shows while the line does. */
    public boolean isTrafficLineVisible() {
        return routeLineVisible;
    }
}
