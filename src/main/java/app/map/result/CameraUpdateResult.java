/*
 * A Fence that carries a CameraUpdate. getType returns 2, isUpdate returns true and getModel
 * returns null, so the held camera update is its only payload.
 */
package app.map.result;

import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.EdgePadding;

import mapapi.Fence;

public class CameraUpdateResult implements Fence {

    private CameraUpdate cameraUpdate;

    public CameraUpdateResult(CameraUpdate cameraUpdate) {
        this.cameraUpdate = cameraUpdate;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public CameraUpdate getCameraUpdate() {
        return cameraUpdate;
    }

    @Override
    public EdgePadding getModel() {
        return null;
    }

    @Override
    public boolean isUpdate() {
        return true;
    }
}
