/*
 * A Fence with no payload, set apart only by getType returning 4. Both getters return null and
 * isUpdate returns false.
 */
package app.map.result;

import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.EdgePadding;

import mapapi.Fence;

public class PlainResult implements Fence {

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public CameraUpdate getCameraUpdate() {
        return null;
    }

    @Override
    public EdgePadding getModel() {
        return null;
    }

    @Override
    public boolean isUpdate() {
        return false;
    }
}
