/*
 * Wraps a nullable Integer for the Fence interface: getModel returns null when the value is null,
 * otherwise an EdgePadding with the value as its third argument and zeros elsewhere. The other
 * methods return fixed values.
 */
package app.map.viewport;

import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.EdgePadding;

import mapapi.Fence;

public class ViewportAdapter implements Fence {
    private Integer bearing;
    public ViewportAdapter(Integer bearing) {
        this.bearing = bearing;
    }

    @Override
    public EdgePadding getModel() {
        Integer currentBearing = bearing;
        if (currentBearing == null) {
            return null;
        }
        return new EdgePadding(0, 0, currentBearing, 0);
    }

    @Override
    public int getType() {
        // Constant type of -1 for every instance.
        return -1;
    }

    @Override
    public boolean isUpdate() {
        return false;
    }

    @Override
    public CameraUpdate getCameraUpdate() {
        return null;
    }
}
