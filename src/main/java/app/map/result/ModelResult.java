/*
 * A Fence that carries an EdgePadding, stored in the field named type and returned by getModel.
 * getType returns 1, getCameraUpdate returns null and isUpdate returns false.
 */
package app.map.result;

import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.EdgePadding;

import mapapi.Fence;

public class ModelResult implements Fence {

    private EdgePadding type;

    public ModelResult(EdgePadding type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public CameraUpdate getCameraUpdate() {
        return null;
    }

    @Override
    public EdgePadding getModel() {
        return type;
    }

    @Override
    public boolean isUpdate() {
        return false;
    }
}
