/*
 * A Fence with no payload. getType returns 3, both getters return null and isUpdate returns false;
 * it differs from PlainResult only in its type code.
 */
package app.map.result;

import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.EdgePadding;

import mapapi.Fence;

public class EmptyResult implements Fence {

    @Override
    public int getType() {
        return 3;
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
