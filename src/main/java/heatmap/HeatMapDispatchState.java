package heatmap;

import com.didi.common.map.model.LatLng;

/**
 * The home map's heat-map dispatch point: the place the driver picked on the map, whether the
 * server has the feature on (enabled) and whether the page shows it (visible). The drawer marks the
 * point while it is enabled, valid and not adsorbed.
 */
public class HeatMapDispatchState {
    private LatLng position;
    private boolean enabled;
    private boolean visible = true;
    // Nothing marks a point adsorbed yet; an adsorbed point shows a toast instead of the marker.
    private boolean adsorbed;

    public void addPoint(LatLng point) {
        position = point;
    }

    /**
     * Hiding drops the picked point, so it is not shown again when the page shows the layer.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            position = null;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAdsorbed() {
        return adsorbed;
    }

    public boolean isValid() {
        return visible && position != null;
    }
}
